/*
 * Abstract host fragment that shows a list panel and a details panel, plus an optional top modal
 * layer, all as child fragments. Subclasses supply the layout, the fragments, the animations and
 * the presenter. The presenter drives the panels through `showDetails`, `hideDetails` and the
 * top-modal methods, and it is attached only between `onResume` and `onPause`. Several views may
 * be missing from the layout, so each one is null-checked. Back presses go to the top modal if one
 * is present, otherwise to the details container, and only then to the presenter.
 */
package com.evrinex.bim.docs.ui.base.twopanel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import actions.ActionResults;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim360.docs.R;
import errors.ErrorInfo;

import helpers.AdapterHelper;

import logging.Logger;

import app.list.ListItem;

import state.ScreenState;

import v5.ViewUtils2;

public abstract class TwoPanelManagerFragment<T extends ListItem> extends BaseFragment implements TwoPanelView,
        BaseView {

    AdapterHelper adapterHelper;

    @BindView(R.id.item_details_empty_state) @Nullable TextView mItemDetailsEmptyStateText;
    @BindView(R.id.details_card_container) @Nullable View mDetailsCardContainer;
    @BindView(R.id.create_issue_button) @Nullable View mCreateIssueButton;
    @BindView(R.id.top_modal_container) @Nullable View mTopModalContainer;

    public abstract Fragment getListFragment();
    public abstract Fragment getDetailsFragment(boolean refreshDetails);
    public abstract TwoPanelPresenter<T, ? extends TwoPanelListState, ? extends ScreenState> getPresenter();
    protected abstract @StringRes int getEmptyStateTextRes();
    protected abstract @AnimRes int getDetailsEnterAnim();
    protected abstract @AnimRes int getDetailsExitAnim();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The subclass picks the layout, which is why the bound views can be absent.
        View rootView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, rootView);

        if (mItemDetailsEmptyStateText != null) {
            mItemDetailsEmptyStateText.setText(getEmptyStateTextRes());
        }

        setupClickListeners();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The parameter acts as a force flag. With false and a list already present, nothing changes.
     * With true, a fresh list fragment replaces the current one.
     */
    private void showListFragment(boolean onlyIfShouldPushOrPop) {
        // Only set the list fragment when none is there yet or when forced.
        if (findFragment(R.id.list_container) != null && !onlyIfShouldPushOrPop) {
            return;
        }
        setFragment(R.id.list_container, getListFragment());
    }

    private void setupClickListeners() {
        // Prevent interactions with any views behind the drawer.
        if (mTopModalContainer != null && getResources().getBoolean(R.bool.is_two_panel_mode)) {
            mTopModalContainer.setOnClickListener(TwoPanelManagerFragment::onTopModalClicked);
        }

        if (mCreateIssueButton != null) {
            mCreateIssueButton.setOnClickListener(this::onCreateIssueClicked);
        }
    }

    private void onCreateIssueClicked(View view) {
        getPresenter().onCreateIssueClicked();
    }

    /**
     * Deliberately empty: the listener exists only to absorb clicks.
     */
    private static void onTopModalClicked(View v) {
        // Do nothing.
    }

    @Override
    public void showDetails(final boolean createList, final boolean splitViewSupported,
            final String breadcrumbTitle, final boolean pushTransaction) {
        showListFragment(false);

        // Details are replaced only when a push is requested or the container is empty; otherwise
        // the current details fragment stays. `createList` chooses the animated replacement with
        // the subclass's enter animation.
        if (pushTransaction || findFragment(R.id.details_container) == null) {
            if (createList) {
                // The subclass's details factory receives `splitViewSupported` as its argument.
                replaceFragmentAnimated(R.id.details_container, getDetailsFragment(splitViewSupported), breadcrumbTitle, getDetailsEnterAnim());
            } else {
                replaceFragment(R.id.details_container, getDetailsFragment(splitViewSupported), breadcrumbTitle);
            }
        }

        ViewUtils2.show(mDetailsCardContainer);
    }

    @Override
    public void hideDetails(final boolean clearStack, final boolean onlyIfShouldPushOrPop) {
        showListFragment(onlyIfShouldPushOrPop);

        // With `clearStack` true, the details are cleared using the subclass's exit animation;
        // otherwise they are cleared without animation.
        if (clearStack) {
            clearFragmentAnimated(R.id.details_container, getDetailsExitAnim());
        } else {
            clearFragment(R.id.details_container);
        }

        ViewUtils2.hide(mDetailsCardContainer);
    }

    @Override
    public void showTopModal(@NonNull TwoPanelState state) {
        // Prevent interactions with any modal views behind the drawer.
        if (mTopModalContainer != null && getResources().getBoolean(R.bool.is_two_panel_mode)) {
            ViewUtils2.show(mTopModalContainer);
        }

        int containerId = R.id.top_modal_hook;
        Fragment topModalFragment = state.getTopModalFragment();

        // Unlike `showTopModalIfAbsent`, this adds the fragment without checking what the
        // container already holds.
        addFragment(containerId, topModalFragment);
    }

    @Override
    public void hideTopModal(TwoPanelState state) {
        if (mTopModalContainer != null && getResources().getBoolean(R.bool.is_two_panel_mode)) {
            ViewUtils2.setGone(mTopModalContainer);
        }

        // The modal is removed by the tag that the state reports, not by its container id.
        dismissFragment(state.getTopModalTag());
    }

    @Override
    public void showTopModalIfAbsent(@NonNull TwoPanelState state) {
        // Prevent interactions with any modal views behind the drawer.
        if (mTopModalContainer != null && getResources().getBoolean(R.bool.is_two_panel_mode)) {
            ViewUtils2.show(mTopModalContainer);
        }

        int containerId = R.id.top_modal_hook;
        // A new modal is set only when the hook is empty, so repeated calls keep the existing one.
        if (findFragment(containerId) == null) {
            Fragment topModalFragment = state.getTopModalFragment();
            setFragment(containerId, topModalFragment);
        }
    }

    @Override
    public void setCreateIssueVisible(boolean createIssueAvailable) {
        ViewUtils2.setVisible(createIssueAvailable, mCreateIssueButton);
    }

    @Override
    public boolean onBackPressed(final boolean animated) {
        boolean onBackPressedImplemented;

        // A visible top modal gets the back press first. The child's own handler is tried before
        // popping the child back stack.
        if (findFragment(R.id.top_modal_hook) != null) {
            onBackPressedImplemented = ViewUtils2.handleChildBackPressed(this, R.id.top_modal_hook, animated);
            if (!onBackPressedImplemented) {
                onBackPressedImplemented = ViewUtils2.popChildBackStack(this, R.id.top_modal_hook, animated);
            }
        } else {
            onBackPressedImplemented = ViewUtils2.handleChildBackPressed(this, R.id.details_container, animated);
            if (!onBackPressedImplemented) {
                onBackPressedImplemented =
                        ViewUtils2.popChildBackStack(this, R.id.details_container, animated);
            }
        }

        if (onBackPressedImplemented) {
            return true;
        }

        // Reached only when no child handled back, leaving the final decision to the presenter.
        return getPresenter().handleBackPressed(animated);
    }

    @Override
    public void showError(final ErrorInfo errorImpl) {
        // Errors are only logged; nothing is shown to the user.
        Logger.logError(errorImpl);
    }

    @Override
    public void onActionResult(ActionResults.Result errorImpl) {
        Logger.error("Missing implementation for action result: %s", errorImpl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and detaching in `onPause` limits presenter callbacks to when the
        // fragment is resumed.
        getPresenter().attachView(this);
    }

    @Override
    public void onPause() {
        getPresenter().detachView();
        super.onPause();
    }

    @LayoutRes
    public abstract int getLayoutRes();
}
