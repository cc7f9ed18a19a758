/*
 * Extends the selectable list view with a callback that receives the select-all toggle's checked
 * state.
 */
package app.filter;

import app.selectablelist.SelectableListView;

import com.evrinex.bim.docs.data.model.Selectable;

public interface SelectableCallback<S extends Selectable> extends SelectableListView<S> {
    void onSelectAllToggled(boolean isChecked);
}
