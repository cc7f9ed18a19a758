/*
 * Chooses between the EMEA and US viewing archive services by the region reported at call time;
 * any region other than EMEA falls back to US.
 */
package app.network

import app.assignee.GeoRegionProvider
import com.evrinex.bim.docs.data.model.GeoRegion

open class RegionalDerivativeService(
        private val mDerivativeServiceV3Us: ViewingArchiveService,
        private val mDerivativeServiceV3Emea: ViewingArchiveService,
        private val mGeoRegionProvider: GeoRegionProvider) {

    open fun getDerivativeServiceForRegion(): ViewingArchiveService {
        return when (mGeoRegionProvider.getRegion()) {
            GeoRegion.EMEA -> mDerivativeServiceV3Emea
            else -> mDerivativeServiceV3Us
        }
    }
}
