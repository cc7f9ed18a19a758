/*
 * Shows sheets in a 3D group and a 2D group, each under its own header, with a divider only when
 * both groups exist. setSheets turns entities into row objects sorted by the rank each row type
 * reports, and hands the old and new rows to ListDiff; the RecyclerView callbacks then read rows
 * by position. The selection is kept as a guid and redrawn by finding the row whose id matches.
 * Taps on sheet rows go to the SheetClickListener given at construction.
 */
package app.sheets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import app.res.ViewIds;
import app.util.ListDiff;
import com.dynatrace.android.callback.Callback;

public class SheetListAdapter extends RecyclerView.Adapter<SheetListAdapter.SheetViewHolder> {
    /**
     * Rows in display order, headers and divider included; index i is adapter position i.
     */
    private List<ListRow> rows = new ArrayList<>();
    private SheetClickListener listener;
    private String selectedGuid;


    public SheetListAdapter(SheetClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds one row per sheet plus at most three extra rows, hence capacity size + 3. Example: 2D
     * sheet A and 3D sheet B give A (rank 4), B (1), 2D header (3), divider (2), 3D header (0),
     * which sort to 3D header, B, divider, 2D header, A. Empty input yields no rows, not even
     * headers.
     */
    private List<ListRow> buildRows(List<SheetEntity> sheetEntities) {
        final List<ListRow> items = new ArrayList<>(sheetEntities.size() + 3);
        boolean has2D = false;
        boolean has3D = false;

        for (final SheetEntity sheet : sheetEntities) {
            if (sheet.is3DSheet()) {
                has3D = true;
            } else {
                has2D = true;
            }

            items.add(new SheetRow(sheet));
        }

        if (has2D) {
            items.add(new TwoDHeaderRow());
            if (has3D) {
                items.add(new DividerRow());
                items.add(new ThreeDHeaderRow());
            }
        } else if (has3D) {
            items.add(new ThreeDHeaderRow());
        }

        // Sort rank order: 3D header, 3D sheets, divider, 2D header, 2D sheets
        Collections.sort(items);
        return items;
    }

    /**
     * Notifies the first row whose id equals itemId; header and divider ids are null, so only
     * sheet rows can match. itemId must be non-null, which both callers ensure.
     */
    private void notifyItemChangedById(String itemId) {
        for (int i = 0; i < rows.size(); i++) {
            final ListRow row = rows.get(i);
            if (itemId.equals(row.id())) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Builds the sorted rows for the new sheets and passes them, with the current rows and this
     * adapter, to ListDiff.applyDiffToAdapter.
     */
    public void setSheets(List<SheetEntity> sheetEntities) {
        final List<ListRow> listItems = buildRows(sheetEntities);
        ListDiff.applyDiffToAdapter(rows, listItems, this);
    }

    @Override
    public void onBindViewHolder(SheetViewHolder holder, int position) {
        ListRow listItem = rows.get(position);
        switch (listItem.getType()) {
            case ViewTypes.HEADER:
                holder.titleView.setText(HeaderRow.getTitleRes((HeaderRow) listItem));
                break;
            case ViewTypes.SHEET:
                final SheetRow sheetRow = (SheetRow) listItem;
                holder.titleView.setText(SheetRow.getSheet(sheetRow).title());
                // The finally block keeps Callback.onClick_EXIT() paired with Callback.onClick_ENTER(v) even when the listener
                // throws.
                holder.container.setOnClickListener((v) -> {
                    Callback.onClick_ENTER(v);
                    try {
                        dispatchSheetClick(sheetRow, v);
                    } finally {
                        Callback.onClick_EXIT();
                    }
                });
                // Views are recycled, so selection is set to true or false on every bind, and the
                // click listener is replaced each time; otherwise a reused view could keep an old
                // highlight or target.
                holder.container.setSelected(SheetRow.getSheet(sheetRow).guid().equals(selectedGuid));
                break;
        }
    }

    @Override
    public SheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final int layoutId;

        switch (viewType) {
            case ViewTypes.HEADER:
                layoutId = LayoutIds.sheet_list_header;
                break;
            case ViewTypes.SHEET:
                layoutId = LayoutIds.sheet_list_item;
                break;
            default:
                layoutId = LayoutIds.sheet_list_divider;
                break;
        }

        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        final View view = layoutInflater.inflate(layoutId, parent, false);
        return new SheetViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        final ListRow row = rows.get(position);
        return row.getType();
    }

    private void clearSelectedGuid() {
        // The field is cleared before notifying, so the old row rebinds as unselected.
        final String oldSelectedGuid = selectedGuid;
        if (oldSelectedGuid != null) {
            selectedGuid = null;
            notifyItemChangedById(oldSelectedGuid);
        }
    }

    /**
     * Clears the old highlight before marking the new one; passing null only clears.
     */
    public void setSelectedGuid(String selectedGuid) {
        clearSelectedGuid();
        this.selectedGuid = selectedGuid;
        if (selectedGuid != null) {
            notifyItemChangedById(selectedGuid);
        }
    }

    private void dispatchSheetClick(SheetRow sheetRow, View view) {
        listener.onSheetClick(SheetRow.getSheet(sheetRow));
    }

    private static final class ViewTypes {
        static final int SHEET = 0;
        static final int HEADER = 1;
        static final int DIVIDER = 2;
    }

    static class SheetViewHolder extends RecyclerView.ViewHolder {
        /**
         * titleView is nullable because findViewById returns null when the inflated layout has no
         * view with that id; binding only writes it for header and sheet rows.
         */
        @Nullable TextView titleView; View container;

        public SheetViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private void bindViews() {
            titleView = itemView.findViewById(ViewIds.title);
            container =
                itemView.findViewById(ViewIds.container);
        }
    }

    public interface SheetClickListener {
        void onSheetClick(SheetEntity item);
    }

    private static class SheetRow implements ListRow {
        private SheetEntity sheet;

        private SheetRow(SheetEntity sheet) {
            this.sheet = sheet;
        }

        @Override
        public int sortRank() {
            // 3D sheets rank 1, right after the 3D header; 2D sheets rank 4, after the 2D header.
            return sheet.is3DSheet() ? 1 : 4;
        }

        @Override
        public int compareTo(@NonNull ListRow that) {
            // Two sheets of the same rank are ordered by title; all other pairs are ordered by
            // rank difference.
            if (sortRank() == that.sortRank() && (that instanceof SheetRow)) {
                return sheet.title().compareTo(((SheetRow) that).sheet.title());
            }

            return sortRank() - that.sortRank();
        }

        @Override
        public int getType() {
            return ViewTypes.SHEET;
        }

        @Override
        public String id() {
            return sheet.guid();
        }

        static SheetEntity getSheet(SheetRow sheetRow) {
            return sheetRow.sheet;
        }
    }

    private static class TwoDHeaderRow extends HeaderRow {
        private TwoDHeaderRow() {
            super(ResourceIds2.sheets_header_2d);
        }

        @Override
        public int sortRank() {
            return 3;
        }
    }

    private static class ThreeDHeaderRow extends HeaderRow {
        private ThreeDHeaderRow() {
            super(ResourceIds2.sheets_header_3d);
        }

        @Override
        public int sortRank() {
            return 0;
        }
    }

    private static class DividerRow implements ListRow {
        @Override
        public int compareTo(@NonNull ListRow that) {
            return sortRank() - that.sortRank();
        }

        @Override
        public int sortRank() {
            return 2;
        }

        @Override
        public int getType() {
            return ViewTypes.DIVIDER;
        }

        @Override
        public String id() {
            return null;
        }
    }

    /**
     * Header row titled by a string resource; subclasses only choose the title and the rank. Its
     * id is null, so selection never targets a header.
     */
    private static abstract class HeaderRow implements ListRow {
        private
        @StringRes
        int titleRes;

        private HeaderRow(@StringRes int titleRes) {
            this.titleRes = titleRes;
        }

        @Override
        public int compareTo(@NonNull ListRow that) {
            return sortRank() - that.sortRank();
        }

        @Override
        public int getType() {
            return ViewTypes.HEADER;
        }

        @Override
        public String id() {
            return null;
        }

        static int getTitleRes(HeaderRow headerRow) {
            return headerRow.titleRes;
        }
    }

    /**
     * sortRank fixes the order in buildRows, getType picks the view type, and id is the guid used
     * for selection lookups, null for rows that are not sheets.
     */
    private interface ListRow extends Comparable<ListRow> {
        int sortRank();

        int getType();

        @Nullable
        String id();
    }
}
