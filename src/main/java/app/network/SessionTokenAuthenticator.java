/*
 * Retries requests that OkHttp reports as unauthorized. When the user is logged in, it refreshes
 * the token only if the failed request carried the token still current in the store. It then
 * re-sends the request with the store's current Authorization header. Comparing the two tokens
 * lets concurrent failures share one refresh, because a request sent with an older token simply
 * retries with the newer one.
 */
package app.network;

import logging.Logger;
import app.sync.TokenRefresher;

import com.evrinex.bim.docs.data.model.auth.TokenType;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Authenticator to handle 401 responses for invalid session/access token
 */
public class SessionTokenAuthenticator implements Authenticator {

    private TokenRefresher tokenStore;
    private TokenType tokenType;

    public SessionTokenAuthenticator(TokenRefresher tokenStore, TokenType tokenType) {
        this.tokenStore = tokenStore;
        this.tokenType = tokenType;
    }

    private String currentToken() {
        return tokenStore.getAuthorizationHeaderNow(getTokenType());
    }

    private TokenType getTokenType() {
        return tokenType;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        // Reads the error body once, which consumes it; the text drives both the log line and the
        // force decision.
        String error = response.body() != null ? response.body().string() : "";

        int code = response.code();
        // While the store reports no login, no retry is made and the original response goes back
        // to the caller.
        if (!tokenStore.isLoggedIn()) {
            return null;
        }
        Logger.info(
                "Authenticator intercepted invalid %s response from url %s , error is %s",
                code,
                response.request().url().toString(),
                error);
        boolean forceRefresh = false;
        // A forced refresh happens only for a 401, a SESSION authenticator and a body containing
        // one of the two expiry messages.
        if (code == 401 && (error.contains("The token has expired or is invalid") || error.contains(
                "Access token provided is invalid or expired")) && getTokenType() == TokenType.SESSION) {
            Logger.info("Authenticator Session Token error, force refreshing all tokens");
            forceRefresh = true;
        }

        String token = response.request().header("Authorization");
        token = token != null ? token.trim() : null;

        String currentToken = currentToken();

        // Example: the failed request sent "Bearer A". If the store still returns "Bearer A", the
        // refresh runs and blocks; if it already returns "Bearer B", no refresh is made and the
        // retry carries "Bearer B".
        if (Objects.equals(token, currentToken.trim())) {
            tokenStore.getValidTokenWithForce(getTokenType(), forceRefresh).toBlocking().first();
        }

        Logger.debug("Token refreshed for retry of %s", response.request().url().toString());

        // The store is read again, so the retry uses any token the refresh just produced.
        return response.request()
                       .newBuilder()
                       .header("Authorization", currentToken())
                       .build();
    }
}
