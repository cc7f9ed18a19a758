/*
 * Wraps a signature status as a selectable list entry whose title is the status's string resource,
 * or an empty string when no Resources are given.
 */
package checklist.filter

import android.content.res.Resources

import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureStatus
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable

class ChecklistSignatureItem(signatureStatus: ChecklistSignatureStatus) :
    EntitySelectable<ChecklistSignatureStatus>(signatureStatus, null) {
    override fun getDisplayTitle(resources: Resources?): String {
        return resources?.getString(entity.nameResId) ?: ""
    }
}
