/*
 * Contract for reading and replacing key/value maps stored per feature, and for getting an
 * AppContext snapshot.
 */
package app.features

import appcontext.AppContext

internal interface FeatureStore {
    fun getFeature(feature: String): Map<String, Any>
    fun putFeature(feature: String, context: Map<String, Any>)
    val context: AppContext
}
