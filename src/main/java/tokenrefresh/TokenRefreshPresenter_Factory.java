package tokenrefresh;

import app.sync.TokenStore;

import inject.Provider;

/**
 * Builds a new presenter on every get(), taking the TokenStore from its provider each time.
 */
public final class TokenRefreshPresenter_Factory implements Provider<TokenRefreshPresenter> {
  private final Provider<TokenStore> tokenManagerProvider;

  public TokenRefreshPresenter_Factory(Provider<TokenStore> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TokenRefreshPresenter get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static TokenRefreshPresenter_Factory create(Provider<TokenStore> tokenManagerProvider) {
    return new TokenRefreshPresenter_Factory(tokenManagerProvider);
  }

  /**
   * Allows direct construction without going through a provider.
   */
  public static TokenRefreshPresenter newInstance(TokenStore tokenManager) {
    return new TokenRefreshPresenter(tokenManager);
  }
}
