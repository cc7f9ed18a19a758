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
public class SelectionMode2 implements SelectionState, ViewerSelection {

    public static final SelectionMode2 none = new SelectionMode2(Mode.NONE);
    public static final SelectionMode2 issueUnselect = new SelectionMode2(Mode.ISSUE_UNSELECT);

    public static final SelectionMode2 sheetsList = new SelectionMode2(Mode.SHEETS_LIST);

    public static final SelectionMode2 modelBrowser = new SelectionMode2(Mode.MODEL_BROWSER);
    public static final SelectionMode2 modelPartProperties = new SelectionMode2(Mode.MODEL_PART_PROPERTIES);
    public static final SelectionMode2 markupsList = new SelectionMode2(Mode.MARKUPS_LIST);

    public static final SelectionMode2 createMarkup = new SelectionMode2(Mode.CREATE_MARKUP);
    public static final SelectionMode2 editMarkup = new SelectionMode2(Mode.EDIT_MARKUP);
    public static final SelectionMode2 selectPushpinLocation =
            new SelectionMode2(Mode.SELECT_PUSHPIN_LOCATION);

    public static final SelectionMode2 selectRfiPushpinLocation =
            new SelectionMode2(Mode.SELECT_RFI_PUSHPIN_LOCATION);

    public static final SelectionMode2 createRfi = new SelectionMode2(Mode.CREATE_RFI);

    public static final SelectionMode2 issues = new SelectionMode2(Mode.ISSUES);
    public static final SelectionMode2 rfis = new SelectionMode2(Mode.RFIS);
    public static final SelectionMode2 fieldIssues = new SelectionMode2(Mode.FIELD_ISSUES);

    public static final SelectionMode2 measurement = new SelectionMode2(Mode.MEASUREMENT);
    public static final SelectionMode2 levels = new SelectionMode2(Mode.LEVELS);

    @NonNull
    private final Mode mode;
    private final String selectedId;

    private final boolean isList;

    @NonNull
    private final ListMode selectionOrigin;

    /**
     * Uses the "$$$_NO_SELECTION" sentinel as the id, so isSelected returns false.
     */
    public SelectionMode2(@NonNull Mode mode) {
        this(mode, "$$$_NO_SELECTION");
    }

    public SelectionMode2(@NonNull Mode mode, @NonNull String selectedId) {
        this(mode, selectedId, true);
    }

    /**
     * The single-argument and origin-only forms use the sentinel id and isList true; forms without
     * an origin use ListMode.NONE.
     */
    public SelectionMode2(@NonNull Mode mode, @NonNull ListMode selectionOrigin) {
        this(mode, "$$$_NO_SELECTION", true, selectionOrigin);
    }

    public SelectionMode2(@NonNull Mode mode, @NonNull String selectedId, boolean isList) {
        this(mode, selectedId, isList, ListMode.NONE);
    }

    public SelectionMode2(@NonNull Mode mode, @NonNull String selectedId, boolean isList,
                          @NonNull ListMode selectionOrigin) {
        this.mode = mode;
        this.selectedId = selectedId;
        this.isList = isList;
        this.selectionOrigin = selectionOrigin;
    }

    @Override
    public boolean isSelected() {
        // The sentinel string, not null, means no selection, so selectedId must never be null.
        return !"$$$_NO_SELECTION".equals(selectedId);
    }

    @Override
    @NotNull
    public String role() {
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

    @NonNull
    @Override
    public ListMode getMode() {
        return selectionOrigin;
    }

    public Mode getMode2() {
        return mode;
    }

    /**
     * Uses the same four fields as equals, so both must change together. int arithmetic wraps on
     * overflow; Boolean hashes to 1231 for true and 1237 for false.
     */
    @Override
    public int hashCode() {
        return (((mode.hashCode() ^ 1000003)
                * 1000003 ^ selectedId.hashCode())
                * 1000003 ^ Boolean.valueOf(isList).hashCode())
                * 1000003 ^ selectionOrigin.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SelectionMode2)) {
            return false;
        }

        SelectionMode2 otherMode = (SelectionMode2) object;
        return Objects.equals(otherMode.mode, mode) &&
                Objects.equals(otherMode.selectedId, selectedId) &&
                Objects.equals(Boolean.valueOf(otherMode.isList), Boolean.valueOf(isList)) &&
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
        return getSelectionId();
    }

    /**
     * Constructors without an explicit origin use ListMode.NONE, so those instances are always
     * locked.
     */
    @Override
    public boolean isLocked() {
        // Locked for the MARKER, NONE and CHECKLIST_ITEM origins.
        return getMode() == (ListMode.MARKER) || getMode() == (ListMode.NONE)
                || getMode() == ListMode.CHECKLIST_ITEM;
    }

    /**
     * Constants such as none and issues wrap these values; DRAG_PIN_FROM_ISSUE_VIEW and
     * CREATE_ISSUE have none.
     */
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
