/*
 * Configures clients for the session-authenticated APIs, whose requests go to the settings' API
 * base URL. An interceptor stamps ACM, authorization, mobile, region and project-scope headers on
 * each request, and a SessionTokenAuthenticator with the SESSION token type handles 401 replies.
 * The region set at construction selects both the ACM service name and whether the region header
 * is sent; subclasses read it through the protected field.
 */
package app.network;

import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;
import app.util.AppUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.GeoRegion;
import com.evrinex.bim.docs.data.model.auth.TokenType;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Network configuration for service APIs
 */
public class SessionNetworkConfig extends ServiceFactory.BaseClientConfig {

    private final SettingsRepository settings;
    private final TokenRefresher tokenStore;
    protected final GeoRegion region;

    public SessionNetworkConfig(final SettingsRepository settings, TokenRefresher tokenStore, GeoRegion region) {
        this.settings = settings;
        this.tokenStore = tokenStore;
        this.region = region;
    }

    private TokenType getSessionTokenType() {
        return TokenType.SESSION;
    }

    @Override
    @NonNull
    public String getBaseUrl() {
        return settings.getBaseUrlForgeApi();
    }

    @Nullable
    @Override
    public Authenticator createAuthenticator() {
        return new SessionTokenAuthenticator(tokenStore, getSessionTokenType());
    }

    @NonNull
    @Override
    public OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder().addInterceptor(this::interceptRequest);
    }

    /**
     * Wraps raw bytes as a text/plain request body.
     */
    public static RequestBody createTextBody(byte[] textBytes) {
        return RequestBody.create(MediaType.parse("text/plain"), textBytes);
    }

    private Response interceptRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request modified = addAuthHeaders(request);

        return chain.proceed(modified);
    }

    @NonNull
    public Request addAuthHeaders(Request request) {
        Request.Builder builder = request.newBuilder();
        // A namespace the caller already set wins; otherwise the current environment's ACM service
        // name for the region is used.
        if (AppUtils.isNullOrEmpty(request.header("x-ads-acm-namespace"))) {
            builder.header("x-ads-acm-namespace",
                           ApiEnvironment.environment.getAcmServiceName(region));
        }
        builder.header("x-ads-acm-check-groups", "true");
        // The value comes from the token store at send time, so later requests pick up a token the
        // authenticator refreshed.
        builder.header("Authorization", tokenStore.getAuthorizationHeaderNow(getSessionTokenType()));
        builder.header("from-mobile", "true");
        builder.method(request.method(), request.body());
        // addHeader appends, so a request that already has x-ads-region ends up with two values;
        // only EMEA sends it.
        if (region == GeoRegion.EMEA) { builder.addHeader("x-ads-region", region.getValue()); }
        final String scopes = settings.getSelectedProjectScope();
        // Scopes are sent only when a project scope is selected; null or empty skips the header.
        if (!AppUtils.isNullOrEmpty(scopes)) {
            builder.header("x-ads-acm-scopes", scopes);
        }

        return builder.build();
    }
}
