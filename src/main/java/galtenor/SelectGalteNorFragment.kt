/*
 * A folder-browsing fragment for choosing a document to link. An optional location (LBS) path
 * swaps the child search container for a location browser and then for a location's documents
 * page. onOptionsItemSelected and showLocationDocuments clear menuItemsVisible before pushing a
 * page onto the child back stack. The back stack listener sets the flag again once the search
 * container is empty. Back presses go first to the child in that container.
 */
package galtenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.lbs.browse.GalteNorSelectionFragment
import app.provider.DocumentSelectionFragment
import app.provider.FolderFragmentBase
import app.util.UiUtils
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import javax.inject.Inject
import R.BackPressHandler

/**
 * Lets the user pick a document to link.
 */
class SelectGalteNorFragment : FolderFragmentBase(), BackPressHandler {

    @Inject
    lateinit var selectGalteNorPresenter: SelectGalteNorPresenter

    /**
     * Set to false when a location view is pushed; set back to true when the search view returns.
     */
    private var menuItemsVisible: Boolean = true

    /**
     * @param makeMenuItemsVisible declares whether the menu items should be visible or not.
     */
    private fun setMenuItemsVisible(makeMenuItemsVisible: Boolean) {
        this.menuItemsVisible = makeMenuItemsVisible
    }

    /**
     * When the flag is true, the base decides the items. When it is false, only the screen and
     * profile items are hidden, and other items keep their state.
     */
    override fun updateMenuItems() {
        optionsMenu?.let { menu ->
            if (menuItemsVisible) {
                super.updateMenuItems()
            } else {
                menu.findItem(R.id.screen_id)?.isVisible = menuItemsVisible
                menu.findItem(R.id.profile_id)?.isVisible = menuItemsVisible
            }
            // The location item needs both the flag and an available selection, so it stays hidden
            // while a location page is shown.
            menu.findItem(R.id.action_lbs)?.isVisible = menuItemsVisible && getPresenter().isSelectionAvailable()
        }
    }

    override fun getSearchPresenter(): DocumentSelectionFragment = DocumentSelectionFragment.newInstance(getString(R.string.select_document))

    override fun getPresenter(): SelectGalteNorPresenter = selectGalteNorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // The listener lives for the whole fragment. It calls invalidateOptionsMenu only when the
        // flag actually changes back, and that call rebuilds the menu.
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.findFragmentById(R.id.container_search) == null && !menuItemsVisible) {
                setMenuItemsVisible(true)
                activity?.invalidateOptionsMenu()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val fragmentView = super.onCreateView(inflater, container, savedInstanceState)
        selectGalteNorPresenter.attachView(this)
        return fragmentView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The LBS menu variant is chosen each time the menu is created, so the location item
        // exists only while the presenter reports LBS enabled.
        if (getPresenter().isLbsEnabled()) {
            inflater.inflate(R.menu.menu_select_document_lbs, menu)
        } else {
            inflater.inflate(R.menu.menu_select_document, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        if (item.itemId == R.id.action_lbs) {
            setMenuItemsVisible(false)
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.container_search, GalteNorSelectionFragment())
                    .addToBackStack(null)
                    .commit()
            handled = true
        } else if (!handled)
            handled = super.onOptionsItemSelected(item)
        return handled
    }

    fun showLocationDocuments(segmentEntity: LbsEntity?) {
        // If getChildFragment already finds a documents page, the call does nothing, so repeated
        // picks push no duplicate pages.
        if (getChildFragment(LocationDocumentsFragment::class.java) == null) {
            setMenuItemsVisible(false)
            // segmentEntity must not be null, or the !! throws. The back stack entry lets back
            // return to the location browser.
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.container_search, LocationDocumentsFragment.newInstance(
                            true,
                            segmentEntity!!.id,
                            segmentEntity.name), LocationDocumentsFragment::class.java.name)
                    .addToBackStack(null)
                    .commit()
        }
    }

    /**
     * The child in the search container gets the back press first, and the base handles it only if
     * the child does not.
     */
    override fun handleBackPress(isSystemHandler: Boolean): Boolean =
            UiUtils.handleChildBackPressed(this, R.id.container_search, isSystemHandler) ||
                    super.handleBackPress(isSystemHandler)
}
