package customattribute.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.issues.field.BribeRiaDetailsPresenter
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping

/**
 * Base for custom attribute rows. Subclasses that override bind must call super so the enabled
 * state gets applied.
 */
abstract class AttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds data to a view holder
     *
     * @param data             [CustomAttributeDefinitionAndMapping]
     * @param presenter        [BribeRiaDetailsPresenter]
     * @param isUpdateAllowed  Whether to allow or disallow the update process
     */
    open fun bind(
        data: CustomAttributeDefinitionAndMapping,
        presenter: BribeRiaDetailsPresenter,
        isUpdateAllowed: Boolean
    ) {
        // Runs before subclass binding, so overrides that call super first already see the enabled
        // state set.
        setUpdateAllowed(isUpdateAllowed)
    }

    /**
     * Mark view enabled or disabled dependent on update allowed value
     *
     * @param isUpdateAllowed Input update allowance
     */
    abstract fun setUpdateAllowed(isUpdateAllowed: Boolean)
}
