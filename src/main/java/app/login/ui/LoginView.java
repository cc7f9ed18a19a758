/*
 * Contract the login presenter uses to drive its web view fragment: failure dialogs, the
 * redirection toast, opening links, clearing history and toggling screen protection.
 */
package app.login.ui;

import com.evrinex.bim.docs.ui.web.base.WebFragmentView;

public interface LoginView extends WebFragmentView {

    void showAuthenticationHelp();

    void openUrl(String url);

    void showNoActiveProjectsDialog();

    void showLongRedirectionDialog();

    void setSecureScreen(boolean secure);

    void showSslErrorDialog();

    void clearNavigationHistory();

    void showRedirectionToast();

    void showNoEntitlementsDialog();
}
