/*
 * Extends the base list view with a call that pushes the selected item ids to the screen.
 */
package app.selectablelist;

import com.evrinex.bim.docs.data.model.Selectable;

import java.util.List;

public interface SelectableListView<S extends Selectable> extends com.evrinex.bim.docs.ui.base.selectablelist.SelectableListView<S> {

    void showSelectedIds(List<String> selectedIds);
}
