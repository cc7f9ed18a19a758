/*
 * Collects thirty views found beneath a CoordinatorLayout root into one holder of final, typed
 * references: text views, image views, linear and relative layouts, a divider, a NestedScrollView
 * and a SwipeRefreshLayout. bind is the only path that creates it. It looks the children up one at
 * a time in a fixed order, each lookup nested inside the success of the one before, and builds the
 * holder only when every one is found. When a lookup fails, control falls to a single throw that
 * names the id of that first failure, and no later lookup runs. inflate builds
 * LayoutIds.assignee_item_layout, attaches it to the parent only on request, and passes the new
 * root to bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds.LayoutIds;
import app.res.ResourceIds;

public final class ScrollableFormBinding implements ViewBinding {
    /**
     * Set from the view given to bind, which is cast to CoordinatorLayout only after all thirty
     * children are found; getRoot returns it.
     */
    @NonNull private final CoordinatorLayout rootLayout;

    @NonNull public final TextView primaryText;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final TextView secondaryText;
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final LinearLayout detailsLayout;
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final TextView labelThree;
    @NonNull public final TextView labelFour;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final AppCompatImageView actionIconOne;
    @NonNull public final AppCompatImageView actionIconTwo;
    @NonNull public final AppCompatImageView actionIconThree;
    @NonNull public final TextView captionText;
    @NonNull public final LinearLayout captionLayout;
    @NonNull public final TextView valueText;
    @NonNull public final LinearLayout valueLayout;
    @NonNull public final RelativeLayout cardLayoutOne;
    @NonNull public final RelativeLayout cardLayoutTwo;
    @NonNull public final RelativeLayout cardLayoutThree;
    @NonNull public final TextView summaryText;
    /**
     * Declared as plain View, so bind accepts any widget carrying form_divider without a cast.
     */
    @NonNull public final View divider;
    @NonNull public final TextView statusText;
    @NonNull public final LinearLayout statusLayout;
    @NonNull public final RelativeLayout bottomLayout;
    /**
     * Typed as the androidx NestedScrollView, so a view of another scrolling class under this id
     * fails the cast in bind.
     */
    @NonNull public final NestedScrollView scrollContainer;
    @NonNull public final TextView emptyText;
    /**
     * Found as a child by id, not taken from the root. Because the root is a CoordinatorLayout and
     * this is a SwipeRefreshLayout, the two are always different objects.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final TextView errorText;

    /**
     * Private and called only from bind, so every instance has all thirty-one references non-null.
     * The argument order in bind must match this parameter list exactly, because many parameters
     * share a type and a swap would still compile.
     */
    private ScrollableFormBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull TextView primaryText,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout headerLayout,
            @NonNull TextView secondaryText,
            @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayout detailsLayout,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull LinearLayout footerLayout,
            @NonNull AppCompatImageView actionIconOne,
            @NonNull AppCompatImageView actionIconTwo,
            @NonNull AppCompatImageView actionIconThree,
            @NonNull TextView captionText,
            @NonNull LinearLayout captionLayout,
            @NonNull TextView valueText,
            @NonNull LinearLayout valueLayout,
            @NonNull RelativeLayout cardLayoutOne,
            @NonNull RelativeLayout cardLayoutTwo,
            @NonNull RelativeLayout cardLayoutThree,
            @NonNull TextView summaryText,
            @NonNull View divider,
            @NonNull TextView statusText,
            @NonNull LinearLayout statusLayout,
            @NonNull RelativeLayout bottomLayout,
            @NonNull NestedScrollView scrollContainer,
            @NonNull TextView emptyText,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView errorText) {
        // The body only assigns fields and makes no checks, so the non-null guarantee depends
        // entirely on the lookups in bind.
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.secondaryText = secondaryText;
        this.iconImage = iconImage;
        this.detailsLayout = detailsLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.footerLayout = footerLayout;
        this.actionIconOne = actionIconOne;
        this.actionIconTwo = actionIconTwo;
        this.actionIconThree = actionIconThree;
        this.captionText = captionText;
        this.captionLayout = captionLayout;
        this.valueText = valueText;
        this.valueLayout = valueLayout;
        this.cardLayoutOne = cardLayoutOne;
        this.cardLayoutTwo = cardLayoutTwo;
        this.cardLayoutThree = cardLayoutThree;
        this.summaryText = summaryText;
        this.divider = divider;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.bottomLayout = bottomLayout;
        this.scrollContainer = scrollContainer;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.errorText = errorText;
    }

    @NonNull
    public static ScrollableFormBinding bind(@NonNull View view) {
        // resourceId is overwritten before each lookup, and the throw at the end reads it, so the
        // message always names the lookup that failed. If form_primary_text is missing, the chain
        // stops at the first check and the message names form_primary_text.
        int resourceId = ResourceIds.form_primary_text;
        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, resourceId);
        if (primaryText != null) {
            resourceId = ResourceIds.form_content_layout;
            // The cast applies to whatever view carries this id, so a view of another type throws
            // ClassCastException here instead of the missing-view exception.
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
            if (contentLayout != null) {
                resourceId = ResourceIds.form_header_layout;
                // Reached only after the primary text and content layout are found. If the header
                // is missing, both earlier references are discarded and the message names
                // form_header_layout.
                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                if (headerLayout != null) {
                    resourceId = ResourceIds.form_secondary_text;
                    // The lookup order, not the position in the layout, decides which id is
                    // reported. With the secondary text and the icon both absent, only
                    // form_secondary_text is named.
                    TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                    if (secondaryText != null) {
                        resourceId = ResourceIds.form_icon_image;
                        // A view under form_icon_image that is not an AppCompatImageView stops
                        // bind with ClassCastException at this line.
                        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
                        if (iconImage != null) {
                            resourceId = ResourceIds.form_details_layout;
                            // This is the sixth of thirty lookups. Each further level deepens the
                            // nesting, and a failure at any level leaves every remaining lookup
                            // unrun.
                            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                            if (detailsLayout != null) {
                                resourceId = ResourceIds.form_label_one;
                                // This is the first of four label lookups in sequence. Each label
                                // id must be present on its own, and finding one says nothing
                                // about the others.
                                TextView labelOne = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                if (labelOne != null) {
                                    resourceId = ResourceIds.form_label_two;
                                    // If this label is missing, labelOne found just above is
                                    // dropped and the message names form_label_two.
                                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                    if (labelTwo != null) {
                                        resourceId = ResourceIds.form_label_three;
                                        // Example: a layout with labels one, two and four but not
                                        // three stops here. Label four is never looked up, and the
                                        // message names form_label_three.
                                        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                        if (labelThree != null) {
                                            resourceId = ResourceIds.form_label_four;
                                            // This is the last of the four labels; success here
                                            // moves the chain on to the footer and its three
                                            // action icons.
                                            TextView labelFour = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                            if (labelFour != null) {
                                                resourceId = ResourceIds.form_footer_layout;
                                                // Checked before the three action icons below, so a
                                                // layout lacking both this layout and the icons
                                                // reports form_footer_layout.
                                                LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                                                if (footerLayout != null) {
                                                    resourceId = ResourceIds.form_action_icon_one;
                                                    // The three action icons share one type and differ
                                                    // only by id. Swapping two of those ids in the
                                                    // layout would bind them to the wrong fields without
                                                    // any error.
                                                    AppCompatImageView actionIconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
                                                    if (actionIconOne != null) {
                                                        resourceId = ResourceIds.form_action_icon_two;
                                                        // Reached only when the footer and the first action
                                                        // icon exist. If this icon is missing, the message
                                                        // names form_action_icon_two.
                                                        AppCompatImageView actionIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
                                                        if (actionIconTwo != null) {
                                                            resourceId = ResourceIds.form_action_icon_three;
                                                            // This is the third action icon and the twelfth
                                                            // earlier lookup has already succeeded by this
                                                            // point; a miss here names form_action_icon_three.
                                                            AppCompatImageView actionIconThree = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
                                                            if (actionIconThree != null) {
                                                                resourceId = ResourceIds.form_caption_text;
                                                                // captionText is looked up before captionLayout, so
                                                                // when both are absent the message names
                                                                // form_caption_text.
                                                                TextView captionText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                if (captionText != null) {
                                                                    resourceId = ResourceIds.form_caption_layout;
                                                                    // A view with this id that is not a LinearLayout
                                                                    // fails the cast here, after fifteen successful
                                                                    // lookups.
                                                                    LinearLayout captionLayout = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                    if (captionLayout != null) {
                                                                        resourceId = ResourceIds.form_value_text;
                                                                        // valueText comes before valueLayout in the chain,
                                                                        // in the same text-then-layout order used for the
                                                                        // caption pair above.
                                                                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                        if (valueText != null) {
                                                                            resourceId = ResourceIds.form_value_layout;
                                                                            // A miss here names form_value_layout, and the three
                                                                            // cards, summary and everything after them are never
                                                                            // looked up.
                                                                            LinearLayout valueLayout = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                            if (valueLayout != null) {
                                                                                resourceId = ResourceIds.form_card_layout_one;
                                                                                // This is the first of three RelativeLayout cards
                                                                                // looked up in sequence. They share a type, so only
                                                                                // their ids keep them apart.
                                                                                RelativeLayout cardLayoutOne = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                                if (cardLayoutOne != null) {
                                                                                    resourceId = ResourceIds.form_card_layout_two;
                                                                                    // If card two is missing while card one exists, the
                                                                                    // exception names form_card_layout_two and card
                                                                                    // three is not checked.
                                                                                    RelativeLayout cardLayoutTwo = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                                    if (cardLayoutTwo != null) {
                                                                                        resourceId = ResourceIds.form_card_layout_three;
                                                                                        // This is the last card lookup; after it the chain
                                                                                        // continues with the summary, divider and status
                                                                                        // views.
                                                                                        RelativeLayout cardLayoutThree = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                                        if (cardLayoutThree != null) {
                                                                                            resourceId = ResourceIds.form_summary_text;
                                                                                            // A TextView is expected here, and any other widget
                                                                                            // carrying form_summary_text raises
                                                                                            // ClassCastException.
                                                                                            TextView summaryText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                                            if (summaryText != null) {
                                                                                                resourceId = ResourceIds.form_divider;
                                                                                                // This lookup has no cast, so any view type passes
                                                                                                // and only absence can stop the chain at this step.
                                                                                                View divider = ViewBindings.findChildViewById(view, resourceId);
                                                                                                if (divider != null) {
                                                                                                    resourceId = ResourceIds.form_status_text;
                                                                                                    // statusText is looked up before statusLayout, so
                                                                                                    // with both absent the message names
                                                                                                    // form_status_text.
                                                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                                                    if (statusText != null) {
                                                                                                        resourceId = ResourceIds.form_status_layout;
                                                                                                        // A miss here, after twenty-four successful lookups,
                                                                                                        // still discards them all and throws naming
                                                                                                        // form_status_layout.
                                                                                                        LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                                                        if (statusLayout != null) {
                                                                                                            resourceId = ResourceIds.form_bottom_layout;
                                                                                                            // This is the third RelativeLayout field outside the
                                                                                                            // card group; it must be a RelativeLayout or the
                                                                                                            // cast fails.
                                                                                                            RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                                                            if (bottomLayout != null) {
                                                                                                                resourceId = ResourceIds.form_scroll_container;
                                                                                                                // The cast requires a NestedScrollView, so a
                                                                                                                // platform ScrollView under this id throws
                                                                                                                // ClassCastException here.
                                                                                                                NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(view, resourceId);
                                                                                                                if (scrollContainer != null) {
                                                                                                                    resourceId = ResourceIds.form_empty_text;
                                                                                                                    // If this view is missing, the message names
                                                                                                                    // form_empty_text, and the refresh layout and error
                                                                                                                    // text are not looked up.
                                                                                                                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                                                                    if (emptyText != null) {
                                                                                                                        resourceId = ResourceIds.form_refresh_layout;
                                                                                                                        // Looked up as a descendant of the root, unlike
                                                                                                                        // RefreshListBinding, where the root itself is the
                                                                                                                        // refresh layout.
                                                                                                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, resourceId);
                                                                                                                        if (refreshLayout != null) {
                                                                                                                            resourceId = ResourceIds.form_error_text;
                                                                                                                            // This is the thirtieth and last lookup; reaching it
                                                                                                                            // means twenty-nine views are already found. If it
                                                                                                                            // is missing, the message names form_error_text.
                                                                                                                            TextView errorText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                                                                                                                            if (errorText != null) {
                                                                                                                                // The root is cast only here, after all thirty
                                                                                                                                // lookups succeed. A root that is not a
                                                                                                                                // CoordinatorLayout throws ClassCastException only
                                                                                                                                // when every child is present; any missing child
                                                                                                                                // throws first.
                                                                                                                                return new ScrollableFormBinding(
                                                                                                                                        (CoordinatorLayout) view,
                                                                                                                                        primaryText,
                                                                                                                                        contentLayout,
                                                                                                                                        headerLayout,
                                                                                                                                        secondaryText,
                                                                                                                                        iconImage,
                                                                                                                                        detailsLayout,
                                                                                                                                        labelOne,
                                                                                                                                        labelTwo,
                                                                                                                                        labelThree,
                                                                                                                                        labelFour,
                                                                                                                                        footerLayout,
                                                                                                                                        actionIconOne,
                                                                                                                                        actionIconTwo,
                                                                                                                                        actionIconThree,
                                                                                                                                        captionText,
                                                                                                                                        captionLayout,
                                                                                                                                        valueText,
                                                                                                                                        valueLayout,
                                                                                                                                        cardLayoutOne,
                                                                                                                                        cardLayoutTwo,
                                                                                                                                        cardLayoutThree,
                                                                                                                                        summaryText,
                                                                                                                                        divider,
                                                                                                                                        statusText,
                                                                                                                                        statusLayout,
                                                                                                                                        bottomLayout,
                                                                                                                                        scrollContainer,
                                                                                                                                        emptyText,
                                                                                                                                        refreshLayout,
                                                                                                                                        errorText
                                                                                                                                );
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from any failed check, since no if in the chain has an else, and resourceId
        // still holds the failing id. getResourceName gives its full resource name for the
        // message.
        String missingId = view.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets layout params be resolved against the
        // parent, while the returned view stays the inflated root that bind casts.
        View root = inflater.inflate(LayoutIds.assignee_item_layout, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
