/*
 * Shows FileEntity rows in a RecyclerView, each with a title, file name, thumbnail, badge and
 * divider, and reports row clicks to the listener given at construction. The ImageLoader in
 * presenter is injected from the hosting activity's component when the adapter is attached to a
 * RecyclerView. onBindViewHolder then uses it to load each thumbnail, so binding depends on
 * attachment having happened first. Each click runs inside a TraceSection before it reaches the
 * listener.
 */
package app.filelist;

import app.util.ImageLoader;
import app.util.AppUtils;
import app.ui.binding.LinearRowBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.bumptech.glide.Glide;

import java.util.List;

import tracing.TraceSection;
import R.BaseActivity;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    private List<FileEntity> files;

    private OnItemClickListener listener;

    /**
     * Package-visible so FileListAdapterInjector can set it; it stays null until
     * onAttachedToRecyclerView has run.
     */
    ImageLoader presenter;

    public FileListAdapter(List<FileEntity> files, OnItemClickListener listener) {
        this.files = files;
        this.listener = listener;
    }

    @Override
    public FileListAdapter.FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final LinearRowBinding binding = LinearRowBinding.inflate(layoutInflater, parent, false);
        return new FileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FileListAdapter.FileViewHolder viewHolder, final int position) {

        final FileEntity file = files.get(position);

        viewHolder.rootView.setOnClickListener(view -> onItemViewClicked(this, file, view));
        viewHolder.titleView.setText(file.title());
        viewHolder.fileNameView.setText(file.fileName());

        // Clearing any earlier Glide request on a recycled thumbnail view keeps an image from a
        // previous row from landing in this row.
        Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.thumbnailView);
        // load the thumbnail
        presenter.loadFile(this, file, viewHolder.thumbnailView, viewHolder.badgeView);

        // The condition is false only for the last row. With 3 files it is true at positions 0 and
        // 1 and false at position 2.
        AppUtils.setVisibleOrInvisible(position != files.size() - 1, viewHolder.dividerView);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The context is cast to BaseActivity, so the RecyclerView must sit in such an activity,
        // or the cast throws ClassCastException.
        super.onAttachedToRecyclerView(recyclerView);

        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }

    // wraps the click handling in a trace section
    private static void onItemViewClicked(FileListAdapter adapter, FileEntity file, View view) {
        // end runs both on the normal path and when the listener throws, and the throwable is then
        // rethrown unchanged.
        TraceSection.begin(view);
        try {
            adapter.notifyItemClicked(file, view);
            TraceSection.end();
        } catch (Throwable e) {
            TraceSection.end();
            throw e;
        }
    }

    private void notifyItemClicked(FileEntity file, View view) {
        listener.onItemClick(file);
    }

    public interface OnItemClickListener {
        void onItemClick(FileEntity file);
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {

        private LinearRowBinding binding;
        View rootView;
        TextView titleView;
        TextView fileNameView;
        ImageView thumbnailView;
        View badgeView;
        View dividerView;

        public FileViewHolder(LinearRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            bindViews();
        }

        /**
         * Each holder looks up its views from the binding once, at construction, so binding a row
         * only has to set values.
         */
        private void bindViews() {
            rootView = binding.rowLayout;
            titleView = binding.valueText;
            fileNameView = binding.titleText;
            thumbnailView = binding.arrowImage;
            badgeView = binding.iconImage;
            dividerView = binding.divider;
        }
    }
}
