/*
 * Activity base class that shows a blocking login dialog when LoginPresenter asks for it, and
 * restarts the app to the launcher when the user confirms. The presenter is injected and attached
 * in onCreate and detached in onDestroy. The dialog is created lazily in showProgress, hidden but
 * kept across onPause and onResume, and discarded in hideProgress.
 */
package login;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import logging.Logger;
import app.res.ResourceIds2;
import app.util.AppUtils2;
import R.BaseActivity;
import errors.ErrorInfo;

/**
 * Base activity that reacts to the login state reported by {@link LoginPresenter}.
 */
public abstract class BaseLoginDialog extends BaseActivity implements LoginView {

    LoginPresenter presenter;

    /**
     * Null until the first showProgress and again after hideProgress; both helpers below are
     * no-ops while it is null.
     */
    private AlertDialog dialog;

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        dismissDialog();
        // Dropping the reference means the next showProgress builds a fresh dialog, and onResume
        // cannot reshow one that was closed on purpose.
        dialog = null;
    }

    @Override
    public void showProgress() {
        if (dialog == null) {
            // Not cancelable, so the positive button is the only way out; it calls
            // presenter.logout, which clears the state and restarts the app.
            dialog = new AlertDialog.Builder(this).setCancelable(false)
                                                  .setTitle(ResourceIds2.login_dialog_title)
                                                  .setMessage(ResourceIds2.login_dialog_message)
                                                  .setPositiveButton(ResourceIds2.login_dialog_ok, (di, i) -> onPositiveClick(di, i))
                                                  .create();
        }
        showDialog();
    }

    @Override
    public void logout() {
        AppUtils2.restartToLauncher(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // Attach only after injection, since presenter is null until inject runs.
        presenter.attachView(this);
    }

    private void onPositiveClick(DialogInterface dialog, int i) {
        presenter.logout();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Dismiss but keep the reference, so onResume can show the same dialog again.
        dismissDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        // Only logs the cause; nothing is shown to the user.
        Logger.error(errorInfo.getCause(), "Error" );
    }
}
