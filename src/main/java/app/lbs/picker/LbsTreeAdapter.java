/*
 * Binds location entities to rows with a title, a select button, an expand button and a row view.
 * Taps go to BaseAdapter's listener helpers, and the row whose id matches the selected id is
 * highlighted.
 */
package app.lbs.picker;

import app.ui.binding.IconTextRowBinding;

import list.BaseAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

public class LbsTreeAdapter
        extends BaseAdapter<LbsEntity, LbsTreeAdapter.LbsViewHolder, LbsTreeAdapter.LbsItemListener> {

    public LbsTreeAdapter(LbsItemListener listener) {
        super(listener);
    }

    @Override
    public LbsViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        IconTextRowBinding itemCard = IconTextRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LbsViewHolder(itemCard);
    }

    @Override
    public void onBindViewHolder(LbsViewHolder holder, int position) {
        LbsEntity item = items.get(position);
        // Only containers can be selected or expanded; leaf rows show both buttons disabled.
        final boolean container = !item.isLeaf();

        holder.titleText.setText(item.getName());

        // Listeners are set on every bind because holders are reused for other items. Both buttons
        // use the row-click listener, while the row view uses the expand listener.
        holder.selectButton.setOnClickListener(rowClickListener(item));
        holder.selectButton.setEnabled(container);
        // Selection is matched by id, so the highlight follows the entity across rebinds.
        holder.selectButton.setSelected(item.getId().equals(selectedId));

        holder.expandButton.setOnClickListener(rowClickListener(item));
        holder.expandButton.setEnabled(container);

        holder.rowView.setSelected(item.getId().equals(selectedId));
        holder.rowView.setOnClickListener(expandClickListener(item));
    }

    public interface LbsItemListener extends BaseAdapter.Listener<LbsEntity> {

    }

    class LbsViewHolder extends RecyclerView.ViewHolder {
        View selectButton;
        TextView titleText;
        View expandButton;

        View rowView;

        private IconTextRowBinding binding;

        public LbsViewHolder(IconTextRowBinding itemCard) {
            super(itemCard.getRoot());
            this.binding = itemCard;

            bindViews();
        }

        /**
         * These fields map to differently named binding views: content is the select button,
         * leftIcon the expand button and rightIcon the row view.
         */
        private void bindViews() {
            selectButton = binding.content;
            titleText = binding.title;
            expandButton = binding.leftIcon;
            rowView = binding.rightIcon;
        }
    }
}
