/*
 * Shows a daily log's attachments as a horizontal row of square thumbnails in a RecyclerView.
 * setAttachments supplies the list and an optional NoteWidgetListener, then redraws every row.
 * Each bind sizes the item, loads the image from the attachment URL, and, when a listener is set,
 * routes taps through a trace-wrapped handler to that listener. The image loader is set by
 * dependency injection when the adapter is attached to its RecyclerView, so rows can only be bound
 * after that.
 */
package dailylog.attachment.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

import app.res.R_color;
import app.res.DimenResources;

import app.dailylog.presenter.NoteWidgetListener;

import app.ui.binding.ImageFrameBinding;

import R.BaseActivity;

import tracing.TraceSection;

public class DailyLogAttachmentAdapter extends RecyclerView.Adapter<DailyLogAttachmentAdapter.DailyLogAttachmentViewHolder> {

    /**
     * Set by DailyLogAttachmentAdapterInjector during onAttachedToRecyclerView; onBindViewHolder
     * uses it without a null check.
     */
    protected ImageLoader imageLoader;
    private List<DailyLogAttachmentEntity> attachments = new ArrayList<>();
    /**
     * May be null; in that case bound items get no click listener.
     */
    private NoteWidgetListener presenter;

    @Override
    public DailyLogAttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageFrameBinding binding = ImageFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DailyLogAttachmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DailyLogAttachmentViewHolder holder, int position) {
        final DailyLogAttachmentEntity dailyLogAttachmentEntity = attachments.get(position);
        final String photoUrl = dailyLogAttachmentEntity.getUrl();

        Resources resources = holder.itemView.getContext().getResources();
        // The item is sized on every bind to a square of attachment_thumbnail_size, with only a
        // right margin of attachment_margin; getDimension returns pixels as a float, which the int
        // cast truncates.
        RecyclerView.LayoutParams itemLayout = (RecyclerView.LayoutParams) holder.itemRoot.getLayoutParams();
        itemLayout.width = (int) resources.getDimension(DimenResources.attachment_thumbnail_size);
        itemLayout.height = (int) resources.getDimension(DimenResources.attachment_thumbnail_size);
        itemLayout.setMargins(0, 0, (int) resources.getDimension(DimenResources.attachment_margin), 0);
        holder.itemRoot.setLayoutParams(itemLayout);

        if (this.presenter != null) {
            // The entity is captured per bind, so a recycled holder always reports the item it
            // currently shows.
            holder.itemRoot.setOnClickListener(v -> DailyLogAttachmentAdapter.handleItemClick(DailyLogAttachmentAdapter.this, dailyLogAttachmentEntity, v));
        }

        imageLoader.loadImageWithResource(photoUrl, holder.thumbnail, R_color.attachment_placeholder);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }


    /**
     * Keeps the caller's list object itself rather than a copy, and a full notifyDataSetChanged
     * rebinds every row so that the new listener takes effect.
     */
    public void setAttachments(List<DailyLogAttachmentEntity> dailyLogAttachments, NoteWidgetListener presenter) {
        this.attachments = dailyLogAttachments;
        this.presenter = presenter;
        notifyDataSetChanged();
    }

    /**
     * exitClick sits in finally, so the trace section is closed even when openAttachment throws.
     */
    private static void handleItemClick(DailyLogAttachmentAdapter dailyLogAttachmentAdapter, DailyLogAttachmentEntity dailyLogAttachmentEntity, View v) {
        TraceSection.enterClick(v);
        try {
            dailyLogAttachmentAdapter.openAttachment(dailyLogAttachmentEntity, v);
        } finally {
            TraceSection.exitClick();
        }
    }

    /**
     * Passes the tapped entity to the listener's onAttachmentRemoved; the view argument is not
     * used.
     */
    private void openAttachment(DailyLogAttachmentEntity dailyLogAttachmentEntity, View v) {
        presenter.onAttachmentRemoved(dailyLogAttachmentEntity);
    }

    /**
     * The context must be a BaseActivity, or the cast throws; its component sets imageLoader
     * before any row is bound.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }

    /**
     * Caches the thumbnail and the root view from the inflated binding, so binds don't have to
     * look them up again.
     */
    static class DailyLogAttachmentViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        ImageView thumbnail;
        private ImageFrameBinding binding;

        DailyLogAttachmentViewHolder(ImageFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            bindViews();
        }

        private void bindViews() {
            thumbnail = binding.image;
            itemRoot = binding.container;
        }
    }

}
