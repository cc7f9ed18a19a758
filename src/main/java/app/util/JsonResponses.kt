/*
 * Reads the first string of a JSON string array with Moshi, and writes locations as a Gson JSON
 * array passed through toBase64.
 */
package app.util

import com.evrinex.bim.docs.data.model.location2d.LmvLocation2D
import com.squareup.moshi.Types

object JsonResponses {

  @JvmStatic
  fun parseFirstString(jsonResponse: String): String? {
    val moshi = AppUtils.createMoshi()
    val type = Types.newParameterizedType(MutableList::class.java, String::class.java)
    val listAdapter = moshi.adapter<List<String>>(type)
    val list = listAdapter.fromJson(jsonResponse)
    // An empty array gives null, while a JSON null input leaves list null and the !! throws.
    return if (list?.size!! > 0) list?.get(0) else null
  }

  @JvmStatic
  fun serializeLocations(list: MutableList<LmvLocation2D>): String {
    val gson = AppUtils2.getGson()
    val asMap = gson.toJsonTree(list).getAsJsonArray().toString()
    return asMap.toBase64()
  }
}
