/*
 * Drives the create-checklist screen for a template through an injected MileLioDetailsPresenter,
 * which calls back into the view methods here. Those methods swap child fragments (date picker,
 * checklist items, template fields, assignee picker) into edit_template_field_container, each only
 * when one of that class is not already there. They also show sync dialogs, hide the loading view
 * and enable or disable the done menu item. onCreateView binds views, injects the presenter and
 * attaches it, and onDestroyView detaches it. The modal flag from the arguments picks the
 * presentation mode and is passed to the fields fragment.
 */
package com.evrinex.bim.docs.ui.checklists.template.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.milelio.MileLio;
import com.evrinex.bim.docs.ui.base.BaseRefreshableFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.checklists.template.item.MileLioItemFragment;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeViewPagerFragment;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerFragment;
import com.evrinex.bim360.docs.R;

import c4.TemplateFieldsFragment;

import e0.PresentationMode;

import i0.ChecklistContext;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import logging.Logger;

import v5.DialogUtils;
import utils.MessageUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import w5.ErrorInfo;

public class MileLioDetailsFragment extends BaseRefreshableFragment
        implements MileLioDetailsView, BaseView {

    @Inject
    MileLioDetailsPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_view)
    View mInitialLoadingProgressBar;
    /**
     * Read from the "modal" argument in onCreate; stays false when the argument is absent.
     */
    private boolean modal;

    /**
     * Null until onCreateOptionsMenu finds it in the toolbar menu, and stays null if that menu is
     * missing.
     */
    private MenuItem doneMenuItem;
    /**
     * Last state asked for by setDoneEnabled; reapplied when the menu item is created after the
     * request.
     */
    private boolean doneEnabled = false;

    /**
     * Both sync dialogs end in the same presenter call; the dialog and button index are not used.
     */
    private void onNotSyncedConfirmed(@NonNull DialogInterface dialogInterface, int i) {
        getRefreshPresenter().onSyncDialogConfirmed();
    }

    private void onLimitExceededConfirmed(@NonNull DialogInterface dialogInterface, int i) {
        getRefreshPresenter().onSyncDialogConfirmed();
    }

    /**
     * Passes modal through the argument bundle, which the framework keeps across fragment
     * recreation, instead of through a field.
     */
    @NonNull
    public static MileLioDetailsFragment newInstance(boolean modal) {
        final Bundle args = new Bundle();
        args.putBoolean("modal", modal);

        final MileLioDetailsFragment fragment = new MileLioDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MileLioDetailsPresenter getRefreshPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.checklist_template_details_fragment;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.create_item_menu;
    }

    @Override
    public void showDatePicker() {
        // The class check keeps a repeated request from stacking a second date picker in the
        // container.
        if (findFragmentByClass(DatePickerFragment.class) == null) {
            showFragment(R.id.edit_template_field_container,
              DatePickerFragment.newInstance(DatePickerFragment.DatePickerMode.SCHEDULED_DATE, true));
        }
    }

    @Override
    public void showChecklistItems(@NonNull final Map<String, Boolean> mangedByMap, @NonNull final String managedBy,
                                   @NonNull List<ChecklistItem> items) {
        if (findFragmentByClass(MileLioItemFragment.class) == null) {
            showFragment(R.id.edit_template_field_container,
              MileLioItemFragment.newInstance(mangedByMap, ChecklistContext.Type.MileLio,
                managedBy, items));
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.checklist_create_checklist);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }


    @Override
    public boolean handleBack(boolean isAnimated) {
        // The child fragment in the field container gets the first chance at back. Because of the
        // short-circuit ||, the presenter is asked only when that returns false.
        return ViewUtils2.handleBackForFragment(findFragmentById(R.id.edit_template_field_container), isAnimated)
          || presenter.handleBack(isAnimated);
    }

    @Override
    public void showSyncDialog(boolean isFull) {
        // false shows the template-not-synced dialog, and true shows the offline item limit
        // dialog.
        if (!isFull) {
            DialogUtils.createDialog(getContext(),
              R.string.checklist_template_not_synced_title,
              R.string.checklist_template_not_synced_message,
              R.string.ok, (dialogInterface, i) -> onNotSyncedConfirmed(dialogInterface, i),
              true).show();
        } else {
            DialogUtils.createDialog(getContext(),
              R.string.offline_item_limit_exceeded_title,
              R.string.offline_item_limit_exceeded_message,
              R.string.ok, (dialogInterface, i) -> onLimitExceededConfirmed(dialogInterface, i),
              true).show();
        }
    }

    @Override
    public PresentationMode.PresentationModeType getPresentationMode() {
        // For example, newInstance(true) gives MODAL, while newInstance(false) or no arguments
        // gives REGULAR.
        return modal ? PresentationMode.PresentationModeType.MODAL : PresentationMode.PresentationModeType.REGULAR;
    }

    @Override
    public void onTemplateLoaded(@NonNull final MileLio template) {
        ViewUtils2.hideView(mInitialLoadingProgressBar);
    }

    @Override
    public void clearFieldContainer() {
        // Emptying the container lets the next show* call pass its class check and add a fresh
        // child.
        removeFragment(R.id.edit_template_field_container);
    }

    @Override
    public void showError(@NonNull final ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
        // Also hidden on error, so the loading view does not stay up when the template never
        // arrives.
        ViewUtils2.hideView(mInitialLoadingProgressBar);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            modal = args.getBoolean("modal", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The done item is taken from the toolbar menu, not the menu passed in. When that menu is
        // null the item stays null and setDoneEnabled only logs a warning.
        final Menu relatedMenu = getToolbarMenu();
        if (relatedMenu != null) {
            doneMenuItem = relatedMenu.findItem(R.id.menu_create_item_done);
        } else {
            Logger.e("Null toolbar menu, should you use normal menu or both of them instead?");
        }
        // Applies any state the presenter set before the menu existed.
        setDoneEnabled(doneEnabled);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills mToolbar before the styling call below uses it.
        ButterKnife.bind(this, view);

        // Setup and inject dependencies
        getApplicationComponent().injectTemplateDetails(this);

        ViewUtils.styleToolbar(mToolbar);
        setupViews();
        // Tell the fragment to show the options menu
        setHasOptionsMenu(true);

        // Attached only after injection has filled presenter; attaching earlier would call a
        // method on a null field.
        getRefreshPresenter().attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before the base teardown so the presenter stops calling into the views while
        // they still exist.
        getRefreshPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Done is forwarded to the presenter and the event is consumed; other items fall
            // through to the base class.
            case R.id.menu_create_item_done:
                getRefreshPresenter().onDoneClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setDoneEnabled(final boolean enabled) {
        // Stored first so that a later onCreateOptionsMenu can reapply it.
        doneEnabled = enabled;
        if (null != doneMenuItem) {
            doneMenuItem.setEnabled(enabled);
        } else {
            Logger.warn("Done button not found, are you using the correct toolbar to get the item from");
        }
    }

    @Override
    public void showFieldsFragment() {
        if (findFragmentByClass(TemplateFieldsFragment.class) == null) {
            showFragment(R.id.edit_template_field_container, TemplateFieldsFragment.newInstance(modal));
        }
    }

    @Override
    public void showAssigneeFragment() {
        if (findFragmentByClass(AssigneeViewPagerFragment.class) == null) {
            showFragment(R.id.edit_template_field_container, AssigneeViewPagerFragment.newInstance(
              AssigneeViewPagerFragment.PickerTitle.ASSIGN_TO));
        }
    }
}
