/*
 * Holds typed references to the views of a detail panel rooted in a FrameLayout, built only by the
 * static bind method. bind looks up 24 descendants of the given root by resource id in a fixed
 * order. It casts most of them to their widget types and passes five of them to the bind methods
 * of nested bindings (PhotoStripBinding and four others), whose results become fields. The first
 * lookup that returns null ends the walk and becomes a NullPointerException naming that id;
 * otherwise the private constructor stores every reference. RefreshLayoutBinding calls bind on its
 * detail_panel view to fill its detailPanel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Every public field is final and marked NonNull; bind keeps that promise by building an instance
 * only after each lookup has succeeded.
 */
public final class DetailPanelBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind supplies it by casting rootView, so a root
     * that is not a FrameLayout fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView centerIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView caption;

    /**
     * Nested binding over the view found under detail_photos; its own fields come from
     * PhotoStripBinding.bind, which searches inside that view.
     */
    @NonNull
    public final PhotoStripBinding photos;

    @NonNull
    public final ContactRowBinding contact;

    @NonNull
    public final LinearRootBinding actions;

    @NonNull
    public final LinearLayout details;

    /**
     * Typed only as View, so bind accepts any widget class under detail_divider without a cast;
     * spacer and rule are held the same way.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final SimpleLinearBinding comments;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final View spacer;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final LinearLayout dateRow;

    @NonNull
    public final TextView dateValue;

    @NonNull
    public final View rule;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final LinearLayout statusRow;

    @NonNull
    public final RelativeLayout extraRow;

    @NonNull
    public final ExtraPanelBinding extra;

    /**
     * Private, so instances come only from bind; it stores each argument unchanged and checks
     * nothing, leaving the non-null guarantee to bind's lookups.
     */
    private DetailPanelBinding(@NonNull FrameLayout root,
            @NonNull LinearLayout header,
            @NonNull TextView title,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView centerIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull TextView subtitle,
            @NonNull LinearLayout footer,
            @NonNull TextView caption,
            @NonNull PhotoStripBinding photos,
            @NonNull ContactRowBinding contact,
            @NonNull LinearRootBinding actions,
            @NonNull LinearLayout details,
            @NonNull View divider,
            @NonNull SimpleLinearBinding comments,
            @NonNull TextView commentCount,
            @NonNull View spacer,
            @NonNull TextView dateLabel,
            @NonNull LinearLayout dateRow,
            @NonNull TextView dateValue,
            @NonNull View rule,
            @NonNull TextView statusLabel,
            @NonNull LinearLayout statusRow,
            @NonNull RelativeLayout extraRow,
            @NonNull ExtraPanelBinding extra) {
        this.root = root;
        this.header = header;
        this.title = title;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.caption = caption;
        this.photos = photos;
        this.contact = contact;
        this.actions = actions;
        this.details = details;
        this.divider = divider;
        this.comments = comments;
        this.commentCount = commentCount;
        this.spacer = spacer;
        this.dateLabel = dateLabel;
        this.dateRow = dateRow;
        this.dateValue = dateValue;
        this.rule = rule;
        this.statusLabel = statusLabel;
        this.statusRow = statusRow;
        this.extraRow = extraRow;
        this.extra = extra;
    }

    /**
     * Returns the same FrameLayout object that was passed to bind as rootView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Binds an already inflated view tree and inflates nothing itself. Each step finds one id with
     * ViewBindings.findChildViewById, which searches the descendants of rootView, and goes on only
     * if the result is non-null. Lookups therefore happen strictly in field order and stop at the
     * first gap. A view that exists but has the wrong class throws ClassCastException at its cast
     * instead of the missing-view error.
     */
    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress; the error path after the nested ifs
        // relies on it to name the view that was not found.
        int id = ResourceIds.detail_header;
        // The cast runs before the null check, which works because casting a null reference never
        // throws.
        LinearLayout header = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
            id = ResourceIds.detail_title;
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ResourceIds.detail_left_icon;
                AppCompatImageView leftIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                if (leftIcon != null) {
                    id = ResourceIds.detail_center_icon;
                    AppCompatImageView centerIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                    if (centerIcon != null) {
                        id = ResourceIds.detail_right_icon;
                        AppCompatImageView rightIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                            id = ResourceIds.detail_subtitle;
                            TextView subtitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = ResourceIds.detail_footer;
                                LinearLayout footer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                if (footer != null) {
                                    id = ResourceIds.detail_caption;
                                    TextView caption = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (caption != null) {
                                        id = ResourceIds.detail_photos;
                                        // Despite its name, photosId is the found View itself; it
                                        // is only checked for null here and then handed to the
                                        // nested binding.
                                        View photosId = ViewBindings.findChildViewById(rootView, id);
                                        if (photosId != null) {
                                            // If PhotoStripBinding.bind finds one of its own
                                            // children missing, its NullPointerException escapes
                                            // from here naming the inner id, before any later
                                            // lookup such as detail_contact is tried.
                                            PhotoStripBinding photos = PhotoStripBinding.bind(photosId);
                                            id = ResourceIds.detail_contact;
                                            View contactId = ViewBindings.findChildViewById(rootView, id);
                                            if (contactId != null) {
                                                ContactRowBinding contact = ContactRowBinding.bind(contactId);
                                                id = ResourceIds.detail_actions;
                                                View actionsId = ViewBindings.findChildViewById(rootView, id);
                                                if (actionsId != null) {
                                                    LinearRootBinding actions = LinearRootBinding.bind(actionsId);
                                                    id = ResourceIds.detail_details;
                                                    LinearLayout details = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (details != null) {
                                                        id = ResourceIds.detail_divider;
                                                        // The divider is kept as a plain View, so this
                                                        // result goes to the constructor directly with no
                                                        // cast.
                                                        View dividerId = ViewBindings.findChildViewById(rootView, id);
                                                        if (dividerId != null) {
                                                            id = ResourceIds.detail_comments;
                                                            View commentsId = ViewBindings.findChildViewById(rootView, id);
                                                            if (commentsId != null) {
                                                                SimpleLinearBinding comments = SimpleLinearBinding.bind(commentsId);
                                                                id = ResourceIds.detail_comment_count;
                                                                TextView commentCount = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (commentCount != null) {
                                                                    id = ResourceIds.detail_spacer;
                                                                    View spacerId = ViewBindings.findChildViewById(rootView, id);
                                                                    if (spacerId != null) {
                                                                        id = ResourceIds.detail_date_label;
                                                                        TextView dateLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (dateLabel != null) {
                                                                            id = ResourceIds.detail_date_row;
                                                                            LinearLayout dateRow = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                            if (dateRow != null) {
                                                                                id = ResourceIds.detail_date_value;
                                                                                TextView dateValue = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                if (dateValue != null) {
                                                                                    id = ResourceIds.detail_rule;
                                                                                    View ruleId = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ruleId != null) {
                                                                                        id = ResourceIds.detail_status_label;
                                                                                        TextView statusLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (statusLabel != null) {
                                                                                            id = ResourceIds.detail_status_row;
                                                                                            LinearLayout statusRow = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                            if (statusRow != null) {
                                                                                                id = ResourceIds.detail_extra_row;
                                                                                                // Cast to RelativeLayout; a view of another layout
                                                                                                // class under detail_extra_row throws
                                                                                                // ClassCastException here.
                                                                                                RelativeLayout extraRow = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (extraRow != null) {
                                                                                                    id = ResourceIds.detail_extra;
                                                                                                    // detail_extra is the last id tried, so a tree
                                                                                                    // missing only this view still runs every nested
                                                                                                    // bind above before failing.
                                                                                                    View extraId = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (extraId != null) {
                                                                                                        ExtraPanelBinding extra = ExtraPanelBinding.bind(extraId);
                                                                                                        // The root is cast only now, after every child was
                                                                                                        // found, so a root that is not a FrameLayout
                                                                                                        // surfaces as ClassCastException only on an
                                                                                                        // otherwise complete tree.
                                                                                                        return new DetailPanelBinding((FrameLayout) rootView, header, title,
                                                                                                                leftIcon, centerIcon, rightIcon, subtitle, footer,
                                                                                                                caption, photos, contact, actions, details, dividerId,
                                                                                                                comments, commentCount, spacerId, dateLabel, dateRow,
                                                                                                                dateValue, ruleId, statusLabel, statusRow, extraRow,
                                                                                                                extra);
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
        // Reached only when some lookup returned null, since every successful path returns above.
        // For example, if header, title and leftIcon are found but detail_center_icon is not, id
        // still equals ResourceIds.detail_center_icon, and getResourceName turns it into its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
