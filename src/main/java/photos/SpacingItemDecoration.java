package photos;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed gap between the cells of a grid, and none along its outer edges, so a row of n
 * cells takes (n - 1) gaps. Without a grid layout manager the list is treated as one column.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int spacing;

  public SpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    int spanCount = 1;
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
    }
    int column = position % spanCount;
    // Each cell gives up an equal share of the row's gaps, so all cells keep the same width.
    outRect.left = column * spacing / spanCount;
    outRect.right = spacing - (column + 1) * spacing / spanCount;
    outRect.top = position >= spanCount ? spacing : 0;
  }
}
