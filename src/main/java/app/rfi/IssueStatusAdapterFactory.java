/*
 * Provides RfiCreateRequest objects to the injection graph. On each call, get() fetches an
 * AppContextProvider from the stored provider and passes it to newInstance, which builds a new
 * request.
 */
package app.rfi;

import app.assignee.AppContextProvider;

/**
 * Dagger factory creating {@link RfiCreateRequest} instances.
 */
public final class IssueStatusAdapterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<AppContextProvider> provider;

  public IssueStatusAdapterFactory(javax.inject.Provider<AppContextProvider> provider) {
    this.provider = provider;
  }

  public static IssueStatusAdapterFactory create(javax.inject.Provider<AppContextProvider> provider) {
    return new IssueStatusAdapterFactory(provider);
  }

  /**
   * Can be called directly when an AppContextProvider is already at hand.
   */
  public static RfiCreateRequest newInstance(AppContextProvider appContextProvider) {
    return new RfiCreateRequest(appContextProvider);
  }

  @Override public RfiCreateRequest get() {
    return newInstance(provider.get());
  }
}
