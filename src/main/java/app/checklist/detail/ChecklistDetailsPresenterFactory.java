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
 * Provider that builds a new ChecklistDetailsPresenter on each get(). Every dependency is fetched
 * from its own provider at that moment rather than held.
 */
public final class ChecklistDetailsPresenterFactory implements Provider {

  private final Provider<ChecklistRepository> repositoryProvider;
  private final Provider<ChecklistPresenter> idProviderProvider;
  private final Provider<SettingsRepository> permissionsProvider;
  private final Provider<LbsSelectionHolderFactory> projectScopeProvider;
  private final Provider<AssigneeListManager> projectRepositoryProvider;
  private final Provider<LbsLocationList> lbsRepositoryProvider;
  private final Provider<ConnectivityMonitor> attachmentRepositoryProvider;
  private final Provider<SessionUserSync> userRepositoryProvider;

  public ChecklistDetailsPresenterFactory(Provider<ChecklistRepository> repositoryProvider, Provider<ChecklistPresenter> idProviderProvider, Provider<SettingsRepository> permissionsProvider, Provider<LbsSelectionHolderFactory> projectScopeProvider, Provider<AssigneeListManager> projectRepositoryProvider, Provider<LbsLocationList> lbsRepositoryProvider, Provider<ConnectivityMonitor> attachmentRepositoryProvider, Provider<SessionUserSync> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.idProviderProvider = idProviderProvider;
    this.permissionsProvider = permissionsProvider;
    this.projectScopeProvider = projectScopeProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.lbsRepositoryProvider = lbsRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static shortcut for the constructor. The providers are stored, not resolved, so nothing is
   * built until get().
   */
  public static ChecklistDetailsPresenterFactory create(Provider<ChecklistRepository> repositoryProvider,
      Provider<ChecklistPresenter> idProviderProvider, Provider<SettingsRepository> permissionsProvider,
      Provider<LbsSelectionHolderFactory> projectScopeProvider,
      Provider<AssigneeListManager> projectRepositoryProvider,
      Provider<LbsLocationList> lbsRepositoryProvider,
      Provider<ConnectivityMonitor> attachmentRepositoryProvider,
                                                  Provider<SessionUserSync> userRepositoryProvider) {
    return new ChecklistDetailsPresenterFactory(repositoryProvider, idProviderProvider, permissionsProvider, projectScopeProvider, projectRepositoryProvider, lbsRepositoryProvider, attachmentRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds the presenter straight from ready instances, skipping the providers. The argument order
   * must match the presenter constructor, which takes the checklist repository first and the user
   * repository last.
   */
  public static ChecklistDetailsPresenter newInstance(ChecklistRepository repository,
                                                      ChecklistPresenter idProvider, SettingsRepository permissions,
                                                      LbsSelectionHolderFactory projectScope, AssigneeListManager projectRepository, LbsLocationList lbsRepository, ConnectivityMonitor attachmentRepository, SessionUserSync userRepository) {
    return new ChecklistDetailsPresenter(repository, idProvider, permissions, projectScope, projectRepository, lbsRepository, attachmentRepository, userRepository);
  }

  /**
   * Each call returns a fresh presenter. Whether its dependencies are shared instances depends on
   * the providers passed in.
   */
  @Override
  public ChecklistDetailsPresenter get() {
    return newInstance(repositoryProvider.get(), idProviderProvider.get(), permissionsProvider.get(), projectScopeProvider.get(), projectRepositoryProvider.get(), lbsRepositoryProvider.get(), attachmentRepositoryProvider.get(), userRepositoryProvider.get());
  }

}
