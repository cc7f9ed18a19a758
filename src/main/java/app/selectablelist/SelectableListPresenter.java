/*
 * Keeps the set of selected items and their ids for a selectable list, seeds it from the subject's
 * current value, toggles it on item clicks, and pushes the ids to the view when one is attached.
 * On confirm or filter apply the selection is emitted to the subject as a new list, and filter
 * apply also sets the filter state.
 */
package app.selectablelist;

import logging.Logger;

import app.state.FilterModel;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.base.subject.SubjectInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SelectableListPresenter<S extends Selectable,
        T extends SubjectInterface<List<S>>,
        V extends SelectableListView<S>> extends
        com.evrinex.bim.docs.ui.base.selectablelist.SelectableListPresenter<S, V> {
    protected final FilterModel tracker;
    private final T subject;
    private Set<S> selectedItems = new HashSet<>();
    protected List<String> selectedIds = new ArrayList<>();

    public SelectableListPresenter(T subject, FilterModel tracker) {
        this.subject = subject;
        this.tracker = tracker;
    }

    protected S findItemById(String itemId) {
        // Linear search over the selected items only; a missing id is logged and gives null.
        for (S item : selectedItems) {
            if (itemId.equals(item.getId())) {
                return item;
            }
        }
        Logger.e("Failed getItemById %s", itemId);
        return null;
    }

    protected Set<S> getSelectedItems() {
        return selectedItems;
    }

    public boolean applyFilter() {
        emitSelection();
        tracker.setState(FilterModel.FilterState.FILTER_SELECTION);
        return true;
    }

    public void confirmSelection() {
        emitSelection();
    }

    private void emitSelection() {
        // Only a BaseSubject can receive the emitted list; any other subject type just logs an
        // error.
        if (subject instanceof BaseSubject) {
            ((BaseSubject) subject).emit(new ArrayList<>(selectedItems));
        } else {
            Logger.e("Using default onItemClicked without a BaseSubject, please override the method and implement");
        }
    }

    protected void clearSelection() {
        setSelectedItems(Collections.emptyList());
    }

    private List<String> collectSelectedIds() {
        List<String> selectedIds = new ArrayList<>();
        // The order of ids follows the set's iteration order.
        for (S serviceplan : selectedItems) {
            selectedIds.add(serviceplan.getId());
        }
        return selectedIds;
    }

    protected void refreshView() {
        if (isViewAttached()) {
            getMvpView().showSelectedIds(selectedIds);
        }
    }

    public void setSelectedItems(List<S> serviceplans) {
        // The input is copied into a new set, so later changes to the caller's list do not affect
        // the selection.
        selectedItems = new HashSet<>(serviceplans);
        selectedIds = collectSelectedIds();
        refreshView();
    }

    @Override
    public void handleSelection() {
        List<S> subjectItems = subject.getCurrentValue() != null
                ? subject.getCurrentValue() : null;
        // A null or empty current value keeps whatever selection was already held.
        if (subjectItems != null && subjectItems.size() > 0) {
            selectedItems = new HashSet<>(subjectItems);
        }
        selectedIds = collectSelectedIds();
        refreshView();
    }

    @Override
    public void onItemClicked(S item, Boolean isSelected) {
        if (item == null) {
            // A null item clears the whole selection.
            clearSelection();
        } else {
            // isSelected true means the item was already chosen, so the click removes it by id;
            // otherwise the click adds it.
            if (isSelected) {
                S existingItem = findItemById(item.getId());
                if (existingItem != null) {
                    selectedItems.remove(existingItem);
                    selectedIds.remove(existingItem.getId());
                }
            } else {
                selectedItems.add(item);
                selectedIds.add(item.getId());
            }
            refreshView();
        }
    }
}
