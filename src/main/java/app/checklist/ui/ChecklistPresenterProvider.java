package app.checklist.ui;

import app.assignee.AppContextProvider;
import app.sync.ChecklistRepository;

/**
 * Builds a new ChecklistPresenter on every get() call and keeps no instance.
 */
public final class ChecklistPresenterProvider implements Q9.a_2 {
  private final Q9.a_2<ChecklistRepository> entityProvider;

  private final Q9.a_2<AppContextProvider> sessionProvider;

  public ChecklistPresenterProvider(
      Q9.a_2<ChecklistRepository> entityProvider, Q9.a_2<AppContextProvider> sessionProvider) {
    this.entityProvider = entityProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public ChecklistPresenter get() {
    // Both providers are asked again at each call.
    return newInstance(
        entityProvider.get(), sessionProvider.get());
  }

  public static ChecklistPresenterProvider create(
      Q9.a_2<ChecklistRepository> entityProvider, Q9.a_2<AppContextProvider> sessionProvider) {
    return new ChecklistPresenterProvider(entityProvider, sessionProvider);
  }

  /**
   * Builds the presenter from instances that are already resolved, bypassing the providers.
   */
  public static ChecklistPresenter newInstance(
      ChecklistRepository entity, AppContextProvider session) {
    return new ChecklistPresenter(entity, session);
  }
}
