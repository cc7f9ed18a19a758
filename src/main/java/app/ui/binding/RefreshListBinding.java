/*
 * Gives typed access to a list screen whose root is a SwipeRefreshLayout, with a title text, a
 * RelativeLayout, a LinearLayout and a RecyclerView found beneath it. bind finds the four children
 * by id in a fixed order and builds the holder only when all are present; otherwise it throws
 * naming the first missing id. inflate builds LayoutIds.refresh_list_layout, attaches it only on
 * request, and then calls bind. The root is exposed both through getRoot and through the public
 * refreshLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds.LayoutIds;
import app.res.ResourceIds;

public final class RefreshListBinding implements ViewBinding {
    /**
     * Always the same object as refreshLayout, because bind passes the cast root for both and
     * nothing else calls the private constructor.
     */
    @NonNull private final SwipeRefreshLayout rootLayout;

    @NonNull public final TextView titleText;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final RecyclerView listView;
    @NonNull public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding(
            @NonNull SwipeRefreshLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull RelativeLayout headerLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View view) {
        // resourceId is overwritten before each lookup so that it names the first failure. For
        // example, if the title and header are found but the content layout is not, the message
        // names refresh_list_content_layout and the RecyclerView is never looked up.
        int resourceId = ResourceIds.refresh_list_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, resourceId);
        if (titleText != null) {
            resourceId = ResourceIds.refresh_list_header_layout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
            if (headerLayout != null) {
                resourceId = ResourceIds.refresh_list_content_layout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                if (contentLayout != null) {
                    resourceId = ResourceIds.refresh_list_recycler;
                    // The cast means a view with this id that is not an androidx RecyclerView
                    // throws ClassCastException rather than the missing-view exception.
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, resourceId);
                    if (listView != null) {
                        // The root is cast twice, but only after all four lookups succeed. A root
                        // that is not a SwipeRefreshLayout therefore fails only when every child
                        // is present, and a missing child is reported first.
                        return new RefreshListBinding(
                                (SwipeRefreshLayout) view,
                                titleText,
                                headerLayout,
                                contentLayout,
                                listView,
                                (SwipeRefreshLayout) view
                        );
                    }
                }
            }
        }

        // Any failed check falls through to here, because no if has an else; getResourceName gives
        // the full name of the id held in resourceId.
        String missingId = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent with attachToRoot false, so layout params come from the
        // parent while the returned view stays the inflated root.
        View root = inflater.inflate(LayoutIds.refresh_list_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is then called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootLayout;
    }
}
