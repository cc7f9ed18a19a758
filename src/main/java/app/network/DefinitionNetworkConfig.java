/*
 * Configures a Retrofit client for the auth endpoints. Every request passes through an interceptor
 * that rewrites its host to the auth base URL for the settings and region and sets fixed language
 * and User-Agent headers. It then either adds a bearer access token or, for the OAuth token path,
 * swaps the body for a refresh-token grant. Tokens are read synchronously from the connection
 * settings on the OkHttp thread. When a request still gets a 401, the authenticator makes no retry
 * and only raises the session manager's flag, which its log line ties to forcing a new login.
 */
package app.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.assignee.ConnectionSettings;
import app.assignee.UserPreferences;
import logging.Logger;
import app.prefs.SettingsRepository;
import app.util.AuthUrlUtils;

import com.evrinex.bim.docs.data.model.GeoRegion;
import com.evrinex.bim.docs.data.model.auth.TokenType;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Network configuration for service APIs
 */
public class DefinitionNetworkConfig extends ServiceFactory.BaseClientConfig {

    private final SettingsRepository settings;
    private final ConnectionSettings tokenSource;
    private final UserPreferences sessionManager;
    private final GeoRegion region;

    public DefinitionNetworkConfig(
            SettingsRepository settings,
            ConnectionSettings tokenSource,
            UserPreferences sessionManager,
            GeoRegion region) {

        this.settings = settings;
        this.tokenSource = tokenSource;
        this.sessionManager = sessionManager;
        this.region = region;
    }

    private String getBaseHost() {
        return AuthUrlUtils.getAuthBaseUrl(settings, region);
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return getBaseHost();
    }

    @Nullable
    @Override
    public Authenticator createAuthenticator() {
        // OkHttp calls this on a 401 reply; here it never produces a retried request.
        return this::authenticateRefresh;
    }

    @NonNull
    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder().addInterceptor(this::interceptRequest);
    }

    private Request authenticateRefresh(Route route, Response response) throws IOException {

        // Reading the body consumes it; the text is only used for the log line.
        String error = response.body() != null ? response.body().string() : "";
        Logger.info(
                "Authenticator Definition intercepted invalid %s response from url %s , error is %s",
                response.code(),
                response.request().url().toString(),
                error);

        Logger.info("Failed to refresh token, forcing login");
        sessionManager.setFlag(true);

        // Null means no retried request, so OkHttp delivers the 401 response to the caller.
        return null;
    }

    private Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request modified = addAuthHeaders(request);

        return chain.proceed(modified);
    }

    @NonNull
    public Request addAuthHeaders(Request request) {
        Request.Builder builder =
                request.newBuilder()
                       .header("Accept-Language",
                               "en;q=1, de;q=0.9, pt;q=0.8, it;q=0.7, ja;q=0.6, fr;q=0.5")
                       .header("User-Agent", "Neumann/1.5.0 (iPad;iOS 8.4.1; Scale/2.00)");

        RequestBody body;

        // Chosen by encoded path; the session-token case and the default both add the bearer
        // header and keep the original body.
        switch (request.url().encodedPath()) {
            case "/session/token?force_refresh=true":
                builder.header("Authorization", getBearerToken());
                body = request.body();
                break;
            case "/oauth/token":
                // Blocks until the refresh-token observable emits; the token request then carries
                // a form body with the refresh_token grant and gets no Authorization header.
                final String refreshToken = tokenSource.getToken(TokenType.REFRESH).toBlocking().first();

                body = new FormBody.Builder().add("grant_type", "refresh_token")
                                             .add("refresh_token", refreshToken)
                                             .build();
                break;
            default:
                builder.header("Authorization", getBearerToken());
                body = request.body();
                break;
        }

        // The original method is kept with the chosen body, and only the base part of the URL is
        // replaced with the auth host.
        return builder.method(request.method(), body)
                      .url(AuthUrlUtils.replaceBaseUrl(request.url(), getBaseHost()))
                      .build();
    }

    public String getBearerToken() {
        // Blocks on the access-token observable and prefixes its first value with "Bearer ".
        return "Bearer " + tokenSource.getToken(TokenType.ACCESS).toBlocking().first();
    }
}
