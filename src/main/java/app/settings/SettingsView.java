/*
 * Lists the screen actions that SettingsPresenter calls: opening pages with fallbacks, showing and
 * hiding the two dialogs, setting their summaries and showing a version toast.
 */
package app.settings;

import R.MvpView;

public interface SettingsView extends MvpView {
  void showAbout(String url, String fallbackUrl);

  void showFeedback(String url);

  void showSelectionModeDialog();

  void showUnitsDialog();

  void showVersionToast();

  void showWhatsNew(String url, String fallbackUrl);

  void setSelectionModeSummary(String s);

  void setUnitsSummary(String s);

  void hideUnitsDialog();

  void hideSelectionModeDialog();
}
