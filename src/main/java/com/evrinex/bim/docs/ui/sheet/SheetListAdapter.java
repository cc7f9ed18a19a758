package com.evrinex.bim.docs.ui.sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.ViewerDocument;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v5.ListUpdater;
/**
 * Renders a list of sheets and formats them properly.
 */
public class SheetListAdapter extends RecyclerView.Adapter<SheetListAdapter.SheetViewHolder> {

  /**
   * View type codes returned by getItemViewType and used by onCreateViewHolder and
   * onBindViewHolder to pick a layout and a binding.
   */
  private static final int TYPE_SHEET = 0;
  private static final int TYPE_SECTION = 1;
  private static final int TYPE_SEPARATOR = 2;
  /**
   * Current adapter contents, kept in the sorted order produced by buildItems; every position
   * lookup reads this list.
   */
  private List<ListItem> items = new ArrayList<>();
  private SheetClickListener listener;
  private String selectedSheetId;

  public SheetListAdapter(SheetClickListener listener) {
    this.listener = listener;
  }

  @Override
  public SheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View itemView;
    switch (viewType) {
      // Any unknown view type falls through to the separator layout instead of throwing.
      default:
      case TYPE_SEPARATOR:
        itemView = layoutInflater.inflate(R.layout.sheet_list_item_separator, parent, false);
        break;
      case TYPE_SECTION:
        itemView = layoutInflater.inflate(R.layout.sheet_list_item_title, parent, false);
        break;
      case TYPE_SHEET:
        itemView = layoutInflater.inflate(R.layout.sheet_list_item, parent, false);
        break;
    }
    // All three layouts share one holder type, so each of them must contain R.id.sheet_item, which
    // the holder binds as a required view.
    return new SheetViewHolder(itemView);
  }

  public void setSheets(List<ViewerDocument> sheets) {
    List<ListItem> diffItems = buildItems(sheets);
    // The new list is built first and then passed to ListUpdater with the current items and this
    // adapter.
    ListUpdater.update(items, diffItems, SheetListAdapter.this);
  }

  /**
   * Clears the selection and refreshes the previously selected item.
   */
  private void clearSelected() {
    if (selectedSheetId != null) {
      String id = selectedSheetId;
      // The id is cleared before the refresh so the old item rebinds as unselected.
      selectedSheetId = null;
      notifyItemForId(id);
    }
  }

  /**
   * Adds all sheets into a set of {@link ListItem} objects to be used by this adapter. 3D sheets will be rendered
   * before any 2D sheet and the {@link SeparatorItem} item will be added if needed.
   *
   * @param sheets the list of sheets to be transformed into {@link ListItem} instances
   * @return the list of items into {@link ListItem}s ready to be shown by this adapter
   */
  private List<ListItem> buildItems(List<ViewerDocument> sheets) {
    boolean has2dSheets = false, has3DIFC = false;
    // The extra capacity of 3 covers the most non-sheet items ever added: two headers and one
    // separator.
    List<ListItem> listItems = new ArrayList<>(sheets.size() + 3);
    for (ViewerDocument sheet : sheets) {
      if (sheet.is3d()) {
        has3DIFC = true;
      } else {
        has2dSheets = true;
      }
      listItems.add(new SheetItem(sheet));
    }
    // Headers are added only for kinds that are present, and the separator only when both kinds
    // are present. An empty input gives an empty list with no headers.
    if (has2dSheets) {
      listItems.add(new TwoDSheetsHeader());
      if (has3DIFC) {
        listItems.add(new SeparatorItem());
        listItems.add(new ThreeDViewsHeader());
      }
    } else {
      if (has3DIFC) {
        listItems.add(new ThreeDViewsHeader());
      }
    }
    // Sort orders place items as 3D header (0), 3D sheets (1), separator (2), 2D header (3) and 2D
    // sheets (4). Sheets of the same kind are ordered by name.
    Collections.sort(listItems);
    return listItems;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @Override
  public void onBindViewHolder(SheetViewHolder holder, int position) {
    ListItem item = items.get(position);
    switch (item.getType()) {
      case TYPE_SEPARATOR:
        break;
      case TYPE_SECTION:
        HeaderItem headerItem = (HeaderItem) item;
        holder.title.setText(headerItem.titleRes);
        break;
      case TYPE_SHEET:
        SheetItem sheetItem = (SheetItem) item;
        holder.title.setText(sheetItem.sheet.getName());
        // The click listener is set again on every bind because recycled holders may belong to a
        // different sheet.
        holder.sheetItem.setOnClickListener(v -> onItemClick(sheetItem, v));
        // With no selection, selectedSheetId is null and the equals check leaves every sheet
        // unselected.
        holder.sheetItem.setSelected(sheetItem.sheet.getId().equals(selectedSheetId));
        break;
    }
  }

  /**
   * Handles click on a sheet list item by notifying the passed listener of the clicked {@link ViewerDocument}.
   *
   * @param item     the clicked {@link ViewerDocument}'s {@link ListItem}  that was clicked
   */
  private void onItemClick(SheetItem item, View clickedItem) {
    // Only the sheet is passed on. The clicked view is not used.
    listener.onSheetClicked(item.sheet);
  }


  /**
   * Finds the item with the given {@code id} and notifies the adapter that it changed.
   *
   * @param id       the id of the {@link ListItem} that will be refreshed
   */
  private void notifyItemForId(final String id) {
    for (int i = 0; i < items.size(); i++) {
      ListItem item = items.get(i);
      // Headers and the separator return a null id, so only sheets can match. The loop stops at
      // the first match.
      if (id.equals(item.id())) {
        notifyItemChanged(i);
        break;
      }
    }
  }

  /**
   * Change the current selected sheet ID. Both the current selected sheet (if any) and the previous one will have
   * their states updated at the next drawing phase.
   *
   * @param sheetId the sheet id that will be selected
   */
  public void setSelectedSheetId(String sheetId) {
    // The previous selection is refreshed first so that its highlight is removed.
    clearSelected();
    selectedSheetId = sheetId;
    if (selectedSheetId != null) {
      notifyItemForId(selectedSheetId);
    }
  }

  /**
   * Interface definition for listeners that should be notified about a sheet being clicked.
   */
  public interface SheetClickListener {

    void onSheetClicked(ViewerDocument sheet);
  }

  /**
   * A list item, will match a sheet, a section header or a separator.
   */
  private interface ListItem extends Comparable<ListItem> {

    int getType();

    int getSortOrder();

    @Nullable
    String id();
  }

  /**
   * A sheet list item for managing a viewer sheet.
   */
  private static class SheetItem implements ListItem {

    private ViewerDocument sheet;

    private SheetItem(ViewerDocument sheet) {
      this.sheet = sheet;
    }

    @Override
    public int getType() {
      return TYPE_SHEET;
    }

    @Override
    public String id() {
      return sheet.getId();
    }

    @Override
    public int getSortOrder() {
      // 3D sheets go before 2D ones
      return sheet.is3d() ? 1 : 4;
    }

    @Override
    public int compareTo(@NonNull ListItem another) {
      // Names are compared only when both items are sheets with the same sort order. All other
      // pairs are ordered by sort order alone.
      if (getSortOrder() == another.getSortOrder() && another instanceof SheetItem) {
        return sheet.getName().compareTo(((SheetItem) another).sheet.getName());
      }
      // Sort orders range only from 0 to 4, so the subtraction cannot overflow.
      return getSortOrder() - another.getSortOrder();
    }
  }

  /**
   * A separation list item, for managing a section divider.
   */
  private static class SeparatorItem implements ListItem {

    @Override
    public int getType() {
      return TYPE_SEPARATOR;
    }

    @Override
    public String id() {
      return null;
    }

    @Override
    public int getSortOrder() {
      return 2;
    }

    @Override
    public int compareTo(@NonNull ListItem another) {
      return getSortOrder() - another.getSortOrder();
    }
  }

  /**
   * A header list item for managing a section header.
   */
  private static abstract class HeaderItem implements ListItem {

    @StringRes
    private int titleRes;

    private HeaderItem(@StringRes int titleRes) {
      this.titleRes = titleRes;
    }

    @Override
    public int getType() {
      return TYPE_SECTION;
    }

    @Override
    public String id() {
      // No unique id for headers
      return null;
    }

    @Override
    public int compareTo(@NonNull ListItem another) {
      // Two headers with the same sort order compare as equal.
      return getSortOrder() - another.getSortOrder();
    }
  }

  /**
   * 3D Views header.
   */
  private static class ThreeDViewsHeader extends HeaderItem {

    private ThreeDViewsHeader() {
      super(R.string.sheets_list_3d_views);
    }

    @Override
    public int getSortOrder() {
      return 0;
    }
  }

  /**
   * 2D Sheets header.
   */
  private static class TwoDSheetsHeader extends HeaderItem {

    private TwoDSheetsHeader() {
      super(R.string.sheets_list_2d_sheets);
    }

    @Override
    public int getSortOrder() {
      return 3;
    }
  }

  static class SheetViewHolder extends RecyclerView.ViewHolder {

    /**
     * The title is optional because layouts without that view, such as the separator, leave it
     * null.
     */
    @Nullable
    @BindView(androidx.media.R.id.title)
    TextView title;

    @BindView(R.id.sheet_item)
    View sheetItem;

    public SheetViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
