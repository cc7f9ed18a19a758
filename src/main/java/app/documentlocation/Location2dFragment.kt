package app.documentlocation

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.di.factories.DocumentLocationsNavigationFragment
import app.lbs.browse.LbsBrowseFragment
import app.modal.BaseModalFragment
import app.res.AnimResources
import app.res.LayoutIds
import app.res.ResourceIds2
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity
import javax.inject.Inject

open class Location2dFragment : BaseModalFragment<Location2dEntity>() {

    protected override val titleResId: Int
        @StringRes
        get() = ResourceIds2.documentLocationsTitle

    override val layoutResId: Int
        @LayoutRes
        get() = LayoutIds.fragmentDocumentLocations

    protected override val enterAnim: Int
        @AnimRes
        get() = AnimResources.modalEnter

    protected override val exitAnim: Int
        @AnimRes
        get() = AnimResources.modalExit

    @Inject lateinit var documentLocationsManagerPresenter: DocumentLocationsPresenter

    public override val presenter: DocumentLocationsPresenter
        get() = documentLocationsManagerPresenter

    /**
     * A new fragment instance is built on every read of this property. None is cached.
     */
    public override val defaultFragment: LbsBrowseFragment
        get() = LbsBrowseFragment.newInstance(false,
                true)

    override fun createFragment(isActionButtonShowBack: Boolean): Fragment {
        return DocumentLocationsNavigationFragment.newInstance(isActionButtonShowBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and fills the lateinit presenter field. Reading
        // presenter before this throws UninitializedPropertyAccessException.
        activityComponent.inject(this)
    }
}
