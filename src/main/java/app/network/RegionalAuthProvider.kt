/*
 * Returns the EMEA token service when the current region is EMEA and the US one for every other
 * region, reading the region on each call.
 */
package app.network

import app.assignee.GeoRegionProvider
import com.evrinex.bim.docs.data.model.GeoRegion

open class RegionalAuthProvider(
        private val mAuthenticationUs: TokenService,
        private val mAuthenticationEmea: TokenService,
        private val mGeoRegionProvider: GeoRegionProvider) {

    open fun getAuthForRegion(): TokenService {
        return when (mGeoRegionProvider.getRegion()) {
            GeoRegion.EMEA -> mAuthenticationEmea
            else -> mAuthenticationUs
        }
    }
}
