/*
 * Panel operations of the sidebar screen: one show method per panel, plus showNoPanel and
 * removeFragmentsScreen for clearing.
 */
package app.viewer.sidebar;

import R.MvpView;

public interface SidebarView extends MvpView {

    void removeFragmentsScreen();

    void showNoPanel();

    void showSheetsList();

    void showLevels();

    void showDocuments();

    void showBribeRiaCreate();

    void showFieldIssues();

    void showRfis();

    void showMarkups();

    void showModelPartProperties();

    void showModelBrowser();
}
