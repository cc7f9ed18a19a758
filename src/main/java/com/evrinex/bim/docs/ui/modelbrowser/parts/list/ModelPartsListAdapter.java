/*
 * Fills a tree-style list of ModelPart rows on top of TreeListAdapter, which supplies items,
 * selectedId, select, deselect, createItemClickListener and the presenter. Each bound row shows
 * the part name and routes taps on the row and its arrow to the inherited item click listener. A
 * row is enabled only when its part has children. A third control opens a popup menu whose choices
 * either change the selection through the inherited select and deselect calls or ask
 * ModelPartsPresenter to show the part's properties.
 */
package com.evrinex.bim.docs.ui.modelbrowser.parts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.viewer.parts.ModelPart;
import com.evrinex.bim.docs.ui.tree.list.TreeListAdapter;
import com.evrinex.bim360.docs.R;

import v5.ViewUtils2;
/**
 * Adapter class for model parts list
 */

public class ModelPartsListAdapter extends TreeListAdapter<ModelPart, ModelPartsListAdapter.ModelPartViewHolder, ModelPartsPresenter> {
    public ModelPartsListAdapter(@NonNull final ModelPartsPresenter presenter) {
        super(presenter);
    }

    private void showPartMenu(@NonNull final ModelPartViewHolder viewHolder,
                              @NonNull final ModelPart part,
                              @NonNull final View anchor) {
        final Context context = viewHolder.partMenu.getContext();

        final PopupMenu menu = new PopupMenu(context, viewHolder.partMenu);

        final Menu menuItems = menu.getMenu();
        menu.getMenuInflater().inflate(R.menu.parts_menu, menuItems);

        // Exactly one of select and deselect is shown. With part id "7" and selectedId "7" only
        // deselect appears; with any other selectedId, null included, only select appears.
        final boolean isPartSelected = part.getId().equals(selectedId);
        menuItems.findItem(R.id.menu_part_select).setVisible(!isPartSelected);
        menuItems.findItem(R.id.menu_part_deselect).setVisible(isPartSelected);

        // The lambda captures this row's holder and part, so a choice acts on the part that was
        // bound when the menu opened.
        menu.setOnMenuItemClickListener(item -> onPartMenuItemSelected(part, viewHolder, item));

        menu.show();
    }

    @NonNull
    private View.OnClickListener createPartMenuListener(@NonNull final ModelPartViewHolder viewHolder,
                                                        @NonNull final ModelPart part) {
        return v -> showPartMenu(viewHolder, part, v);
    }

    private boolean onPartMenuItemSelected(@NonNull ModelPart part, @NonNull final ModelPartViewHolder viewHolder, final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_part_select:
                // The row's selected state is changed on the spot, alongside the inherited select
                // or deselect call.
                viewHolder.partItem.setSelected(true);
                select(part);
                break;
            case R.id.menu_part_deselect:
                viewHolder.partItem.setSelected(false);
                deselect(part);
                break;
            case R.id.menu_part_properties:
                getPresenter().onPartPropertiesSelected(part);
                break;
        }

        // Returning true marks every click as handled, including ids not matched above.
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ModelPartViewHolder holder, int position) {
        final ModelPart part = items.get(position);
        // A part with a null or empty children list gets a disabled row and arrow.
        final boolean isEnabled = !ViewUtils2.isNullOrEmpty(part.getChildren());
        holder.partName.setText(part.getName());
        holder.partItem.setOnClickListener(createItemClickListener(part));
        holder.partItem.setEnabled(isEnabled);
        holder.partItem.setSelected(part.getId().equals(selectedId));

        holder.partNavigationArrowIcon.setOnClickListener(createItemClickListener(part));
        holder.partItem.setSelected(part.getId().equals(selectedId));
        holder.partNavigationArrowIcon.setEnabled(isEnabled);
        holder.partMenu.setOnClickListener(createPartMenuListener(holder, part));
    }

    @NonNull
    @Override
    public ModelPartViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.model_parts_list_item, parent, false);
        return new ModelPartViewHolder(view);
    }

    /**
     * Non-static inner holder whose four view fields ButterKnife fills in the constructor. The
     * generated binder requires all four of them in model_parts_list_item.
     */
    class ModelPartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.part_item)
        View partItem;

        @BindView(R.id.part_name)
        TextView partName;

        @BindView(R.id.part_navigation_arrow_icon)
        View partNavigationArrowIcon;

        @BindView(R.id.part_menu)
        View partMenu;

        public ModelPartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
