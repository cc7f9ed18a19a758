/*
 * Configures the shared session network setup for the OSS API: its own base path, a Moshi
 * converter, and auth headers limited to OSS URLs.
 */
package app.network

import app.prefs.SettingsRepository
import app.sync.TokenRefresher
import app.util.AppUtils
import com.evrinex.bim.docs.data.model.GeoRegion
import okhttp3.Request
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

class OssRetrofitService(
    appPreferencesProvider: SettingsRepository,
    tokenManager: TokenRefresher,
    geoRegion: GeoRegion
) : SessionNetworkConfig(appPreferencesProvider, tokenManager, geoRegion) {

    override fun getBaseUrl(): String {
        return super.getBaseUrl() + "/oss/"
    }

    override fun createConverterFactory(): Converter.Factory {
        return MoshiConverterFactory.create(AppUtils.createMoshi())
    }

    override fun addAuthHeaders(original: Request): Request {
        // Only URLs under the OSS base, e.g. base + "/oss/buckets", get auth headers; requests to
        // any other URL go out unchanged.
        return if (original.url.toUri().toString().startsWith(getBaseUrl()))
            super.addAuthHeaders(original)
        else
            original
    }

    companion object
}
