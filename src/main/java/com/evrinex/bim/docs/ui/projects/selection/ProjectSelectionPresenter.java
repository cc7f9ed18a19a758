package com.evrinex.bim.docs.ui.projects.selection;

import com.evrinex.bim.docs.data.model.user.UserEntity;

import javax.inject.Inject;

import app.scheduling.MainScheduler;
import app.state.ProjectSyncStore;
import app.state.SelectedValueStore;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;
import app.threading.SchedulersIo;
import app.util.AppUtils;
import app.util.AppUtils2;

import R.BasePresenter;

import io.reactivex.disposables.Disposable;

import logging.Logger;

/**
 * Presenter of {@link ProjectSelectionFragment}. The search query goes to the
 * {@link SelectedValueStore} that the project list filters by, and the project sync state decides
 * whether the sync panel is shown.
 */
public class ProjectSelectionPresenter extends BasePresenter<ProjectSelectionView> {

  private final SelectedValueStore searchQueryStore;
  private final ProjectSelector projectSelector;
  private final SessionUserSync sessionManager;
  private final ProjectSyncStore syncManager;

  private Disposable syncSubscription;

  /**
   * True from the moment search opens until back or the search field's arrow closes it.
   */
  private boolean searchOpen = false;

  @Inject
  public ProjectSelectionPresenter(SelectedValueStore searchQueryStore,
                                   ProjectSelector projectSelector,
                                   SessionUserSync sessionManager,
                                   ProjectSyncStore syncManager) {
    this.searchQueryStore = searchQueryStore;
    this.projectSelector = projectSelector;
    this.sessionManager = sessionManager;
    this.syncManager = syncManager;
  }

  @Override
  public void attachView(final ProjectSelectionView view) {
    super.attachView(view);
    getMvpView().showProjectList();
    getMvpView().setRootMode(!searchOpen);
    observeCurrentUser();
    observeSyncState();
  }

  @Override
  public void detachView() {
    // Only a finished sync is cleared on detach; an active one keeps running.
    AppUtils.safeDispose(syncSubscription);
    if (syncManager.isFinished()) {
      syncManager.clear();
    }
    super.detachView();
  }

  public void onSearchOpened() {
    searchOpen = true;
    if (isViewAttached()) {
      getMvpView().setRootMode(false);
    }
  }

  public void onSearchQueryChanged(String query) {
    searchQueryStore.setValue(query);
  }

  /**
   * A query kept from before the view was recreated is put back into the search field.
   */
  public void onSearchMenuReady() {
    String query = searchQueryStore.getSubject().getValue();
    if (isViewAttached() && !AppUtils2.isNullOrEmpty(query)) {
      onSearchOpened();
      getMvpView().setSearchQuery(query);
    }
  }

  /**
   * An active project sync is cancelled first, then an open search is closed. Anything else is
   * left to the activity.
   */
  public boolean onBackPressed(boolean shouldNavigateUp) {
    if (syncManager.isActive()) {
      syncManager.cancel();
      return true;
    }
    return onSearchClosed();
  }

  /**
   * An open search is closed: the query is cleared and the view goes back to root mode.
   */
  public boolean onSearchClosed() {
    if (searchOpen) {
      searchOpen = false;
      searchQueryStore.setValue(null);
      if (isViewAttached()) {
        getMvpView().hideKeyboard();
        getMvpView().setRootMode(true);
      }
      return true;
    }
    return false;
  }

  public void onSignOutClicked() {
    sessionManager.logout();
  }

  public void onSettingsClicked() {
    if (isViewAttached()) {
      getMvpView().openSettings();
    }
  }

  private void handleSyncState(ProjectSyncStore.ProjectSyncState projectSyncState) {
    if (!isViewAttached()) {
      return;
    }
    switch (projectSyncState.getSyncStage()) {
      case FINISHED:
        projectSelector.selectProject(projectSyncState.getInitialProject(), projectSyncState.getSelectedProjectPosition());
        // falls through: the sync panel stays visible
      case STARTING:
      case IN_PROGRESS:
      case FAILED:
        getMvpView().showProjectSync(true);
        break;
      case IDLE:
      case CANCELED:
        getMvpView().showProjectSync(false);
        break;
    }
  }

  private void observeSyncState() {
    AppUtils.safeDispose(syncSubscription);
    syncSubscription = syncManager.observeState()
        .subscribeOn(SchedulersIo.io())
        .observeOn(MainScheduler.mainThread())
        .distinctUntilChanged()
        .subscribe(this::handleSyncState);
  }

  private void onCurrentUserLoaded(UserEntity user) {
    if (user != null && isViewAttached()) {
      getMvpView().showCurrentUser(user);
    }
  }

  private static void onCurrentUserLoadFailed(final Throwable error) {
    Logger.error(error, "Failed to get current user data.");
  }

  private void observeCurrentUser() {
    attachSubscription(sessionManager.getCurrentUser()
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::onCurrentUserLoaded, ProjectSelectionPresenter::onCurrentUserLoadFailed));
  }
}
