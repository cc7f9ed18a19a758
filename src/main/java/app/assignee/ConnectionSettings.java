package app.assignee;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.auth.TokenType;

import app.prefs.SettingsRepository;

import rx.Observable;

/**
 * Stores the sign-in tokens and their expiry times. Each token type keeps its own value and
 * expiry, both kept in SettingsRepository, so they survive restarts.
 */
public class ConnectionSettings {

    private final SettingsRepository settings;

    public ConnectionSettings(SettingsRepository settings) {
        this.settings = settings;
    }

    public Observable<String> observeToken(TokenType tokenType) {
        return settings.observeTokenValue(tokenType);
    }

    public Observable<String> getToken(TokenType tokenType) {
        return observeToken(tokenType);
    }

    public void setToken(TokenType tokenType, @Nullable String value) {
        settings.setTokenValue(tokenType, value);
    }

    public void setTokenValue(TokenType tokenType, @Nullable String value) {
        setToken(tokenType, value);
    }

    public Observable<Long> observeTokenExpiry(TokenType tokenType) {
        return settings.observeTokenExpiration(tokenType);
    }

    public void setTokenExpiry(TokenType tokenType, long expiry) {
        settings.setTokenExpiration(tokenType, expiry);
    }

    /**
     * Signed in while an access token is stored, whether or not it has expired; an expired token
     * is renewed with the refresh token.
     */
    public boolean isLoggedIn() {
        String accessToken = observeToken(TokenType.ACCESS).toBlocking().first();
        return accessToken != null && !accessToken.isEmpty();
    }
}
