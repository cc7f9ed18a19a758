/*
 * Moshi-mapped data classes mirror a JSON viewer-state object: the selected objects, camera
 * viewport, render options, cutplanes and a global offset. Every property is nullable, so a
 * missing key or a JSON null decodes to null instead of failing. Properties typed Any? take
 * whatever Moshi's generic decoding produces, such as Double for numbers or Map for objects.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class ViewerState(
    @Json(name = "seedURN") val seedURN: String?,
    @Json(name = "objectSet") val objectSet: List<ObjectSet?>?,
    @Json(name = "viewport") val viewport: Viewport?,
    @Json(name = "renderOptions") val renderOptions: RenderOptions?,
    @Json(name = "cutplanes") val cutplanes: List<Any?>?,
    @Json(name = "globalOffset") val globalOffset: GlobalOffset?,
    @Json(name = "attributesVersion") val attributesVersion: Any?
) {
  /**
   * The id, isolated and hidden lists are untyped, so callers must check element types before use.
   */
  data class ObjectSet(
      @Json(name = "id") val id: List<Any?>?,
      @Json(name = "idType") val idType: String?,
      @Json(name = "isolated") val isolated: List<Any?>?,
      @Json(name = "hidden") val hidden: List<Any?>?,
      @Json(name = "explodeScale") val explodeScale: Any?
  )

  /**
   * The eye, target and pivotPoint entries are held as strings, so callers must parse them before
   * doing any vector math.
   */
  data class Viewport(
      @Json(name = "name") val name: String?,
      @Json(name = "eye") val eye: List<String?>?,
      @Json(name = "target") val target: List<String?>?,
      @Json(name = "up") val up: List<Any?>?,
      @Json(name = "worldUpVector") val worldUpVector: List<Any?>?,
      @Json(name = "pivotPoint") val pivotPoint: List<String?>?,
      @Json(name = "distanceToOrbit") val distanceToOrbit: Any?,
      @Json(name = "aspectRatio") val aspectRatio: Any?,
      @Json(name = "projection") val projection: String?,
      @Json(name = "isOrthographic") val isOrthographic: Boolean?,
      @Json(name = "orthographicHeight") val orthographicHeight: Any?
  )

  /**
   * The nested classes below group lighting, tone mapping and display toggles.
   */
  data class RenderOptions(
      @Json(name = "environment") val environment: String?,
      @Json(name = "ambientOcclusion") val ambientOcclusion: AmbientOcclusion?,
      @Json(name = "toneMap") val toneMap: ToneMap?,
      @Json(name = "appearance") val appearance: Appearance?
  ) {
    data class AmbientOcclusion(
        @Json(name = "enabled") val enabled: Boolean?,
        @Json(name = "radius") val radius: Any?,
        @Json(name = "intensity") val intensity: Any?
    )

    data class ToneMap(
        @Json(name = "method") val method: Any?,
        @Json(name = "exposure") val exposure: Any?,
        @Json(name = "lightMultiplier") val lightMultiplier: Double?
    )

    data class Appearance(
        @Json(name = "ghostHidden") val ghostHidden: Boolean?,
        @Json(name = "ambientShadow") val ambientShadow: Boolean?,
        @Json(name = "antiAliasing") val antiAliasing: Boolean?,
        @Json(name = "progressiveDisplay") val progressiveDisplay: Boolean?,
        @Json(name = "swapBlackAndWhite") val swapBlackAndWhite: Boolean?,
        @Json(name = "displayLines") val displayLines: Boolean?,
        @Json(name = "displayPoints") val displayPoints: Boolean?
    )
  }

  /**
   * Each coordinate is Any?, so a numeric value arrives as whatever Moshi decodes rather than a
   * typed number.
   */
  data class GlobalOffset(
      @Json(name = "x") val x: Any?,
      @Json(name = "y") val y: Any?,
      @Json(name = "z") val z: Any?
  )
}
