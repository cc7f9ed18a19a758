/*
 * Supplies ChecklistDetailsPresenter instances. It holds one provider per presenter dependency,
 * and on each get call it asks every provider for a value and passes them in constructor order to
 * a new presenter. The constructor and create only store the providers and resolve nothing.
 * Because newInstance always calls new, each get returns a distinct presenter.
 */
package app.checklist.detail;

import app.data.repository.LbsLocationList;

import app.sync.SessionUserSync;
import app.sync.ChecklistRepository;

import app.state.ConnectivityMonitor;
import app.state.LbsSelectionHolderFactory;

import app.presenters.ChecklistPresenter;

import javax.inject.Provider;

import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

/**
 * Implements the raw Provider type, so code holding it only as Provider sees get return Object;
 * the override below narrows the return to the presenter.
 */
public final class ChecklistDetailsPresenterFactory implements Provider {

  /**
   * Each provider is stored unresolved and called once per get.
   */
  private final Provider<ChecklistRepository> repositoryProvider;
  private final Provider<ChecklistPresenter> checklistPresenterProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider;
  private final Provider<AssigneeListManager> assigneeListManagerProvider;
  private final Provider<LbsLocationList> lbsRepositoryProvider;
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  private final Provider<SessionUserSync> sessionUserSyncProvider;

  public ChecklistDetailsPresenterFactory(Provider<ChecklistRepository> repositoryProvider, Provider<ChecklistPresenter> checklistPresenterProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider, Provider<AssigneeListManager> assigneeListManagerProvider, Provider<LbsLocationList> lbsRepositoryProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<SessionUserSync> sessionUserSyncProvider) {
    this.repositoryProvider = repositoryProvider;
    this.checklistPresenterProvider = checklistPresenterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.lbsSelectionHolderFactoryProvider = lbsSelectionHolderFactoryProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.lbsRepositoryProvider = lbsRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it resolves no provider.
   */
  public static ChecklistDetailsPresenterFactory create(Provider<ChecklistRepository> repositoryProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider,
      Provider<AssigneeListManager> assigneeListManagerProvider,
      Provider<LbsLocationList> lbsRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
                                                  Provider<SessionUserSync> sessionUserSyncProvider) {
    return new ChecklistDetailsPresenterFactory(repositoryProvider, checklistPresenterProvider, settingsRepositoryProvider, lbsSelectionHolderFactoryProvider, assigneeListManagerProvider, lbsRepositoryProvider, connectivityMonitorProvider, sessionUserSyncProvider);
  }

  /**
   * Builds the presenter straight from ready instances, skipping the providers. The argument order
   * must match the presenter constructor, which takes the checklist repository first and the user
   * session user sync last.
   */
  public static ChecklistDetailsPresenter newInstance(ChecklistRepository repository,
                                                      ChecklistPresenter checklistPresenter, SettingsRepository settingsRepository,
                                                      LbsSelectionHolderFactory lbsSelectionHolderFactory, AssigneeListManager assigneeListManager, LbsLocationList lbsRepository, ConnectivityMonitor connectivityMonitor, SessionUserSync sessionUserSync) {
    return new ChecklistDetailsPresenter(repository, checklistPresenter, settingsRepository, lbsSelectionHolderFactory, assigneeListManager, lbsRepository, connectivityMonitor, sessionUserSync);
  }

  @Override
  public ChecklistDetailsPresenter get() {
    // Every provider is called again on each get, so whether two presenters share a dependency
    // depends only on that provider.
    return newInstance(repositoryProvider.get(), checklistPresenterProvider.get(), settingsRepositoryProvider.get(), lbsSelectionHolderFactoryProvider.get(), assigneeListManagerProvider.get(), lbsRepositoryProvider.get(), connectivityMonitorProvider.get(), sessionUserSyncProvider.get());
  }

}
