package app.network;

import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;
import app.util.AppUtils;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.GeoRegion;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Derivative service config for the v3 api
 */
public class DerivativeConfig extends SessionNetworkConfig {

    public DerivativeConfig(final SettingsRepository settings, final TokenRefresher tokenStore, GeoRegion region) {
        super(settings, tokenStore, region);
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        // Only US uses the root path; every other region, EMEA included, goes to the eu path. Both
        // keep the trailing slash Retrofit requires of a base URL. The host is the app's API base URL.
        if (region == GeoRegion.US) {
            return super.getBaseUrl() + "/derivativeservice/v3/";
        }
        return super.getBaseUrl() + "/derivativeservice/v3/regions/eu/";
    }

    @Override
    public Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create(AppUtils.getExposedAutoValueGson());
    }
}
