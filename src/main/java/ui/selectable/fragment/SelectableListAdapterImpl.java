/*
 * Adapter that passes its constructor arguments straight to the base and changes only how the
 * empty row is bound.
 */
package ui.selectable.fragment;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;

import app.util.AppUtils2;

public class SelectableListAdapterImpl<S extends Selectable> extends SelectableListAdapter<S> {

    public SelectableListAdapterImpl(SelectableListAdapter.OnItemClickListener<S> listener, boolean initOption, boolean mTypeCheckbox) {
        super(listener, initOption, mTypeCheckbox);
    }

    @Override
    public void bindEmptyItem(ViewHolder holder, ListItem<S> item) {
        // The base binding runs first, so hiding the divider afterwards has the last word on its
        // visibility.
        super.bindEmptyItem(holder, item);
        // remove the divider line
        AppUtils2.setGone(holder.divider);
    }
}
