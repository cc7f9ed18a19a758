/*
 * Modal screen for picking a document location: it supplies its title, layout and enter and exit
 * animation ids, hands out the injected DocumentLocationsPresenter, and builds its child
 * fragments, an LBS browser by default and a navigation fragment through createFragment. The
 * presenter field is filled in only in onCreate, so getPresenter needs onCreate to have run.
 */
package app.documentlocation

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.di.factories.DocumentLocationNavigationFragment
import app.lbs.browse.LbsBrowseFragment
import app.modal.BaseModalFragment
import app.res.AnimResources
import app.res.LayoutIds
import app.res.ResourceIds2
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity
import javax.inject.Inject

open class Location2dFragment : BaseModalFragment<Location2dEntity>() {

    @StringRes
    protected override fun getTitleResId(): Int = ResourceIds2.documentLocationsTitle

    @LayoutRes
    override fun getLayoutResId(): Int = LayoutIds.fragmentDocumentLocations

    @AnimRes
    protected override fun getEnterAnim(): Int = AnimResources.modalEnter

    @AnimRes
    protected override fun getExitAnim(): Int = AnimResources.modalExit

    @Inject lateinit var documentLocationsManagerPresenter: DocumentLocationsPresenter

    public override fun getPresenter(): DocumentLocationsPresenter = documentLocationsManagerPresenter

    /**
     * A new fragment instance is built on every call. None is cached.
     */
    public override fun createDefaultFragment(): LbsBrowseFragment = LbsBrowseFragment.newInstance(false,
                true)

    /**
     * Builds a new navigation fragment on each call and passes the back-button flag straight
     * through.
     */
    override fun createFragment(isActionButtonShowBack: Boolean): Fragment {
        return DocumentLocationNavigationFragment.newInstance(isActionButtonShowBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, and any getPresenter call before this point finds the
        // lateinit field unset and throws.
        activityComponent.inject(this)
    }
}
