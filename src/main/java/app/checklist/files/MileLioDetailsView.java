/*
 * View contract for the checklist item details screen, switching between assigned and unassigned
 * display.
 */
package app.checklist.files;

import R.MvpView;

public interface MileLioDetailsView extends MvpView {

    void showUnassigned();

    void showAssigned();
}
