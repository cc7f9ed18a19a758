/*
 * A parcelable sheet reference that Moshi reads from JSON. It exposes its name and GUID through
 * SheetInfo.
 */
package com.evrinex.rfi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import app.issue.model.SheetInfo

@Parcelize
data class RfiSheetMetadata(
    @param:Json(name = "sheetName") val sheetName: String?,
    @param:Json(name = "sheetGuid") val sheetGuid: String?,
    @param:Json(name = "is3D") val is3D: Boolean? = false,
) : SheetInfo, Parcelable {

    /**
     * A null field becomes an empty string, so callers using SheetInfo never receive null.
     */
    override fun sheetGuid(): String {
        return sheetGuid ?: ""
    }

    override fun sheetName(): String {
        return sheetName ?: ""
    }

}
