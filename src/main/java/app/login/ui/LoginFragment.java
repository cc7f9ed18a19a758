/*
 * Login screen built on a web view: it loads the sign-in page, passes every navigation and
 * finished load to LoginPresenter, and shows the dialogs, toast and help pages the presenter asks
 * for. The WebViewClient built here carries events from the page to the presenter. Redirects go
 * first to onRedirectUrlReceived and then to handleLoginRedirect, and finished loads go to
 * onPageFinished. The presenter is injected and attached in onCreateView and detached in
 * onDestroyView. At most one dialog is held at a time. The fragment also toggles FLAG_SECURE on
 * the activity window and saves the web view's history across recreation.
 */
package app.login.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity;

import com.evrinex.bim.docs.ui.web.base.BaseWebViewFragment;
import com.evrinex.bim.docs.ui.web.base.WebViewPresenter;
import app.res.BuildFlags;
import app.res.LayoutIds;
import app.res.ResourceIds2;
import app.util.AppUtils;
import app.util.Dialogs;
import app.util.ErrorHandler;

import errors.ErrorInfo;

public class LoginFragment extends BaseWebViewFragment implements LoginView {

    /**
     * Set by LoginFragmentInjector; it stays null until getActivityComponent().inject(this) runs
     * in onCreateView.
     */
    LoginPresenter presenter;

    /**
     * The dialog now on screen, or null. Each show method dismisses the old one before storing a
     * new one.
     */
    private Dialog dialog;

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return LayoutIds.c3;
    }

    @Override
    public WebViewPresenter getPresenter() {
        return presenter;
    }

    /**
     * Callers check that dialog is non-null first. Nulling the field lets the next show method
     * skip the dismiss.
     */
    private void dismissDialog() {
        dialog.dismiss();
        dialog = null;
    }

    private void onHelpClicked(DialogInterface dialog, int which) {
        presenter.openHelpUrl();
    }

    /**
     * Used by the no-active-projects dialog. retryLogin logs out, clears the recorded failures and
     * restarts the login flow.
     */
    private void onSslRetryClicked(DialogInterface dialog, int which) {
        presenter.retryLogin();
    }

    /**
     * Used by the no-entitlements dialog, and it takes the same retryLogin path.
     */
    private void onNoActiveProjectsClicked(DialogInterface dialog, int which) {
        presenter.retryLogin();
    }

    /**
     * Used by the long-redirection dialog's positive button; it only resets the login flow.
     */
    private void onLongRedirectionClicked(DialogInterface dialog, int which) {
        presenter.dismissFailureDialog();
    }

    /**
     * Used by the SSL error dialog's button; it dismisses the dialog and clears the stored
     * reference.
     */
    private void onDialogDismissed(DialogInterface dialog, int which) {
        dismissDialog();
    }

    /**
     * The false argument makes the dialog non-cancelable. Any open dialog is dismissed first, so
     * only one stays on screen.
     */
    private void showSingleActionDialog(@StringRes int title, @StringRes int message, @StringRes int okLabel, DialogInterface.OnClickListener okClick) {
        if (dialog != null) {
            dismissDialog();
        }
        dialog = Dialogs.createDialog(getContext(), title, message, okLabel, okClick, false);
        dialog.show();
    }

    /**
     * Follows the same one-dialog rule as showSingleActionDialog, with a second button and
     * listener added.
     */
    private void showDualActionDialog(int title, int message, int positiveLabel, int negativeLabel,
                                      DialogInterface.OnClickListener okClick, DialogInterface.OnClickListener cancelClick) {
        if (dialog != null) {
            dismissDialog();
        }
        dialog = Dialogs.createYesNoDialogWithCancel(getContext(), title, message, positiveLabel, negativeLabel, false, okClick, cancelClick);
        dialog.show();
    }

    @Override
    public void showAuthenticationHelp() {
        if (dialog != null) {
            dismissDialog();
        }
        // Builds a title line followed by three bullet items, each separated by a blank line.
        String helpMessage = String.format("%s\n\n• %s\n\n• %s\n\n• %s", getString(ResourceIds2.Se),
                getString(ResourceIds2.Te),
                getString(ResourceIds2.Ue),
                getString(ResourceIds2.Ve));
        // The positive button opens the help URL. The negative button has a null listener, so it
        // only closes the dialog.
        dialog = new AlertDialog.Builder(getContext())
                .setTitle(ResourceIds2.We)
                .setMessage(helpMessage)
                .setCancelable(false)
                .setPositiveButton(ResourceIds2.De, (dialog, which) -> onHelpClicked(dialog, which))
                .setNegativeButton(ResourceIds2.eh, null)
                .create();
        dialog.show();
        // The login flow is reset right after the dialog is shown, while the help dialog stays up.
        presenter.resetLoginFlow();
    }

    @Override
    public void openUrl(String url) {
        // Opens the link in SimpleUriActivity rather than in this web view.
        SimpleUriActivity.start(getContext(), url, getString(ResourceIds2.Ee));
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        super.setupWebView();

        // JavaScript is also needed for the evaluateJavascript call in onPageFinished.
        getContentView().getSettings().setJavaScriptEnabled(true);
        getContentView().getSettings().setDomStorageEnabled(true);
        // The system http.agent property replaces the web view's default user agent only when it
        // exists; otherwise the default is kept.
        String systemUserAgent = AppUtils.getSystemProperty("http.agent");
        if (systemUserAgent != null) {
            getContentView().getSettings().setUserAgentString(systemUserAgent);
        }

        // This is a static call, so it turns off web contents debugging for every web view in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    @Override
    public void showNoActiveProjectsDialog() {
        // Tapping its button runs onSslRetryClicked, which calls retryLogin.
        showSingleActionDialog(ResourceIds2.og, ResourceIds2.Bg,
                ResourceIds2.eh, this::onSslRetryClicked);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        //noinspection deprecation
        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When the presenter's flag, read from isRemoveCreateAccountButton in the config,
                // is true, a script hides every element with class create-account-link after each
                // load.
                if (presenter.isAccountCreationEnabled()) {
                    // Hide the account creation link on the loaded page
                    view.evaluateJavascript(
                            "(function() {[].forEach.call(document.querySelectorAll('.create-account-link'),"
                                    + "function (el) {el.style.display = 'none';});})();", null);
                }
                // Runs after the hide script so the presenter sees every finished load; this
                // cancels its redirect timers.
                presenter.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only reported with the code, description and failing URL; the
                // presenter is not told.
                super.onReceivedError(view, errorCode, description, failingUrl);
                String errorMsg = String.format("onReceivedLoadError errorCode = %s", errorCode);
                ErrorHandler.report(new Throwable(errorMsg),
                        ErrorInfo.ErrorCategory.LOGIN_ERROR,
                        String.format("description = %s, failingUrl = %s", description, failingUrl));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // super runs first. A report is made only when error is non-null, and it carries
                // the primary error code and URL.
                super.onReceivedSslError(view, handler, error);
                if (error != null) {
                    String errorMsg = String.format("onReceivedSslError primaryError = %s", error.getPrimaryError());
                    ErrorHandler.report(new Throwable(errorMsg),
                            ErrorInfo.ErrorCategory.LOGIN_ERROR,
                            String.format("url = %s", error.getUrl()));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every redirect restarts the presenter's timers before it is checked. Returning
                // true keeps the web view from loading a URL the presenter handled, which is one
                // starting with b3docsoauth; any other URL is left to super.
                timber.log.Timber.i("Redirecting to: original = %s, redirection =  %s",
                        view.getUrl(), url);
                presenter.onRedirectUrlReceived(url);
                return presenter.handleLoginRedirect(url) || super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    @Override
    public void showLongRedirectionDialog() {
        // Only the positive button has a listener, and it calls dismissFailureDialog.
        showDualActionDialog(ResourceIds2.qp, ResourceIds2.pp,
                ResourceIds2.Vl, ResourceIds2.eh,
                this::onLongRedirectionClicked, null);
    }

    @Override
    public void setSecureScreen(boolean prevent) {
        // Nothing happens unless the presenter's isLoginEnabled, which reads
        // isScreenCaptureEnabled from the config, returns true.
        if (!presenter.isLoginEnabled()) {
            return;
        }

        Window window = getActivity().getWindow();
        WindowManager windowManager =  getActivity().getWindowManager();
        // Returns early when FLAG_SECURE already matches the request. For example, prevent=true
        // with the flag already set returns, so the decor view is not re-attached.
        final int current = window.getAttributes().flags;
        if (prevent && (current & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
            return;
        } else if (!prevent && (current & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
            return;
        }
        // The flag is added only when BuildFlags.secureScreenEnabled also allows it. Calling with
        // prevent=true while that build flag is false clears the flag instead.
        if (prevent && BuildFlags.secureScreenEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Only an attached decor view is re-added. An IllegalArgumentException from the remove or
        // the add is logged and not thrown, and the flags stay set on the window.
        if (window.getDecorView().isAttachedToWindow()) {
            try {
                // Re-attach the decor view so the changed flags are applied
                windowManager.removeViewImmediate(window.getDecorView());
                windowManager.addView(window.getDecorView(), window.getAttributes());
            } catch (IllegalArgumentException ex) {
                timber.log.Timber.e(ex, "Window.getDecorView() not attached or can't be added");
            }
        }
    }

    @Override
    public void showSslErrorDialog() {
        // This dialog's button only dismisses it and does not retry.
        showSingleActionDialog(ResourceIds2.tp, ResourceIds2.sp,
                ResourceIds2.eh, this::onDialogDismissed);
    }

    @Override
    public void clearNavigationHistory() {
        // The presenter calls this after a finished load while it is not loading, so back
        // navigation cannot reach earlier pages.
        getContentView().clearHistory();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps run in this order: inflate, inject, attach, then secure the screen. attachView
        // can show a failure dialog at once through restoreFailureState, and setSecureScreen reads
        // the presenter, so both need the field injected first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setSecureScreen(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so its redirect timer
        // subscriptions are dropped while the view still exists.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the web view's back/forward state into the same bundle; onViewStateRestored reads
        // it back.
        getContentView().saveState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A first start has no saved state to restore.
        if (savedInstanceState != null) {
            getContentView().restoreState(savedInstanceState);
        }
    }

    @Override
    public void showRedirectionToast() {
        // The presenter shows this toast when the short redirect timeout expires.
        Toast.makeText(getContext(), getString(ResourceIds2.rp), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoEntitlementsDialog() {
        // Its button runs onNoActiveProjectsClicked, which calls retryLogin.
        showSingleActionDialog(ResourceIds2.tg, ResourceIds2.ug,
                ResourceIds2.eh, this::onNoActiveProjectsClicked);
    }
}
