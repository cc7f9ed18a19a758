/*
 * Picks one of two BimDocsApi instances on each call from the region GeoRegionProvider reports:
 * EMEA gets the EMEA service, and any other value gets the US one.
 */
package app.network

import app.assignee.GeoRegionProvider
import com.evrinex.bim.docs.data.model.GeoRegion

open class RegionalApiProvider(
    private val mMoshiForgeServiceUs: BimDocsApi,
    private val mMoshiForgeServiceEmea: BimDocsApi,
    private val mGeoRegionProvider: GeoRegionProvider
) {

    open fun getApi(): BimDocsApi {
        return when (mGeoRegionProvider.getGeoRegion()) {
            GeoRegion.EMEA -> mMoshiForgeServiceEmea
            else -> mMoshiForgeServiceUs
        }
    }
}
