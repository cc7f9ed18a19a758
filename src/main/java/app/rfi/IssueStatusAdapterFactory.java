package app.rfi;

import app.assignee.AppContextProvider;

/**
 * Dagger factory creating {@link RfiCreateRequest} instances.
 */
public final class IssueStatusAdapterFactory implements Q9.a_2 {
  private final Q9.a_2<AppContextProvider> provider;

  public IssueStatusAdapterFactory(Q9.a_2<AppContextProvider> provider) {
    this.provider = provider;
  }

  public static IssueStatusAdapterFactory create(Q9.a_2<AppContextProvider> provider) {
    return new IssueStatusAdapterFactory(provider);
  }

  /**
   * Builds a request from an already resolved AppContextProvider.
   */
  public static RfiCreateRequest newInstance(AppContextProvider appContextProvider) {
    return new RfiCreateRequest(appContextProvider);
  }

  /**
   * Each call fetches the context provider and returns a new RfiCreateRequest.
   */
  @Override public RfiCreateRequest get() {
    return newInstance(provider.get());
  }
}
