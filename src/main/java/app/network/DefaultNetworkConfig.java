package app.network;

import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;
import app.util.AppUtils;

import com.evrinex.bim.docs.data.model.GeoRegion;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network configuration for service APIs
 */
public class DefaultNetworkConfig extends SessionNetworkConfig {

    public DefaultNetworkConfig(final SettingsRepository settings, TokenRefresher tokenStore, GeoRegion region) {
        super(settings, tokenStore, region);
    }

    /**
     * Headers and authenticator come from SessionNetworkConfig. The v2 issue models carry no
     * Expose annotations, so the parsing Gson keeps every field.
     */
    @Override
    public Converter.Factory createConverterFactory() {
        return GsonConverterFactory.create(AppUtils.getAutoValueGson());
    }
}
