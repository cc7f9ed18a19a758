/*
 * Shows the document locations of one entity inside a toolbar page, using an entity id and name
 * passed in through the arguments that newInstance builds. onCreateView reads those arguments and
 * injects the presenter. onViewCreated then attaches this view to the presenter, and onDestroyView
 * detaches it. Each time the presenter reports a new project title, it calls showTitle,
 * showLocations and showEmptyState in that order. That refreshes the toolbar and hands a new
 * DocumentLocationsFragment to the R.id.document_locations container.
 */
package app.di.factories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.evrinex.bim360.docs.R
import app.folder.ItemListFragment
import app.storage.ui.StorageToolbarFragment
import app.util.ErrorHandler
import errors.ErrorInfo
import javax.inject.Inject

class DocumentLocationsPageFragment : StorageToolbarFragment(), LocationsView {

    /**
     * Filled from the LBS_ENTITY_ID argument and passed unchanged to the content fragment; it
     * stays null when the argument was not given.
     */
    private var entityId: String? = null

    /**
     * Used only as the toolbar title, and getTitle falls back to the documents string when this is
     * null.
     */
    private var entityName: String? = null

    /**
     * Set by activityComponent.inject in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var mDocumentLocationsPagePresenter: DocumentLocationsPagePresenter

    override fun getPresenterClass() = ItemListFragment::class.java

    override fun showEmptyState() {}

    /**
     * The title comes from getTitle, so the toolbar is refreshed to show the one just loaded.
     */
    override fun showTitle() {
        refreshToolbar()
    }

    companion object Factory {
        /**
         * The argument keys written here must match the ones read in onCreateView and
         * setupToolbarNavigation. fromSelectGalteNor defaults to false, which hides the navigation
         * icon on mobile.
         */
        fun newInstance(
            lbsId: String?,
            lbsName: String?,
            isActionButtonShowBack: Boolean,
            fromSelectGalteNor: Boolean = false
        ): DocumentLocationsPageFragment {
            val args = Bundle().apply {
                putString("LBS_ENTITY_ID", lbsId)
                putString("LBS_ENTITY_NAME", lbsName)
                putBoolean("isActionButtonShowBack", isActionButtonShowBack)
                putBoolean("fromSelectGalteNor", fromSelectGalteNor)
            }
            return DocumentLocationsPageFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Builds a new instance on every call, so each title emission hands showFragment a fresh
     * fragment.
     */
    override fun createContentPresenter(): DocumentLocationsFragment = DocumentLocationsFragment.newInstance(entityId)

    override fun showError(error: ErrorInfo) {
        ErrorHandler.showErrorToast(context, error)
    }

    override fun showLocations() {
        showFragment(R.id.document_locations, createContentPresenter())
    }

    /**
     * A tablet always gets the back arrow and returns true. On mobile the icon is cleared unless
     * fromSelectGalteNor is set, and the result is false even when the arrow is shown.
     */
    override fun setupToolbarNavigation(): Boolean {
        var mIsMobile = resources.getBoolean(R.bool.is_mobile)
        // A missing argument bundle counts as false.
        val linkDocument = arguments?.getBoolean("fromSelectGalteNor", false)
            ?: false
        if (mIsMobile && !linkDocument) {
            toolbar!!.setNavigationIcon(null)
        } else {
            toolbar!!.setNavigationIcon(R.drawable.ic_navigation_arrow_back_white_24dp)
        }
        return !mIsMobile
    }

    override fun getToolbarSubtitle(): String? = null

    override fun getTitle(): String? = entityName ?: getString(R.string.documents)

    override fun getToolbar(): Toolbar? = toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Read here because arguments is null inside the constructor and is only set by the apply
        // in newInstance.
        entityId = arguments?.getString("LBS_ENTITY_ID")
        entityName = arguments?.getString("LBS_ENTITY_NAME")
        // Injection has to run before onViewCreated, which calls attachView on the presenter.
        activityComponent.inject(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDocumentLocationsPagePresenter.attachView(this)
    }

    override fun onDestroyView() {
        // Detached before super, matching the attach in onViewCreated, so the presenter's project
        // subscription stops before the view goes.
        mDocumentLocationsPagePresenter.detachView()
        super.onDestroyView()
    }
}
