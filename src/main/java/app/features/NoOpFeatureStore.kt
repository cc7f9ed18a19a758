/*
 * Implements FeatureStore without any storage. Writes are dropped and reads always return an empty
 * map. context builds a fixed AppContext of empty strings, zero timings, the OTHER network and
 * device types, a user with no fields, NOT_GRANTED consent and no feature data.
 */
package app.features

import appcontext.AppContext
import app.device.DeviceInfo
import appcontext.NetworkInfo
import appcontext.NetworkType2
import appcontext.SdkState
import appcontext.TimingInfo
import user.model.UserInfo
import consent.ConsentStatus

internal class NoOpFeatureStore : FeatureStore {
    override fun getFeature(feature: String): Map<String, Any> {
        return emptyMap()
    }

    /**
     * Discards the map, so a later getFeature for the same key still returns an empty map.
     */
    override fun putFeature(feature: String, context: Map<String, Any>) {}

    /**
     * A new instance is built on each access; SdkState is reported as true with version 0.
     */
    override val context: AppContext get() {
        return AppContext(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                TimingInfo(0, 0, 0, 0),
                SdkState(true, 0),
                NetworkInfo(
                    NetworkInfo.Type.NETWORK_OTHER,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                ),
                DeviceInfo(
                    "",
                    "",
                    "",
                    NetworkType2.OTHER,
                    "",
                    "",
                    "",
                    "",
                    ""
                ),
                UserInfo(null, null, null, emptyMap()),
            ConsentStatus.NOT_GRANTED,
                emptyMap()
        )
    }
}
