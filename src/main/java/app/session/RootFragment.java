/*
 * Root host fragment that shows login, welcome and main navigation child fragments and dialogs on
 * AppStatePresenter's instructions. onCreateView inflates the binding and remembers its container.
 * onViewCreated injects and then attaches the presenter, onResume notifies it, and onDestroyView
 * detaches it before dropping the binding. One dialog field is shared by the sync error and
 * no-internet dialogs.
 */
package app.session;

import R.BackPressHandler;
import R.BaseHostFragment;
import errors.ErrorInfo;
import app.login.ui.LoginFragment;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.ui.binding.RootBinding;
import app.ui.navigation.MainNavigationFragment;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import logging.AppLogger;
import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;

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

import com.evrinex.bim.docs.ui.projects.list.ProjectListActivity;

public class RootFragment extends BaseHostFragment implements RootView, BackPressHandler {
    AppStatePresenter presenter;
    /**
     * Holds at most one dialog. showSyncErrorDialog reuses whatever dialog is stored,
     * showNoInternetDialog overwrites the field, and clearDialog empties it.
     */
    private Dialog dialog;
    private RootBinding binding;
    /**
     * The binding's container, shown or hidden by setLoadingVisible.
     */
    private View contentView;

    private void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    private void bindContentView() {
        this.contentView = this.binding.container;
    }

    private void onDialogRetry(DialogInterface dialog, int which) {
        this.presenter.onDialogRetry();
    }

    private void onDialogDismiss(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }

    /**
     * Places the fragment in the main container, locks orientation when secondary is true and
     * unlocks it otherwise. It then removes any app.injection2.LoginFragment child, the kind
     * showChromeTabLogin adds to its separate container.
     */
    private void showFragmentWithOrientation(Fragment fragment, boolean secondary) {
        showFragment(ResourceIds.mainContainer, fragment);
        if (secondary) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        removeChildFragment(app.injection2.LoginFragment.class);
    }

    /**
     * Unlike showFragmentWithOrientation this uses the custom tab login container and removes
     * nothing, so the main container's content stays in place underneath.
     */
    private void showSecondaryFragment(Fragment fragment, boolean secondary) {
        showFragment(ResourceIds.customTabLoginContainer, fragment);
        if (secondary) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private void showDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null && !dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public void showWebLogin() {
        AppLogger.Logger.debug("showWebLogin: ");
        // The lookup keeps a repeated LOGIN render from stacking a second LoginFragment; the same
        // guard protects the main and welcome pages.
        if (getChildFragment(LoginFragment.class) == null) {
            showFragmentWithOrientation(new LoginFragment(), true);
        }
    }

    @Override
    public void showMainPage() {
        AppLogger.Logger.debug("showMainPage: ");
        if (getChildFragment(MainNavigationFragment.class) == null) {
            showFragmentWithOrientation(new MainNavigationFragment(), false);
        }
    }

    @Override
    public void showSyncErrorDialog() {
        // The dialog is built only when the field is empty. Its button calls the presenter's
        // onDialogRetry.
        if (this.dialog == null) {
            this.dialog = Dialogs.createDialog(getContext(), ResourceIds2.syncErrorDialogTitle, ResourceIds2.syncErrorDialogMessage, ResourceIds2.dialogPositiveButton, (dialogInterface, which) -> onDialogRetry(dialogInterface, which), false);
        }
        showDialog();
    }

    @Override
    public boolean handleBackPress(boolean backPressHandled) {
        // LoginFragment is offered the back press first. Because of ||, MainNavigationFragment is
        // notified only when LoginFragment does not report it handled.
        return AppUtils2.notifyChildFragmentByClass(this, LoginFragment.class, backPressHandled) || AppUtils2.notifyChildFragmentByClass(this, MainNavigationFragment.class, backPressHandled);
    }

    @Override
    public void showNoInternetDialog() {
        // A new dialog is built on every call, and its button dismisses whichever dialog the field
        // holds when pressed.
        this.dialog = Dialogs.createDialog(getContext(), ResourceIds2.noInternetDialogTitle, ResourceIds2.noInternetDialogMessage, ResourceIds2.dialogPositiveButton, (dialogInterface, which) -> onDialogDismiss(dialogInterface, which), true);
        this.dialog.show();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The visible flag controls the root container itself, and false hides it completely
        // rather than merely making it invisible.
        AppUtils2.setVisibleOrGone(visible, this.contentView);
    }

    @Override
    public void hideKeyboard() {
        // Called only by the sync error dialog's retry, after the presenter has cleared the logged-in
        // state: the app starts again from the launcher, which then leads to the login.
        AppUtils2.restartToLauncher(getActivity());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept until onDestroyView, and the container reference is taken from it
        // right after inflation.
        RootBinding inflate = RootBinding.inflate(inflater, container, false);
        this.binding = inflate;
        bindContentView();
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first so its subscriptions stop before the binding is
        // released.
        this.presenter.detachView();
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onViewCreated.
        this.presenter.onViewResumed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before attachView, otherwise presenter is still null there.
        getActivityComponent().inject(this);
        this.presenter.attachView(this);
    }

    @Override
    public void showChromeTabLogin() {
        getChildFragment(app.injection2.LoginFragment.class);
        // Always adds a new Chrome tab LoginFragment.
        showSecondaryFragment(new app.injection2.LoginFragment(), true);
    }

    @Override
    public void showError(ErrorInfo error) {
        // Once the fragment has no context, the error is dropped silently.
        if (getContext() != null) {
            ErrorHandler.showErrorToast(getContext(), error);
        }
    }

    @Override
    public void clearDialog() {
        // Nulling the field after dismissal makes the next showSyncErrorDialog build a fresh
        // dialog.
        dismissDialog();
        this.dialog = null;
    }

    @Override
    public void showWelcomePage() {
        AppLogger.Logger.debug("showWelcomePage: ");
        if (getChildFragment(WelcomeFragment.class) == null) {
            showFragmentWithOrientation(new WelcomeFragment(), false);
        }
    }

    @Override
    public void openProjectList() {
        // The project list is started from the host activity with the close-app extra set, so its
        // result is delivered to the activity rather than to this fragment.
        ComponentActivity activity = getActivity();
        Intent intent = new Intent(activity, ProjectListActivity.class);
        intent.putExtra("PROJECT_LIST_CLOSE_APP", true);
        activity.startActivityForResult(intent, 1729);
    }

    @Override
    public void showLoginSuccess() {
        // Called when the presenter renders LOGIN_SUCCESS_REDIRECTION_RECEIVED. It removes both
        // the embedded login and the welcome children.
        removeChildFragment(LoginFragment.class);
        removeChildFragment(WelcomeFragment.class);
    }
}
