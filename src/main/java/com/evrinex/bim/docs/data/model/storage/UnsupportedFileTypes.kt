/*
 * Lists file types by MIME type, currently only FDX.
 */
package com.evrinex.bim.docs.data.model.storage

enum class UnsupportedFileTypes(val mimeType: String?) {
    FDX("application/vnd.autodesk.fdx")
}
