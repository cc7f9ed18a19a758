/*
 * Immutable value for the viewer's state: a Mode, a selected id where the string
 * "$$$_NO_SELECTION" means none, a list flag and a ListMode origin. Shared constants cover the
 * modes without a selection, and the constructors chain to the four-argument one, filling in the
 * sentinel id, true for the list flag and ListMode.NONE. The SelectionState and ViewerSelection
 * methods read these fields: selection tests compare the id with the sentinel, role is the Mode
 * name, label is the id and isLocked depends on the origin. equals and hashCode use all four
 * fields.
 */
package app.state;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.issue.model.ViewerSelection;
import app.modal.SelectionState;
import R.ListMode;

/**
 * Describes the current state of our viewer.
 */
public class ViewerMode implements SelectionState, ViewerSelection {

    /**
     * Value equality means new ViewerMode(Mode.NONE) equals none, so comparing with == can miss
     * equal instances.
     */
    public static final ViewerMode none = new ViewerMode(Mode.NONE);
    public static final ViewerMode issueUnselect = new ViewerMode(Mode.ISSUE_UNSELECT);

    public static final ViewerMode sheetsList = new ViewerMode(Mode.SHEETS_LIST);

    public static final ViewerMode modelBrowser = new ViewerMode(Mode.MODEL_BROWSER);
    public static final ViewerMode modelPartProperties = new ViewerMode(Mode.MODEL_PART_PROPERTIES);
    public static final ViewerMode markupsList = new ViewerMode(Mode.MARKUPS_LIST);

    public static final ViewerMode createMarkup = new ViewerMode(Mode.CREATE_MARKUP);
    public static final ViewerMode editMarkup = new ViewerMode(Mode.EDIT_MARKUP);
    public static final ViewerMode selectPushpinLocation =
            new ViewerMode(Mode.SELECT_PUSHPIN_LOCATION);

    public static final ViewerMode selectRfiPushpinLocation =
            new ViewerMode(Mode.SELECT_RFI_PUSHPIN_LOCATION);

    public static final ViewerMode createRfi = new ViewerMode(Mode.CREATE_RFI);

    public static final ViewerMode issues = new ViewerMode(Mode.ISSUES);
    public static final ViewerMode rfis = new ViewerMode(Mode.RFIS);
    public static final ViewerMode fieldIssues = new ViewerMode(Mode.FIELD_ISSUES);

    public static final ViewerMode measurement = new ViewerMode(Mode.MEASUREMENT);
    public static final ViewerMode levels = new ViewerMode(Mode.LEVELS);

    @NonNull
    private final Mode mode;
    private final String selectedId;

    /**
     * true from every shorter constructor; only the three- and four-argument ones can set false.
     */
    private final boolean isList;

    @NonNull
    private final ListMode selectionOrigin;

    public ViewerMode(@NonNull Mode mode) {
        // One-argument form: no selection, list flag true, origin NONE.
        this(mode, "$$$_NO_SELECTION");
    }

    public ViewerMode(@NonNull Mode mode, @NonNull String selectedId) {
        this(mode, selectedId, true);
    }

    public ViewerMode(@NonNull Mode mode, @NonNull ListMode selectionOrigin) {
        this(mode, "$$$_NO_SELECTION", true, selectionOrigin);
    }

    public ViewerMode(@NonNull Mode mode, @NonNull String selectedId, boolean isList) {
        this(mode, selectedId, isList, ListMode.NONE);
    }

    public ViewerMode(@NonNull Mode mode, @NonNull String selectedId, boolean isList,
                          @NonNull ListMode selectionOrigin) {
        this.mode = mode;
        this.selectedId = selectedId;
        this.isList = isList;
        this.selectionOrigin = selectionOrigin;
    }

    @Override
    public boolean isSelected() {
        // A null id also counts as selected, since the sentinel's equals returns false for null.
        return !"$$$_NO_SELECTION".equals(selectedId);
    }

    @Override
    @NotNull
    public String role() {
        // Renaming a Mode constant changes this string.
        return mode.name();
    }

    @Override
    public boolean isActive() {
        return isSelected();
    }

    @Override
    public String getSelectionId() {
        return this.selectedId;
    }

    /**
     * Returns the selection origin, not the Mode; getMode2 gives the Mode.
     */
    @NonNull
    @Override
    public ListMode getMode() {
        return selectionOrigin;
    }

    public Mode getMode2() {
        return mode;
    }

    @Override
    public int hashCode() {
        // Multiply-and-xor over the same four fields equals compares, so equal values hash alike;
        // a null selectedId would throw here.
        return (((mode.hashCode() ^ 1000003)
                * 1000003 ^ selectedId.hashCode())
                * 1000003 ^ Boolean.valueOf(isList).hashCode())
                * 1000003 ^ selectionOrigin.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ViewerMode)) {
            return false;
        }

        ViewerMode otherMode = (ViewerMode) object;
        return Objects.equals(otherMode.mode, mode) &&
                Objects.equals(otherMode.selectedId, selectedId) &&
                otherMode.isList == isList &&
                Objects.equals(otherMode.selectionOrigin, selectionOrigin);
    }

    @Override
    public String toString() {
        return String.format("Mode: %s Selected ID: %s Is list: %s Selection origin: %s",
                mode,
                selectedId,
                isList,
                selectionOrigin
        );
    }

    @NotNull
    @Override
    public String label() {
        // Gives the sentinel string when nothing is selected.
        return getSelectionId();
    }

    @Override
    public boolean isLocked() {
        // Example: every constant has origin NONE and so is locked; an instance built with another
        // origin is unlocked unless that origin is MARKER or CHECKLIST_ITEM.
        return getMode() == (ListMode.MARKER) || getMode() == (ListMode.NONE)
                || getMode() == ListMode.CHECKLIST_ITEM;
    }

    public enum Mode {
        NONE,
        ISSUE_UNSELECT,
        ISSUES,
        RFIS,
        FIELD_ISSUES,
        MARKUPS_LIST,
        SHEETS_LIST,
        MODEL_BROWSER,
        MODEL_PART_PROPERTIES,
        CREATE_MARKUP,
        EDIT_MARKUP,
        SELECT_PUSHPIN_LOCATION,
        SELECT_RFI_PUSHPIN_LOCATION,
        DRAG_PIN_FROM_ISSUE_VIEW,
        CREATE_ISSUE,
        MEASUREMENT, LEVELS,
        CREATE_RFI
    }
}
