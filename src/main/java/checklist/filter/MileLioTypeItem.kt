/*
 * Wraps a template type as a selectable entry titled by its nameResId() string resource, or an
 * empty string when resources are null.
 */
package checklist.filter

import android.content.res.Resources

import com.evrinex.bim.docs.data.model.milelio.MileLioTypeEnum
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable

class MileLioTypeItem(type: MileLioTypeEnum) :
    EntitySelectable<MileLioTypeEnum>(type, null) {

    override fun getDisplayTitle(resources: Resources?): String {
        return resources?.getString(entity.nameResId()) ?: ""
    }
}
