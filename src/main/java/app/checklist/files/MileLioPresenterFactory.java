/*
 * Provider that creates a fresh MileLioPresenter on each get(), pulling the repository and the
 * store from their own providers; the static newInstance builds one directly from instances.
 */
package app.checklist.files;

import app.sync.ChecklistRepository;
import app.sync.MileLioStore;

import javax.inject.Provider;

public final class MileLioPresenterFactory implements Provider {
  private final Provider<ChecklistRepository> repositoryProvider;

  private final Provider<MileLioStore> managerProvider;

  public MileLioPresenterFactory(
      Provider<ChecklistRepository> repositoryProvider,
      Provider<MileLioStore> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  public static MileLioPresenterFactory create(
      Provider<ChecklistRepository> repositoryProvider,
      Provider<MileLioStore> managerProvider) {
    return new MileLioPresenterFactory(repositoryProvider, managerProvider);
  }

  public static MileLioPresenter newInstance(
      ChecklistRepository repository,
      MileLioStore manager) {
    // Arguments are passed in constructor order, repository before manager.
    return new MileLioPresenter(repository, manager);
  }

  @Override
  public MileLioPresenter get() {
    // Both providers are queried on every call, so whether the store is shared depends on them.
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }
}
