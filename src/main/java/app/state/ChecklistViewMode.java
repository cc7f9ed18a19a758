package app.state;

import app.modal.SelectionState;

import R.ListMode;

/**
 * Selection state of the checklist view: either an item id is selected or nothing is.
 */
public class ChecklistViewMode implements SelectionState {

    /**
     * Holds a sentinel string when nothing is selected; isSelected compares against the same
     * literal, so the two must stay identical.
     */
    private final String selectedId;
    private final ListMode selectionOrigin;

    public ChecklistViewMode() {
        this("$$$_NO_SELECTION");
    }

    public ChecklistViewMode(String checklist) {
        this.selectedId = checklist;
        // The one-argument form fixes the origin to LIST.
        this.selectionOrigin = ListMode.LIST;
    }

    public ChecklistViewMode(String checklist, ListMode origin) {
        this.selectedId = checklist;
        this.selectionOrigin = origin;
    }

    @Override
    public boolean isSelected() {
        return !"$$$_NO_SELECTION".equals(selectedId);
    }

    @Override
    public String getSelectionId() {
        return selectedId;
    }

    @Override
    public ListMode getMode() {
        return selectionOrigin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass instance never equals an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ChecklistViewMode state = (ChecklistViewMode) o;

        // Only the id is compared: two states with the same id but different origins are equal,
        // and hashCode hashes the same id to stay consistent.
        return selectedId.equals(state.selectedId);

    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public int hashCode() {
        return selectedId.hashCode();
    }

    @Override
    public String toString() {
        return String.format("Mode: ChecklistViewMode Selected ID: %s Selection origin: %s", selectedId, getMode());
    }
}
