/*
 * Provider that builds a new ChecklistPresenter on every get call from a ChecklistRepository and
 * an AppContextProvider, resolved from its two stored providers in that order. create wraps the
 * providers, and newInstance builds from already-resolved values.
 */
package app.checklist.ui;

import app.assignee.AppContextProvider;
import app.sync.ChecklistRepository;

public final class ChecklistPresenterProvider implements javax.inject.Provider {
  private final javax.inject.Provider<ChecklistRepository> entityProvider;

  private final javax.inject.Provider<AppContextProvider> sessionProvider;

  public ChecklistPresenterProvider(
      javax.inject.Provider<ChecklistRepository> entityProvider, javax.inject.Provider<AppContextProvider> sessionProvider) {
    this.entityProvider = entityProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public ChecklistPresenter get() {
    return newInstance(
        entityProvider.get(), sessionProvider.get());
  }

  public static ChecklistPresenterProvider create(
      javax.inject.Provider<ChecklistRepository> entityProvider, javax.inject.Provider<AppContextProvider> sessionProvider) {
    return new ChecklistPresenterProvider(entityProvider, sessionProvider);
  }

  /**
   * Bypasses providers, for callers that already hold both dependencies.
   */
  public static ChecklistPresenter newInstance(
      ChecklistRepository entity, AppContextProvider session) {
    return new ChecklistPresenter(entity, session);
  }
}
