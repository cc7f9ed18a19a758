/*
 * Shows the screen that creates a checklist from a template, as the passive view driven by
 * MileLioPresenter. onCreateView injects the presenter and attaches the fragment to it. After that
 * the presenter calls back through MileLioView to open pickers or attachments in the detail
 * container, toggle the Done menu item, hide the progress bar, or show dialogs and errors. User
 * input goes back to the presenter through the Done item, back presses and dialog buttons. The
 * "modal" flag given to newInstance is read in onCreate; it sets the view mode reported to the
 * presenter and is passed on to the Lbs picker.
 */
package milelio.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import logging.Logger;

import R.BackPressHandler;
import R.SwipeRefreshMvpFragment;

import app.lbs.browse.LbsBrowseFragment;
import app.res.LayoutIds;
import app.ids.MenuIds;
import app.res.ResourceIds;
import app.res.StringIds;
import app.state.ModeCache;
import app.ui.binding.ProgressBinding;
import app.ui.binding.SwipeRefreshBinding;
import app.ui.picker.PickerFragment;
import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;
import app.checklist.files.ChecklistAttachmentsFragment;
import assignee2.AssigneePickerFragment;
import errors.ErrorInfo;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;

import java.util.List;
import java.util.Map;

/**
 * Implementation of checklist "creation fragment" from a template.
 */
public class MileLioFragment extends SwipeRefreshMvpFragment implements MileLioView, BackPressHandler
{

    /**
     * binding and viewHolder are set in createView and cleared in onDestroyView, so any view
     * callback outside that window would find them null.
     */
    private SwipeRefreshBinding binding;
    private ProgressBinding viewHolder;
    /**
     * Last Done state the presenter asked for, kept so onCreateOptionsMenu can reapply it when the
     * menu item only appears after the presenter has already pushed a value.
     */
    private boolean doneEnabled = false;
    /**
     * Read from the arguments in onCreate; stays false when the fragment has no arguments bundle.
     */
    private boolean modal;

    /**
     * Looked up in the toolbar's own menu, not the options menu; stays null when that menu is
     * missing.
     */
    private MenuItem doneMenuItem;

    /**
     * Package-private so MileLioFragmentMembersInjector can assign it; null until
     * getActivityComponent().inject runs in onCreateView.
     */
    MileLioPresenter presenter;

    public static MileLioFragment newInstance(boolean modal)
    {
        Bundle args = new Bundle();
        // Storing the flag in the arguments bundle lets it survive fragment recreation; onCreate
        // reads it back under the same "modal" key.
        args.putBoolean("modal", modal);
        MileLioFragment fragment = new MileLioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = SwipeRefreshBinding.inflate(inflater, container, false);
        // Both bindings wrap the same inflated root; ProgressBinding only binds the progress bar
        // found inside the swipe-refresh layout.
        viewHolder = ProgressBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResId()
    {
        return LayoutIds.fragmentMileLio;
    }

    @Override
    public void showScheduleDatePicker()
    {
        // Avoid adding the picker a second time
        if (getChildFragment(PickerFragment.class) == null)
        {
            // Every picker and the attachments screen share the detail container, so
            // onNoEditAction and the back-press forwarding act on whichever one is showing.
            showFragment(ResourceIds.detailContainer, PickerFragment.newInstance(PickerFragment.PickerMode.SCHEDULED_DATE, true));
        }
    }

    @Override
    protected MileLioPresenter getPresenter()
    {
        return presenter;
    }

    @Override
    public void showAttachments(Map<String, Boolean> checkedItems, String templateId, List<ChecklistItemAttachmentEntity> items)
    {
        // Same guard as the pickers: a repeated VIEW_ATTACHMENTS action does not stack a second
        // attachments fragment.
        if (getChildFragment(ChecklistAttachmentsFragment.class) == null)
        {
            showFragment(ResourceIds.detailContainer, ChecklistAttachmentsFragment.newInstance(checkedItems, Attachment.Source.MileLio, templateId, items));
        }
    }

    @Override
    protected int getMenuResId()
    {
        return MenuIds.mileLio;
    }

    @Override
    public boolean handleBackPress(boolean overlayOnly)
    {
        // First verify if there are not child fragments that should be notified first
        return AppUtils2.notifyFragment(getChildFragmentById(ResourceIds.detailContainer), overlayOnly) || presenter.handleBackPress(overlayOnly);
    }

    @Override
    protected String getToolbarTitle()
    {
        return getString(StringIds.createChecklistTitle);
    }

    @Override
    protected Toolbar getToolbar()
    {
        return binding.toolbar;
    }

    @Override
    public void showDiscardConfirmation(boolean itemLimitExceeded)
    {
        // false gives the create-failed text and true the item-limit text; both positive buttons
        // end in presenter.onDiscardConfirmed, which resets the store state.
        if (!itemLimitExceeded)
        {
            Dialogs.createDialog(
                    getContext(),
                    StringIds.createFailedTitle,
                    StringIds.createFailedMessage,
                    StringIds.dialogPositiveButton,
                    (dialog, which) -> onModalDiscardClick(dialog, which),
                    true
            ).show();
        }
        else
        {
            Dialogs.createDialog(
                    getContext(),
                    StringIds.itemLimitTitle,
                    StringIds.itemLimitMessage,
                    StringIds.dialogPositiveButton,
                    (dialog, which) -> onDiscardCancelClick(dialog, which),
                    true
            ).show();
        }
    }

    /**
     * Both dialog handlers ignore the dialog and button id and simply forward to the presenter.
     */
    private void onModalDiscardClick(DialogInterface dialog, int id)
    {
        getPresenter().onDiscardConfirmed();
    }

    private void onDiscardCancelClick(DialogInterface dialog, int id)
    {
        getPresenter().onDiscardConfirmed();
    }

    @Override
    public ModeCache.ViewMode getMode()
    {
        // The presenter calls this in attachView to get or create the Lbs selection holder for
        // this mode.
        return modal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
    }

    @Override
    public void onTemplateSaved(MileLioEntity template)
    {
        // Only hides the progress bar; the template argument is not used here.
        AppUtils2.setGone(viewHolder.progressBar);
    }

    @Override
    public void setDoneEnabled(boolean isEnabled)
    {
        // Stored before the null check so a call made before the menu exists is not lost;
        // onCreateOptionsMenu reapplies it.
        this.doneEnabled = isEnabled;

        if (doneMenuItem != null)
        {
            doneMenuItem.setEnabled(isEnabled);
        }
        else
        {
            Logger.warn("Done button not found, are you using the correct toolbar to get the item from");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            modal = getArguments().getBoolean("modal", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        final Menu toolbarMenu = getToolbarMenu();
        if (toolbarMenu != null)
        {
            // The Done item is searched in the toolbar menu because the fragment draws its own
            // toolbar.
            doneMenuItem = toolbarMenu.findItem(ResourceIds.actionDone);
        }
        else
        {
            Logger.error("Null toolbar menu, should you use normal menu or both of them instead?");
        }

        // Pushes the cached state onto the item just found; if the toolbar menu was null, this
        // call only logs a warning.
        setDoneEnabled(doneEnabled);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // super inflates through createView, so binding is set before the toolbar is used below.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before getPresenter(), which would otherwise return null.
        getActivityComponent().inject(this);

        ViewHelpers.clearToolbarTitle(binding.toolbar);
        setupToolbar();

        setHasOptionsMenu(true);
        // attachView subscribes at once and can call straight back into this view, so the bindings
        // and toolbar must already be set up.
        getPresenter().attachView(this);

        return root;
    }

    @Override
    public void onDestroyView()
    {
        // NOTE detaching view, make sure to call the super method at last
        getPresenter().detachView();

        binding = null;
        viewHolder = null;

        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == ResourceIds.actionDone)
        {
            // Only starts creation in the presenter; whether the item can be pressed follows the
            // title through setDoneEnabled.
            getPresenter().onCreateClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNoEditAction()
    {
        // Called when the store's edit mode becomes NONE, closing whichever picker or attachments
        // fragment fills the detail container.
        removeFragmentById(ResourceIds.detailContainer);
    }

    @Override
    public void showError(ErrorInfo errorInfo)
    {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
        // Hiding the progress bar after an error keeps the spinner from staying up once the toast
        // appears.
        AppUtils2.setGone(viewHolder.progressBar);
    }

    @Override
    public void showAssigneePicker()
    {
        if (getChildFragment(AssigneePickerFragment.class) == null)
        {
            showFragment(ResourceIds.detailContainer, AssigneePickerFragment.newInstance(AssigneePickerFragment.PickerTitle.ASSIGN_TO));
        }
    }

    @Override
    public void showLbsPicker()
    {
        if (getChildFragment(LbsBrowseFragment.class) == null)
        {
            // The picker receives the same modal flag, matching the mode the presenter used to
            // pick its Lbs holder.
            showFragment(ResourceIds.detailContainer, LbsBrowseFragment.newInstance(modal));
        }
    }

}
