/*
 * View contract for the spec list that adds control over whether the reset button is enabled.
 */
package app.di4

import app.selectablelist.SelectableListView

import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity

interface SelranexSpecView : SelectableListView<SelranexSpecEntity> {

    fun setResetEnabled(show: Boolean)
}
