package app.util;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.GeoRegion;

import app.prefs.SettingsRepository;
import okhttp3.HttpUrl;

/**
 * Base URLs of the sign-in and token endpoints. The host comes from the app's own setting
 * (FeatureFlag.BASE_URL_FORGE_API, seeded from the bundled config); every region is served from
 * that host, the regional APIs carry the region in their paths.
 */
public class AuthUrlUtils {

    private AuthUrlUtils() {
    }

    /**
     * Base URL of the sign-in page, e.g. base + "/signin?agent=mobile".
     */
    @NonNull
    public static String getBaseUrl(SettingsRepository settings, GeoRegion region) {
        return settings.getBaseUrlForgeApi();
    }

    /**
     * Base URL of the token service (token, refresh and revoke calls).
     */
    @NonNull
    public static String getAuthBaseUrl(SettingsRepository settings, GeoRegion region) {
        return settings.getBaseUrlForgeApi();
    }

    /**
     * The same URL (path, query and fragment kept) with scheme, host and port taken from base.
     * A base that is no http(s) URL leaves the URL as it is.
     */
    @NonNull
    public static HttpUrl replaceBaseUrl(@NonNull HttpUrl url, String base) {
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        if (baseUrl == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build();
    }
}
