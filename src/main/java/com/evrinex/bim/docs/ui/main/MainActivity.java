/*
 * Single activity that swaps its root content between a migration progress screen and the main
 * root screen as MainActivityPresenter directs. On creation it also publishes many injected
 * collaborators into RfiDependencies through initialize and initSubjects. The steps in onCreate
 * have a fixed order: injection fills the fields, the layout provides root_view, attaching the
 * presenter starts migration, and then the registries are filled. Back presses go first to
 * RootFragment, and if it declines, a press-twice-to-exit rule applies. New intents go to the
 * presenter, which handles deep links.
 */
package com.evrinex.bim.docs.ui.main;

import app.data.repository.LbsLocationList;

import app.sync.OfflineRecordRepository;
import app.sync.CustomAttributeRepository;
import app.sync.RfiFormViewModel;
import app.sync.MarkupPermissionChecker;
import app.sync.FilterDataProvider;
import app.sync.RfiDataRepository;
import app.sync.RfiAttachmentActionsProvider;
import app.sync.ProjectSelector;

import app.state.ViewerState;
import app.state.FilterModel;
import app.state.BooleanSubject;
import app.state.ConnectivityMonitor;

import app.presenters.RfiPresenter;
import app.presenters.CymeTroRfiPresenter;

import app.viewer.RfiSheetResolver;

import login.BaseLoginDialog;

import app.photos.PhotoSourcePresenter;
import app.photos.PhotoSourceSubject;
import app.photos.SelectionViewFactory;

import app.util.ImageLoader;
import app.util.AppUtils2;
import app.util.FileUtils;
import app.util.ErrorHandler;

import rfi.assignee.AssigneeRequest;

import app.res.ResourceIds;
import app.res.StringIds;
import app.res.LayoutIds;

import assignee2.AssigneeCompanyNameResolver;

import app.di7.ViewerAnalyticsTracker;

import app.rfi.RfiCreateRequest;

import app.ui.picker.RfiDateRequest;

import app.issue.model.RfiDependencies;

import app.assignee.DocumentService;
import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import app.issues.format.IssueDisplayHelper;

import app.ui.popup.PhotoReviewPresenter;

import app.prefs.SettingsRepository;

import app.session.RootFragment;

import app.progress.ProgressFragment;

import app.issue.model.ReviewerScreenHelper;
import welvatec.RfiScreenNavigator;

import R.ActivityResultSubject;
import R.BackPressHandler;
import R.LocaleProvider;
import androidx.annotation.Nullable;
import subjects.OpenAttachmentSubject;
import app.issue.model.AttachableItem;
import com.evrinex.bim.docs.data.model.attachments.Attachment;

import logging.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.evrinex.bim.docs.data.model.attachments.AttachmentHelper;
import com.evrinex.bim.docs.data.model.issue.activities.ActivitiesUtil;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import subjects.PhotoSubject;

/**
 * Activity that hosts the main and migration screens.
 **/

public class MainActivity extends BaseLoginDialog implements MainView, BackPressHandler {

  /**
   * Set by MainActivity_MembersInjector.injectPresenter; attached in onCreate and detached in
   * onDestroy.
   */
  MainActivityPresenter presenter2;

  /**
   * These fields are package-private so MainActivity_MembersInjector can assign them. Their names
   * do not follow their types, so trace each one by its type and its position in the onCreate
   * calls.
   */
  AppContextProvider navigator;
  RfiSheetResolver syncManager;
  RfiScreenNavigator dialogHelper;
  ImageLoader errorHandler;
  OfflineRecordRepository braveVan;
  RfiAttachmentActionsProvider issueFilter;
  IssueDisplayHelper attachmentLoader;
  LbsLocationList userSession;
  CustomAttributeRepository projectsCache;
  MarkupPermissionChecker fileDownloader;
  PhotoReviewPresenter analyticsTracker;
  PhotoSourcePresenter photoRepository;
  RfiFormViewModel issueRepository;
  ViewerAnalyticsTracker offlineStore;
  assignee2.AssigneeRequest settingsStore;
  PhotoSelectedSubject selectedPhotoSubject;
  RfiDateRequest dateRequest;
  PhotoSourceSubject uploadQueue;
  LocaleProvider networkMonitor;
  BooleanSubject dataSyncer;
  RfiCreateRequest locationSource;
  AssigneeRequest cameraHelper;
  ActivityResultSubject featureFlags;
  AssigneeListManager configRepository;
  ViewerState dataStore;
  SettingsRepository eventBus;
  RfiDataRepository imageLoader;
  FilterModel sessionStore;
  FilterDataProvider fileStore;
  RfiPresenter navigationHelper;
  ProjectSelector syncScheduler;
  ConnectivityMonitor dialogManager;
  DocumentService shareHelper;

  /**
   * True for the two seconds after a back press that RootFragment did not handle; a second press
   * in that window exits through the base handler.
   */
  private boolean backPressedOnce = false;

  /**
   * Resets back press flag
   */
  private void resetBackPressed() {
    backPressedOnce = false;
  }

  @Override
  public void showMainScreen() {
    // Reuses a RootFragment that is already present, so repeated showMainScreen calls do not
    // replace the screen again.
    RootFragment mainFragment = findFragmentByClass(RootFragment.class);
    if (mainFragment == null) {
      mainFragment = new RootFragment();
      replaceContent(ResourceIds.root_view, mainFragment);
    }
  }

  @Override
  public void showMigrationScreen() {
    // Same reuse check as showMainScreen but for ProgressFragment; both screens target root_view.
    ProgressFragment migrationFragment = findFragmentByClass(ProgressFragment.class);
    if (migrationFragment == null) {
      migrationFragment = new ProgressFragment();
      replaceContent(ResourceIds.root_view, migrationFragment);
    }
  }

  @Override
  public boolean handleBackPress(boolean fromGlobalHandler) {
    RootFragment fragmentByClass = findFragmentByClass(RootFragment.class);
    // fragmentByClass is null while the migration screen is shown; the result of notifyFragment
    // decides whether the exit logic below runs at all.
    boolean handledByMainFragment = AppUtils2.notifyFragment(fragmentByClass,
        fromGlobalHandler);

    if (handledByMainFragment) {
      Logger.d("onBackPressed handled by mainFragment");
      return true;
    } else {
      // exit
      if (backPressedOnce) {
        // Second press inside the window: the base class does its own back handling.
        super.handleBackPress(fromGlobalHandler);
      } else {
        // on first back-press show exit toast
        backPressedOnce = true;

        Toast.makeText(this, getString(StringIds.exitApp), Toast.LENGTH_SHORT).show();
        // Reset back press on 2 seconds
        new Handler().postDelayed(this::resetBackPressed, 2000);
      }
    }
    // Returns true on every path, including the first-press toast, so the caller always treats the
    // press as consumed.
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // finish when the started screen reports this result pair
    if (requestCode == 1729 && resultCode == 56981) {
      finish();
    } else {
      // Any other request and result pair falls through to the base class unchanged.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come before every field use below, because until injection runs all injected fields are
    // null.
    getComponent().inject(this);

    // The layout is set before attachView because the presenter's screen changes place fragments
    // into root_view.
    setContentView(LayoutIds.activity_main);
    // Attaching subscribes to screen changes and starts data migration; the first screen switch
    // arrives only after the presenter's 500 ms debounce.
    presenter2.attachView(this);

    // Passes the injected objects together with freshly created helpers in a fixed positional
    // order of 32 arguments; the order must match the parameter list of RfiDependencies.initialize
    // exactly.
    RfiDependencies.initialize(configRepository,
        dataStore,
        eventBus,
        imageLoader,
        sessionStore,
        fileStore,
        navigationHelper,
        syncScheduler,
        dialogManager,
        shareHelper,
        navigator,
        syncManager,
        new ErrorHandler(),
        dialogHelper,
        errorHandler,
        braveVan,
        new FileUtils(),
        new SelectionViewFactory(),
        issueFilter,
        attachmentLoader,
        userSession,
        projectsCache,
        fileDownloader,
        new AttachmentHelper(),
        new ActivitiesUtil(),
        analyticsTracker,
        photoRepository,
        new CymeTroRfiPresenter(),
        issueRepository,
        new ReviewerScreenHelper(),
        new AssigneeCompanyNameResolver(),
        new app.services.AnalyticsManager()
    );

    // Second registration, for the subjects: nine positional arguments, one of them an adapter
    // built inline.
    RfiDependencies.initSubjects(settingsStore,
        dataSyncer,
        new PhotoSubject(),
        dateRequest,
        uploadQueue,
        new OpenAttachmentSubject() {
          // Adapts the callback onto networkMonitor. The item is cast to Attachment, so any other
          // AttachableItem type throws ClassCastException, while a null item passes the cast and
          // is emitted as null.
          @Override
          public void open(@Nullable AttachableItem item) {
            networkMonitor.emit((Attachment) item);
          }
        },
        locationSource,
        cameraHelper,
        featureFlags
    );
  }

  @Override
  protected void onDestroy() {
    // Pairs with attachView in onCreate.
    presenter2.detachView();
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Called when an intent reaches this already running activity; the presenter decides whether
    // to forward it as a deep link.
    presenter2.handleNewIntent(intent);
  }
}
