/*
 * Binds the main screen layout, whose root is a KeyboardSensitiveRelativeLayout, to fifteen typed
 * references in one pass. bind looks up each required child by id in a fixed order, from the app
 * bar through the drawer, navigation, toolbar and bars to the overlay. For four sections it wraps
 * the found view in its own binding (FrameOverlayBinding, ButtonRowBinding, ContainerBinding,
 * ImageButtonBinding) before moving on. The first absent id stops the pass with a
 * NullPointerException from missingId. inflate inflates the main-screen layout, optionally
 * attaches it and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim.docs.ui.base.twopanel.KeyboardSensitiveRelativeLayout;
import com.evrinex.bim.docs.ui.common.controls.ResizingNavigationView;
import com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds only references resolved by bind; every field is final and set once in the private
 * constructor.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * Exposed through getRoot; it is the view passed to bind, cast only when the binding is
     * constructed.
     */
    @NonNull
    private final KeyboardSensitiveRelativeLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ViewerDrawerLayout drawer;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final FrameLayout secondaryContent;

    @NonNull
    public final LinearLayout navContainer;

    @NonNull
    public final ResizingNavigationView navigationView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * A nested binding, not a view; it is built by FrameOverlayBinding.bind from the child found
     * under the toolbarPanel id.
     */
    @NonNull
    public final FrameOverlayBinding toolbarPanel;

    @NonNull
    public final RelativeLayout bannerRow;

    @NonNull
    public final ButtonRowBinding sideSection;

    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * Built by ContainerBinding.bind, so its root and container are the same LinearLayout found
     * under the contentSection id.
     */
    @NonNull
    public final ContainerBinding contentSection;

    @NonNull
    public final ImageButtonBinding viewerSection;

    @NonNull
    public final FrameLayout overlay;

    private MainScreenBinding(@NonNull KeyboardSensitiveRelativeLayout root,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
            @NonNull ViewerDrawerLayout drawer, @NonNull FrameLayout mainContent,
            @NonNull FrameLayout secondaryContent,
            @NonNull LinearLayout navContainer,
            @NonNull ResizingNavigationView navigationView,
            @NonNull Toolbar toolbar, @NonNull FrameOverlayBinding toolbarPanel,
            @NonNull RelativeLayout bannerRow, @NonNull ButtonRowBinding sideSection,
            @NonNull RelativeLayout bottomBar,
            @NonNull ContainerBinding contentSection,
            @NonNull ImageButtonBinding viewerSection,
            @NonNull FrameLayout overlay) {
        this.root = root;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.mainContent = mainContent;
        this.secondaryContent = secondaryContent;
        this.navContainer = navContainer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.toolbarPanel = toolbarPanel;
        this.bannerRow = bannerRow;
        this.sideSection = sideSection;
        this.bottomBar = bottomBar;
        this.contentSection = contentSection;
        this.viewerSection = viewerSection;
        this.overlay = overlay;
    }

    @NonNull
    @Override
    public KeyboardSensitiveRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        // Reassigned before each lookup so missingId receives the id that just failed, and the
        // message names that child.
        int id;
        id = app.res.AppResourceIds.ResourceIds.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
        if (coordinator == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.drawer;
        ViewerDrawerLayout drawer = (ViewerDrawerLayout) ViewBindings.findChildViewById(view, id);
        if (drawer == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.mainContent;
        FrameLayout mainContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (mainContent == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.secondaryContent;
        FrameLayout secondaryContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (secondaryContent == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.navContainer;
        LinearLayout navContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (navContainer == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.navigationView;
        ResizingNavigationView navigationView = (ResizingNavigationView) ViewBindings.findChildViewById(view, id);
        if (navigationView == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw missingId(view, id);
        }
        // Wrapped sections follow a different pattern: the raw View is fetched and handed to the
        // nested bind only if present; otherwise the same missing-id exception is thrown.
        id = app.res.AppResourceIds.ResourceIds.toolbarPanel;
        FrameOverlayBinding toolbarPanel;
        View toolbar_view = ViewBindings.findChildViewById(view, id);
        if (toolbar_view != null) {
            // Any exception thrown by the nested bind propagates out of this method unchanged, and
            // no later lookup runs.
            toolbarPanel = FrameOverlayBinding.bind(toolbar_view);
        } else {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.bannerRow;
        RelativeLayout bannerRow = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (bannerRow == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.sideSection;
        ButtonRowBinding sideSection;
        View side_view = ViewBindings.findChildViewById(view, id);
        if (side_view != null) {
            sideSection = ButtonRowBinding.bind(side_view);
        } else {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.bottomBar;
        RelativeLayout bottomBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (bottomBar == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.contentSection;
        ContainerBinding contentSection;
        View content_view = ViewBindings.findChildViewById(view, id);
        if (content_view != null) {
            // ContainerBinding.bind casts the found view to LinearLayout, so a contentSection
            // child of another type fails there with ClassCastException.
            contentSection = ContainerBinding.bind(content_view);
        } else {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.viewerSection;
        ImageButtonBinding viewerSection;
        View viewer_view = ViewBindings.findChildViewById(view, id);
        if (viewer_view != null) {
            viewerSection = ImageButtonBinding.bind(viewer_view);
        } else {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.overlay;
        FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (overlay == null) {
            throw missingId(view, id);
        }
        // The root cast to KeyboardSensitiveRelativeLayout happens only here, after all fifteen
        // lookups succeed.
        return new MainScreenBinding((KeyboardSensitiveRelativeLayout) view, appBar,
                coordinator, drawer, mainContent, secondaryContent, navContainer,
                navigationView, toolbar, toolbarPanel, bannerRow, sideSection,
                bottomBar, contentSection, viewerSection, overlay);
    }

    /**
     * Returns rather than throws so each check reads as throw missingId(...); getResourceName
     * converts the int id to its resource name for the message.
     */
    private static NullPointerException missingId(View view, int id) {
        String missingId = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. The manual addView
        // below then attaches the view, which requires a non-null parent when attachToParent is
        // true. bind runs after attaching, so if a child is missing, the view is still left in the
        // parent.
        View view = inflater.inflate(app.res.AppResourceIds.LayoutIds.mainScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
