/*
 * Maps checklist signature states between a display string resource, a numeric id and the string
 * the server sends. The companion's two lookups turn an id or a server string back into a
 * constant, returning null when nothing matches.
 */
package com.evrinex.bim.docs.data.model.checklistsignature

import androidx.annotation.StringRes
import app.ids.StringIds

enum class ChecklistSignatureStatus(
    @StringRes val nameResId: Int,
    val id : Int,
    val serverValue : String
) {
    PENDING(StringIds.signaturePending, 8000, "Pending"),
    SIGNED(StringIds.signatureSigned, 8001, "Signed"),
    REQUIRED(StringIds.required, 8002, "Required"),
    NO_SIGNATURES(StringIds.noSignatures, 8003, "None");

    companion object {
        @JvmStatic
        fun from(id: Int?): ChecklistSignatureStatus? {
            // A null id matches no constant, so it yields null; from(8001) gives SIGNED.
            return values().find {
                it.id == id
            }
        }

        @JvmStatic
        fun from(checklistSignatureStatus: String): ChecklistSignatureStatus? {
            // Matching is exact and case-sensitive, so "signed" returns null.
            val checklistServerValue = when(checklistSignatureStatus) {
                PENDING.serverValue -> PENDING
                SIGNED.serverValue -> SIGNED
                REQUIRED.serverValue -> REQUIRED
                NO_SIGNATURES.serverValue -> NO_SIGNATURES
                else -> null
            }
            return checklistServerValue
        }
    }
}
