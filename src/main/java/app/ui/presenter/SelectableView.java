/*
 * List view contract that adds one call to enable or disable its action.
 */
package app.ui.presenter;

import app.selectablelist.SelectableListView;

import com.evrinex.bim.docs.data.model.Selectable;

public interface SelectableView<S extends Selectable> extends SelectableListView<S> {
    void setActionEnabled(boolean enabled);
}
