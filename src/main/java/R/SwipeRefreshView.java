package R;

/**
 * Extension of the MVP View class that adds the ability to show and hide pull-to-refresh widget.
 *
 **/

public interface SwipeRefreshView extends MvpView {
    /**
     * RefreshPresenter calls this only while the view is attached.
     */
    void setRefreshing(boolean isRefreshing);
}
