/*
 * Injection glue for the token presenter: create wraps a TokenRefresher provider, and newInstance
 * lets callers build the presenter directly from a ready TokenRefresher.
 */
package tokenrefresh;

import app.sync.TokenRefresher;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), taking the TokenRefresher from its provider each time.
 */
public final class TokenRefreshPresenter_Factory implements Provider<TokenRefreshPresenter> {
  private final Provider<TokenRefresher> tokenManagerProvider;

  public TokenRefreshPresenter_Factory(Provider<TokenRefresher> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TokenRefreshPresenter get() {
    // The provider alone decides whether TokenRefresher instances are shared; this class caches
    // nothing.
    return newInstance(tokenManagerProvider.get());
  }

  public static TokenRefreshPresenter_Factory create(Provider<TokenRefresher> tokenManagerProvider) {
    return new TokenRefreshPresenter_Factory(tokenManagerProvider);
  }

  public static TokenRefreshPresenter newInstance(TokenRefresher tokenManager) {
    return new TokenRefreshPresenter(tokenManager);
  }
}
