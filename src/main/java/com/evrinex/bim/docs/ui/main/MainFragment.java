/*
 * Hosts a main container, a secondary container and a progress bar, and makes the screen changes a
 * MainPresenter asks for through the MainView methods. ButterKnife binds views in onCreateView,
 * and the presenter is injected and attached in onViewCreated, resumed in onResume and detached in
 * onDestroyView. Every presenter call here therefore relies on onViewCreated having run. Each show
 * method adds its fragment only when none of that class is present. One dialog field is shared by
 * the no-projects and error dialogs.
 */
package com.evrinex.bim.docs.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.mainpage.MainPageFragment;
import com.evrinex.bim.docs.ui.projects.list.ProjectListActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import com.evrinex.bim360.docs.R;
import weblogin.WebLoginFragment;

import secondary.SecondaryFragment;

import logging.Logger;

import util.DialogUtils;
import utils.MessageUtils;
import v5.ViewUtils2;

import errors.ErrorInfo;

/**
 * Hosts and orchestrates the main and secondary content fragments.
 */
public class MainFragment extends BaseFragment implements MainView, BaseView {

    @BindView(R.id.progress_bar)
    View mProgressBar;

    MainPresenter presenter;

    /**
     * Holds whichever dialog was created last; showNoActiveProjects builds one only when this is
     * null, and releaseDialog resets it.
     */
    private Dialog dialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_fragment, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void showWebLogin() {
        Logger.d("showWebLogin: ");
        // The class check stops repeated presenter calls from stacking a new WebLoginFragment on
        // each call; web login is full screen, so the orientation is locked.
        if (findFragment(WebLoginFragment.class) == null) {
            showMainContent(new WebLoginFragment(), true);
        }
    }

    @Override
    public void showWelcomePage() {
        Logger.d("showWelcomePage: ");
        if (findFragment(WelcomeFragment.class) == null) {
            showMainContent(new WelcomeFragment(), false);
        }
    }

    @Override
    public void showMainPage() {
        Logger.d("showMainPage: ");
        if (findFragment(MainPageFragment.class) == null) {
            showMainContent(new MainPageFragment(), false);
        }
    }

    @Override
    public void showSecondaryPage() {
        if (findFragment(SecondaryFragment.class) == null) {
            showSecondaryContent(new SecondaryFragment(), true);
        }
    }

    @Override
    public void openProjectList() {
        ComponentActivity hostActivity = getActivity();
        Intent startIntent = new Intent(hostActivity, ProjectListActivity.class);
        // The flag and request code 1729 go with the launch, and since the activity starts it, the
        // result returns to the host activity rather than to this fragment.
        startIntent.putExtra("PROJECT_LIST_CLOSE_APP", true);
        hostActivity.startActivityForResult(startIntent, 1729);
    }

    @Override
    public void showNoActiveProjects() {
        if (dialog == null) {
            dialog = DialogUtils.createDialog(getContext(),
                    R.string.no_active_projects,
                    R.string.no_projects_dialog_message,
                    R.string.ok,
                    this::onNoProjectsConfirmed,
                    false);
        }
        showDialog();
    }

    @Override
    public void showErrorDialog() {
        // Always builds a new dialog and overwrites the field, so an earlier stored dialog can no
        // longer be reached by hideDialog.
        dialog = DialogUtils.createDialog(getContext(),
                R.string.error_generic_message_title, R.string.error_generic_message_body_try_again,
                R.string.ok,
                this::onErrorDismissed,
                true);
        dialog.show();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mProgressBar);
    }

    @Override
    public boolean hasVisibleContent(boolean changeVisibility) {
        // The MainPageFragment is not consulted once the WebLoginFragment dispatch returns true.
        return ViewUtils2.dispatchToFragment(this, WebLoginFragment.class, changeVisibility) ||
                ViewUtils2.dispatchToFragment(this, MainPageFragment.class, changeVisibility);
    }

    @Override
    public void clearFragments() {
        removeFragment(MainPageFragment.class);
        removeFragment(WelcomeFragment.class);
    }

    @Override
    public void releaseDialog() {
        // Dismisses before dropping the reference, so the next showNoActiveProjects builds a fresh
        // dialog.
        hideDialog();
        dialog = null;
    }

    @Override
    public void finishHostActivity() {
        ViewUtils2.finishActivity(getActivity());
    }

    @Override
    public void showMessage(ErrorInfo errorInfo) {
        // getContext is null once the fragment is detached, so errors reported after that are not
        // shown.
        if (getContext() != null) {
            MessageUtils.showError(getContext(), errorInfo);
        }
    }


    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onNoProjectsConfirmed(DialogInterface dialog, int which){
        presenter.onNoActiveProjectsConfirmed();
    }


    private void onErrorDismissed(DialogInterface dialogInterface, int which){
        // Dismisses the stored field, not the passed dialogInterface; the two match only while the
        // field still holds this error dialog.
        dialog.dismiss();
    }

    /**
     * Show the given {@link Fragment} as main content.
     */
    private void showMainContent(Fragment content, boolean isFullScreen) {
        // Replacing swaps out whatever main page was there, and removing SecondaryFragment
        // afterwards means any main-content switch also closes the secondary page; LOCKED keeps
        // the current rotation, UNSPECIFIED returns the choice to the system.
        replaceFragment(R.id.main_fragment_container, content);
        if (isFullScreen) {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        removeFragment(SecondaryFragment.class);
    }

    /**
     * Same orientation rule as showMainContent, but the main container is left untouched.
     */
    private void showSecondaryContent(Fragment content, boolean isFullScreen) {
        replaceFragment(R.id.secondary_fragment_container, content);
        if (isFullScreen) {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }


    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
