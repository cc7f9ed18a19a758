/*
 * Hands out the EMEA BimDocsService only when the current region is EMEA, otherwise the US one;
 * the region is looked up again on every call.
 */
package app.network

import app.assignee.GeoRegionProvider
import com.evrinex.bim.docs.data.model.GeoRegion

open class RegionalForgeService(
        private val mForgeServiceUs: BimDocsService,
        private val mForgeServiceEmea: BimDocsService,
        private val mGeoRegionProvider: GeoRegionProvider) {

    open fun getForgeServiceForRegion(): BimDocsService {
        return when (mGeoRegionProvider.getRegion()) {
            GeoRegion.EMEA -> mForgeServiceEmea
            else -> mForgeServiceUs
        }
    }
}
