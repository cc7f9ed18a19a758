/*
 * Lists the workflow states of a selranex item, each pairing a lowercase string id such as "sbc-1"
 * with a title string resource that getDisplayText resolves through the given Context.
 */
package com.evrinex.bim.docs.data.model.selranex

import android.content.Context
import androidx.annotation.StringRes
import app.res.ResourceIds

enum class SelranexState(
    val id: String,
    @StringRes val titleStringResId: Int
) {
    DRAFT("draft", ResourceIds.selranex_draft),
    SBC1("sbc-1", ResourceIds.selranex_state_sbc_1),
    MGR1("mgr-1", ResourceIds.selranex_state_mgr_1),
    REV("rev", ResourceIds.selranex_state_rev),
    MGR2("mgr-2", ResourceIds.selranex_state_mgr_2),
    SBC2("sbc-2", ResourceIds.selranex_state_sbc_2),
    VOID("void", ResourceIds.selranex_void);

    fun getDisplayText(context: Context): String = context.getString(titleStringResId)
}
