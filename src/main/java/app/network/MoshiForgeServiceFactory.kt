/*
 * Passes preferences, token refresher and region unchanged to SessionNetworkConfig and supplies,
 * as its converter factory, a Moshi converter built from AppUtils.createMoshi.
 */
package app.network

import com.evrinex.bim.docs.data.model.GeoRegion
import app.prefs.SettingsRepository
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory
import app.sync.TokenRefresher
import app.util.AppUtils

class MoshiForgeServiceFactory(
    appPreferencesProvider: SettingsRepository?,
    tokenManager: TokenRefresher?,
    geoRegion: GeoRegion?
) : SessionNetworkConfig(appPreferencesProvider, tokenManager, geoRegion) {
    override fun createConverterFactory(): Converter.Factory? =
        MoshiConverterFactory.create(AppUtils.createMoshi())
}
