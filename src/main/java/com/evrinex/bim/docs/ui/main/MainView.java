/*
 * Callbacks MainActivityPresenter uses to switch MainActivity between its main and migration
 * screens.
 */
package com.evrinex.bim.docs.ui.main;

import R.MvpView;

interface MainView extends MvpView {
  void showMainScreen();

  void showMigrationScreen();
}
