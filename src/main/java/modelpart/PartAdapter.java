/*
 * Recycler adapter for model parts. Each row shows the part name, two views that trigger the
 * selection listener, and a menu button that opens a popup with Properties and either Select or
 * Deselect. The listener, items and selectedId come from ItemListAdapter. PartAdapter only binds
 * rows and routes menu choices: Properties goes to the listener, while Select and Deselect go to
 * the base class's selectItem and deselectItem.
 */
package modelpart;

import selection.ItemListAdapter;

import app.ui.binding.ImageTextRelativeRowBinding;
import com.evrinex.bim360.docs.R;
import app.util.AppUtils2;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPartEntity;

public class PartAdapter extends ItemListAdapter<ModelPartEntity, PartAdapter.PartViewHolder, PartPropertiesListener> {

  public PartAdapter(PartPropertiesListener listener) {
    super(listener);
  }

  /**
   * Each bind creates a new lambda that captures the holder and part, so a reused row's menu acts
   * on the part it currently shows.
   */
  private View.OnClickListener createItemClickListener(PartViewHolder holder, ModelPartEntity issue) {
    return view -> onItemMenuClick(this, holder, issue, view);
  }

  // Shows the item menu inside a traced click section.
  private static void onItemMenuClick(PartAdapter adapter, PartViewHolder holder, ModelPartEntity part, View view) {
    // onClick_EXIT() runs whether showItemMenu returns or throws, so each onClick_ENTER(view) call is paired with exactly
    // one onClick_EXIT() call. The exception is rethrown unchanged.
    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
    try {
      adapter.showItemMenu(holder, part, view);
      com.dynatrace.android.callback.Callback.onClick_EXIT();
    } catch (Throwable e) {
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      throw e;
    }
  }

  /**
   * Returns true for every item, which marks the click as handled; an id other than the three
   * known ones does nothing. The row's select view is updated before the base-class call so the
   * row shows the choice at once.
   */
  private boolean onMenuItemSelected(ModelPartEntity part, PartViewHolder holder, MenuItem item) {
    final int itemId = item.getItemId();
    if (itemId == R.id.properties) {
      getListener().onPropertiesClick(part);
    } else if (itemId == R.id.select) {
      holder.selectView.setSelected(true);
      selectItem(part);
    } else if (itemId == R.id.deselect) {
      holder.selectView.setSelected(false);
      deselectItem(part);
    }
    return true;
  }

  private void showItemMenu(PartViewHolder holder, ModelPartEntity part, View view) {
    final Context context = holder.menuButton.getContext();
    final PopupMenu popup = new PopupMenu(context, holder.menuButton);
    final Menu menu = popup.getMenu();
    final MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.part_menu, menu);

    // Exactly one of Select and Deselect is shown; for example, when selectedId equals this part's
    // id, only Deselect is visible.
    final boolean isSelected = part.getId().equals(selectedId);

    menu.findItem(R.id.select).setVisible(!isSelected);
    menu.findItem(R.id.deselect).setVisible(isSelected);

    popup.setOnMenuItemClickListener(item -> onMenuItemSelected(part, holder, item));
    popup.show();
  }

  @Override
  public PartViewHolder createViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ImageTextRelativeRowBinding binding = ImageTextRelativeRowBinding.inflate(inflater, parent, false);
    return new PartViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(final PartViewHolder holder, int position) {
    final ModelPartEntity part = items.get(position);
    // True only when the part has a non-empty childIds list; the select and toggle views are
    // enabled only in that case.
    boolean isLeaf = !AppUtils2.isNullOrEmpty(part.childIds());
    holder.nameText.setText(part.partName());
    // Listeners and selected states are reset on every bind because holders are reused for other
    // parts.
    holder.selectView.setOnClickListener(createSelectionListener(part));
    holder.selectView.setEnabled(isLeaf);
    holder.selectView.setSelected(part.getId().equals(selectedId));
    holder.toggleView.setOnClickListener(createSelectionListener(part));
    holder.toggleView.setSelected(part.getId().equals(selectedId));
    holder.toggleView.setEnabled(isLeaf);
    holder.menuButton.setOnClickListener(createItemClickListener(holder, part));
  }

  /**
   * Keeps the row binding's four views as fields so they are looked up once per holder.
   */
  class PartViewHolder extends RecyclerView.ViewHolder {
    private ImageTextRelativeRowBinding binding;
    View selectView;
    TextView nameText;
    View toggleView;
    View menuButton;

    public PartViewHolder(ImageTextRelativeRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      bindViews();
    }

    /**
     * contentLayout selects, messageView shows the name, trailingIcon toggles and leadingIcon
     * opens the menu.
     */
    private void bindViews() {
      selectView = binding.contentLayout;
      nameText = binding.messageView;
      toggleView = binding.trailingIcon;
      menuButton = binding.leadingIcon;
    }
  }
}
