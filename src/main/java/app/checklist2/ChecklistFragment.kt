/*
 * Shows the checklist list in one of two modes chosen by its arguments: a tab whose edit
 * permission comes from an int flag, or a read-only select page built for action mode. onCreate
 * reads the arguments, injects the presenter and attaches this view, and onDestroyView detaches
 * it. The options menu comes from one resource and shows only the item at selectedIndex. The
 * presenter sets that index, and back press resets it before sending CANCEL.
 */
package app.checklist2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import R.BackPressHandler
import app.checklist.ChecklistAction
import app.ids.MenuIds
import javax.inject.Inject

class ChecklistFragment : ChecklistListFragment(), BackPressHandler, ChecklistView {
    @Inject
    lateinit var presenter: ChecklistMenuPresenter

    /**
     * Position of the single visible menu item. setSelectedPosition only stores it, and it takes
     * effect at the next updateMenuVisibility call.
     */
    private var selectedIndex: Int = ChecklistAction.SELECT_CHECKLIST.value
    /**
     * Set in onCreateOptionsMenu, so handleBackPress before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menu: Menu

    override fun setRadioButtonVisible(showRadioButton: Boolean) {
        setSelectionBarVisible(showRadioButton)
        setSyncingState(showRadioButton)
    }

    override fun getMenuResId(): Int = MenuIds.checklist_select

    /**
     * Always consumes the press, whatever isNativeBack is.
     */
    override fun handleBackPress(isNativeBack: Boolean): Boolean {
        selectedIndex = ChecklistAction.SELECT_CHECKLIST.value
        updateMenuVisibility()
        presenter.sendMainMenuAction(ChecklistAction.CANCEL)
        return true
    }

    /**
     * The select page is the action-mode list, which ChecklistListFragment keeps as read-only.
     */
    override fun isSelectPage(): Boolean = isReadOnly()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
        // Bundle.getInt defaults to 0, so an action-mode bundle without this key gives
        // setCanEdit(false), while newDownloadTabFragment(1) gives true.
        arguments?.getInt(ChecklistFragment.IS_DOWNLOAD_TAB)?.let {
            setCanEdit(it != 0)
        }
        // Only null arguments reach the else branch; a bundle lacking the key yields getBoolean's
        // default, false.
        setReadOnly(if (arguments?.getBoolean(CHECKLIST_ACTION_MODE) != null) {
            arguments?.getBoolean(CHECKLIST_ACTION_MODE)
        } else {
            false
        })
        // Must follow setReadOnly, since isSelectPage reads isReadOnly.
        if (isSelectPage()) {
            presenter.setSelectPage(true)
        }
        presenter.attachView(this)
        retainInstance = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Stored before updateMenuVisibility, which reads it.
        this.menu = menu
        inflater.inflate(MenuIds.checklist_select, menu)
        super.onCreateOptionsMenu(menu, inflater)

        updateMenuVisibility()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isSelectPage()) {
            setHasOptionsMenu(true)
        }

        return super.onCreateView(inflater, container, savedInstanceState).apply {
            toolbar.navigationIcon = null

            // Action-mode instances keep a themed toolbar, and tab instances hide it.
            if (arguments?.getBoolean(CHECKLIST_ACTION_MODE) == true) {
                applyTheme()
            } else {
                hideToolbar()
            }

            setHasOptionsMenu(true)
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Outside the select page the list shows no tick boxes, so Select all opens the select page,
     * which lists the tab's checklists to tick.
     */
    override fun setSelectAll(staySelectAll: Boolean?) {
        if (isSelectPage()) {
            super.setSelectAll(staySelectAll)
        } else {
            presenter.sendMainMenuAction(ChecklistAction.SELECT_CHECKLIST)
        }
    }

    override fun setSelectedPosition(position: Int) {
        selectedIndex = position
    }

    override fun setOptionsMenuEnabled(showMenu: Boolean) {
        setHasOptionsMenu(showMenu)
    }

    // Shows only the menu item at the selected index
    private fun updateMenuVisibility() {
        // Hides every item, then reveals one: with 3 items and selectedIndex 1, only item 1 shows,
        // and an index of 3 or more throws from getItem.
        menu.let {
            val maxIndex = it.size()

            for (i in 0 until maxIndex) {
                it.getItem(i).isVisible = false
            }

            it.getItem(selectedIndex).isVisible = true
        }
    }

    /**
     * Each factory writes one key, so the other read in onCreate falls back to its default.
     */
    companion object FACTORY {
        fun newDownloadTabFragment(isDownloadTab: Int) =
            ChecklistFragment().apply {
                arguments = Bundle().apply {
                    putInt(ChecklistFragment.IS_DOWNLOAD_TAB, isDownloadTab)
                }
            }

        @JvmStatic
        fun createActionModeInstance(isFullScreenMode: Boolean) =
            ChecklistFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ChecklistFragment.CHECKLIST_ACTION_MODE, isFullScreenMode)
                }
            }

        private const val IS_DOWNLOAD_TAB = "is_download_tab"
        private const val CHECKLIST_ACTION_MODE = "checklist_action_mode"
    }

}
