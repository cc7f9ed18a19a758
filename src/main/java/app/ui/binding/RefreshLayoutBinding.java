/*
 * Binds a SwipeRefreshLayout screen that holds a title, a content view and a nested detail panel.
 * inflate builds the tree from LayoutIds.refresh_layout and calls bind. bind finds refresh_title,
 * refresh_content and detail_panel, wraps the last in DetailPanelBinding, and exposes the root
 * both as root and as swipeRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RefreshLayoutBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout root;

    @NonNull
    public final TextView title;

    /**
     * Held as a plain View, so any widget class under refresh_content is accepted without a cast.
     */
    @NonNull
    public final View content;

    @NonNull
    public final DetailPanelBinding detailPanel;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private RefreshLayoutBinding(@NonNull SwipeRefreshLayout root,
            @NonNull TextView title,
            @NonNull View content,
            @NonNull DetailPanelBinding detailPanel,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.detailPanel = detailPanel;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.refresh_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshLayoutBinding bind(@NonNull View rootView) {
        int id = ResourceIds.refresh_title;
        TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ResourceIds.refresh_content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = ResourceIds.detail_panel;
                View detailPanelId = ViewBindings.findChildViewById(rootView, id);
                if (detailPanelId != null) {
                    // DetailPanelBinding.bind runs its own 24 lookups inside this view; any
                    // missing one throws from there with the inner id, not with detail_panel.
                    DetailPanelBinding detailPanel = DetailPanelBinding.bind(detailPanelId);

                    // The root itself is also exposed as the swipe refresh layout.
                    SwipeRefreshLayout resultView = (SwipeRefreshLayout) rootView;

                    // root and swipeRefresh get the same object; a root that is not a
                    // SwipeRefreshLayout has already thrown ClassCastException at the earlier
                    // cast.
                    return new RefreshLayoutBinding((SwipeRefreshLayout) rootView, title, content, detailPanel, resultView);
                }
            }
        }
        // id names the failed lookup, for example ResourceIds.refresh_content when the title
        // exists but the content view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
