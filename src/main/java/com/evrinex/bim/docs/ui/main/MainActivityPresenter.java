/*
 * Decides which screen MainActivity shows. A value subject that starts at the migration screen is
 * debounced and delivered to the view on the main thread. A true value from the migrator's done
 * stream switches it to the main screen. attachView subscribes to both streams before it starts
 * migration. Separately, handleNewIntent forwards browsable VIEW intents that carry data to a
 * relay as strings.
 */
package com.evrinex.bim.docs.ui.main;

import app.migration.DataMigrator;

import app.published.PublishedSubject;

import R.BasePresenter;

import subjects.ValueSubject;

import logging.Logger;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils2;

public class MainActivityPresenter extends BasePresenter<MainView> {
  private enum Screen {
    MainScreen,
    MigrationScreen
  }

  private final ValueSubject<Screen> screenSubject;
  private final DataMigrator sessionManager;
  private final PublishedSubject deepLinkRelay;

  MainActivityPresenter(final DataMigrator sessionManager,
                        PublishedSubject deepLinkRelay) {
    this.sessionManager = sessionManager;
    this.deepLinkRelay = deepLinkRelay;
    // Default value is MigrationScreen. If the done signal sets MainScreen within 500 ms, the
    // debounce drops the default. Example: default at 0 ms and MainScreen at 200 ms means only
    // MainScreen is shown, at about 700 ms.
    screenSubject = ValueSubject.createDefault(Screen.MigrationScreen);
  }

  private void handleScreen(@NonNull Screen screen) {
    switch (screen) {
      case MainScreen:
        // The view may detach during the debounce delay; this check skips delivery in that case.
        if (isViewAttached()) {
          getMvpView().showMainScreen();
        }
        break;
      case MigrationScreen:
        if (isViewAttached()) {
          getMvpView().showMigrationScreen();
        }
        break;
      default:
        Logger.e("Screen %s isn't handled by MainActivityPresenter", screen.toString());
    }
  }

  private void onSessionChecked(Boolean done) {
    // Only a true value, meaning migration is done, switches to the main screen.
    if (Boolean.TRUE.equals(done)) {
      screenSubject.onNext(Screen.MainScreen);
    }
  }

  private void subscribeToSession() {
    // observeDone is subscribed through the IO transformer; false or null values are ignored by
    // onSessionChecked.
    attachSubscription(sessionManager.observeDone()
        .compose(AppUtils2.getIoTransformer())
        .subscribe(this::onSessionChecked));
  }

  private void subscribeToScreens() {
    // Debounce keeps only the last screen value in any 500 ms burst, and the IO-to-main
    // transformer delivers it where view calls are allowed.
    attachSubscription(screenSubject
        .debounce(500, TimeUnit.MILLISECONDS)
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::handleScreen));
  }

  @Override
  public void attachView(MainView view) {
    super.attachView(view);
    subscribeToScreens();
    subscribeToSession();
    // Called only after both subscriptions exist, so a done value produced by this call reaches
    // onSessionChecked.
    sessionManager.startDataMigration();
  }

  public void handleNewIntent(Intent intent) {
    if (intent != null) {
      String action = intent.getAction();
      Uri data = intent.getData();
      // The Uri is turned into a String because the relay takes strings; a missing Uri leaves
      // sdata null.
      String sdata = (data != null) ? data.toString() : null;

      // All four conditions are required. Example: a VIEW intent with data but no categories is
      // only logged, not relayed.
      if (Objects.equals(action, Intent.ACTION_VIEW)
          && intent.getCategories() != null
          && intent.getCategories().contains(Intent.CATEGORY_BROWSABLE)
          && (sdata != null)) {

        deepLinkRelay.emit(sdata);
      }
      // Logs every non-null intent, whether or not it was forwarded.
      Logger.d("onNewIntent %s %s %s", action, data, sdata);
    }
  }
}
