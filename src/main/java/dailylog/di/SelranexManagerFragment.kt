/*
 * Modal fragment that hosts the selranex screens. The base modal fragment is given a container
 * layout, a title, enter and exit animations, a list fragment as its default content and a details
 * fragment for a chosen item. Its presenter comes from the activity component once the base
 * onCreate has run.
 */
package dailylog.di

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.modal.BaseModalFragment
import app.res.AnimResources
import app.res.LayoutIds
import app.res.ResourceIds2
import app.selranex.details.SelranexDetailsFragment
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity
import javax.inject.Inject
import selranex.list.SelranexListFragment

class SelranexManagerFragment : BaseModalFragment<SelranexEntity>() {
    @LayoutRes
    override fun getLayoutResId(): Int = LayoutIds.fragment_modal_container

    @StringRes
    override fun getTitleResId(): Int = ResourceIds2.submittals_title

    @AnimRes
    override fun getEnterAnim(): Int = AnimResources.modal_enter

    @AnimRes
    override fun getExitAnim(): Int = AnimResources.modal_exit

    /**
     * Built when the modal first opens, before any item has been chosen.
     */
    override fun createDefaultFragment() = SelranexListFragment()

    /**
     * The flag is passed through unchanged and decides whether the details action button acts as a
     * back button.
     */
    override fun createFragment(isActionButtonShowBack: Boolean) = SelranexDetailsFragment.newInstance(isActionButtonShowBack)

    @Inject
    lateinit var selranexManagerPresenter: SelranexManagerPresenter

    /**
     * Returns the injected field as is, so it holds only after onCreate has finished injecting.
     */
    override fun getPresenter(): SelranexManagerPresenter = selranexManagerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate. Calling getPresenter before this throws, because
        // selranexManagerPresenter is lateinit.
        activityComponent.inject(this)
    }
}
