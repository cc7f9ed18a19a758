/*
 * Binds a CoordinatorLayout screen holding an app bar, a toolbar, a RelativeLayout body and four
 * nested bindings for the header, info row, footer and bottom bar. inflate creates the tree from
 * LayoutIds.main_content_layout and hands it to bind; bind alone can wrap a tree inflated
 * elsewhere. bind looks up each id in field order and builds each nested binding as soon as its
 * view is found. It throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;

public final class MainContentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageTextRowBinding4 header;

    @NonNull
    public final SearchBarBinding infoRow;

    @NonNull
    public final SwipeFrameBinding footer;

    @NonNull
    public final RelativeLayout bodyContent;

    @NonNull
    public final ConstraintTextBinding bottomBar;

    @NonNull
    public final Toolbar toolbar;

    private MainContentBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull ImageTextRowBinding4 header,
            @NonNull SearchBarBinding infoRow,
            @NonNull SwipeFrameBinding footer,
            @NonNull RelativeLayout bodyContent,
            @NonNull ConstraintTextBinding bottomBar,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.header = header;
        this.infoRow = infoRow;
        this.footer = footer;
        this.bodyContent = bodyContent;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The parent goes to the inflater even when not attaching, so the new root gets layout
     * parameters generated by that parent. Attaching is then done by addView, which keeps those
     * parameters. With attachToParent true the parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.main_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true the root is already in the parent before bind runs, so it
        // stays attached even if bind throws.
        return bind(root);
    }

    @NonNull
    public static MainContentBinding bind(@NonNull View rootView) {
        int id = ResourceIds.app_bar;
        AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.main_header;
            View headerId = ViewBindings.findChildViewById(rootView, id);
            if (headerId != null) {
                // header comes from ImageTextRowBinding4.bind on the found view; a missing
                // row_icon or row_label inside it raises that method's exception here, before
                // main_info_row is searched.
                ImageTextRowBinding4 header = ImageTextRowBinding4.bind(headerId);
                id = ResourceIds.main_info_row;
                View infoRowId = ViewBindings.findChildViewById(rootView, id);
                if (infoRowId != null) {
                    SearchBarBinding infoRow = SearchBarBinding.bind(infoRowId);
                    id = ResourceIds.main_footer;
                    View footerId = ViewBindings.findChildViewById(rootView, id);
                    if (footerId != null) {
                        SwipeFrameBinding footer = SwipeFrameBinding.bind(footerId);
                        id = ResourceIds.main_body_content;
                        RelativeLayout bodyContent = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (bodyContent != null) {
                            id = ResourceIds.main_bottom_bar;
                            View bottomBarId = ViewBindings.findChildViewById(rootView, id);
                            if (bottomBarId != null) {
                                ConstraintTextBinding bottomBar = ConstraintTextBinding.bind(bottomBarId);
                                // ResourceIds.toolbar and ResourceIds.app_bar are shared with
                                // RecyclerAppBarLayoutBinding and RelativeAppBarBinding, which
                                // look them up the same way.
                                id = ResourceIds.toolbar;
                                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    return new MainContentBinding((CoordinatorLayout) rootView, appBar, header,
                                            infoRow, footer, bodyContent, bottomBar, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed; for example, if every view up to main_bottom_bar is
        // present but the toolbar is not, the message names ResourceIds.toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
