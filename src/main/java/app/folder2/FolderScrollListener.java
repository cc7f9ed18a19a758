/*
 * Forwards RecyclerView scroll events to a StoragePresenter, with the total item count and the
 * adapter position of the last attached child, and leaves the paging decision to the presenter.
 */
package app.folder2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.ui.StoragePresenter;

public class FolderScrollListener extends RecyclerView.OnScrollListener {
    private final StoragePresenter pagingController;

    public FolderScrollListener(StoragePresenter pagingController) {
        this.pagingController = pagingController;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int visibleItemCount = layoutManager.getChildCount();
        final int totalItemCount = layoutManager.getItemCount();

        // getChildAt(visibleItemCount - 1) needs at least one attached child, so an empty layout
        // skips the call, as does a null presenter.
        if (visibleItemCount > 0 && pagingController != null) {
            final View lastVisibleItem = layoutManager.getChildAt(visibleItemCount - 1);
            final int lastVisibleItemPosition = layoutManager.getPosition(lastVisibleItem);

            pagingController.onScrolled(totalItemCount, lastVisibleItemPosition, dy);
        }
    }
}
