/*
 * RecyclerView adapter that shows checklist item attachments as image tiles and reports taps to a
 * ChecklistCallbacks listener. setAttachments supplies both the list and the listener;
 * onBindViewHolder sizes each tile from the total count, sends clicks to the listener and asks the
 * injected ImageLoader to load the attachment URL with a placeholder. The ImageLoader arrives from
 * the host activity's component when the adapter attaches to a RecyclerView, so binding relies on
 * that attach having happened first.
 */
package app.checklist.ui;

import app.ui.binding.ImageFrameBinding;

import R.BaseActivity;

import app.util.ImageLoader;

import app.res.Dimens;
import app.res.Drawables;
import app.res.Layouts;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;

import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    private ChecklistCallbacks listener;
    /**
     * Starts empty so getItemCount is 0 and nothing is bound before setAttachments is called.
     */
    private List<ChecklistItemAttachmentEntity> attachments = new ArrayList<>();

    protected ImageLoader presenter;

    @Override
    public AttachmentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(Layouts.attachmentItem, parent, false);
        AttachmentViewHolder holder = new AttachmentViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AttachmentViewHolder holder, final int position) {
        final ChecklistItemAttachmentEntity attachment = attachments.get(position);
        final String url = attachment.attrs().url().url();
        final Resources res = holder.itemView.getContext().getResources();
        // The cast assumes the tile's parent is a RecyclerView; the params are edited in place and
        // then set again below so the new width and margins take effect.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.getRootView().getLayoutParams();
        // A lone attachment gets the wider single size and no margin; otherwise each tile gets the
        // standard width plus spacing on its right.
        if (attachments.size() == 1) {
            lp.width = (int)res.getDimension(Dimens.attachmentSingleWidth);
            lp.setMargins(0, 0, 0, 0);
        }
        else {
            lp.width = (int)res.getDimension(Dimens.attachmentWidth);
            lp.setMargins(0, 0, (int)res.getDimension(Dimens.attachmentSpacing), 0);
        }
        holder.getRootView().setLayoutParams(lp);
        holder.getRootView().setOnClickListener(view -> {
            // enter/exit hooks around the click handler
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                notifyAttachmentSelected(attachment, view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        });
        // presenter is null until onAttachedToRecyclerView has injected it, so this line depends
        // on that call having run.
        presenter.loadImageWithResource(url, holder.getImageView(), Drawables.attachmentPlaceholder);
    }

    /**
     * Forwards the tapped attachment to the listener stored by setAttachments.
     */
    private void notifyAttachmentSelected(ChecklistItemAttachmentEntity attachment, View view) {
        listener.onAttachmentSelected(attachment);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * The list is stored, not copied, so later changes to it need another notify call.
     */
    public void setAttachments(List<ChecklistItemAttachmentEntity> attachments, final ChecklistCallbacks listener) {
        this.attachments = attachments;
        this.listener = listener;
        // A full refresh is needed because each tile's width depends on the list size: going from
        // 1 to 2 attachments must shrink the first tile too.
        notifyDataSetChanged();
    }

    /**
     * Injects the dependencies from the hosting activity's component.
     *
     * @param recyclerView The RecyclerView instance which started observing this adapter.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {

        private ImageFrameBinding binding;

        /**
         * The binding is resolved once per view and reused on every bind.
         */
        AttachmentViewHolder(final View itemView) {
            super(itemView);
            binding = ImageFrameBinding.bind(itemView);
        }

        public ImageView getImageView() {
            return binding.image;
        }

        public View getRootView() {
            return binding.container;
        }
    }
}
