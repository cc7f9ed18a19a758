/*
 * Binds the edit screen layout, whose root is a KeyboardSensitiveRelativeLayout, by resolving 24
 * child views by id into public final fields. Three of those views are included sub-layouts, which
 * are wrapped by PhotoStripBinding, FormDetailsBinding and TextInputBinding. inflate builds the
 * layout and passes its root to bind, and bind can also be called on a root inflated elsewhere.
 * The lookups run one after another, each nested inside the previous success, and the local id
 * always holds the step in progress. As a result, the first absent view is the one named in the
 * thrown NullPointerException, and a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim.docs.ui.base.twopanel.KeyboardSensitiveRelativeLayout;
import com.evrinex.bim.docs.ui.common.TextInputEditTextWithDoneButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class EditScreenBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot with its concrete type. bind obtains it
     * by casting rootView, but only after every lookup has succeeded.
     */
    @NonNull private final KeyboardSensitiveRelativeLayout rootLayout;
    @NonNull public final AppBarLayout appBar;
    /**
     * This holds the nested binding that PhotoStripBinding.bind builds from the view found under
     * edit_bottom_panel, not that raw view.
     */
    @NonNull public final PhotoStripBinding bottomPanel;
    @NonNull public final FrameLayout frameContainer;
    /**
     * This holds the nested binding that FormDetailsBinding.bind builds from the view found under
     * edit_header_section.
     */
    @NonNull public final FormDetailsBinding headerSection;
    /**
     * This holds the nested binding that TextInputBinding.bind builds from the view found under
     * edit_footer_section.
     */
    @NonNull public final TextInputBinding footerSection;
    @NonNull public final TextInputEditTextWithDoneButton inputField;
    @NonNull public final TextInputLayout inputLayout;
    @NonNull public final AppCompatImageView leadingIcon;
    @NonNull public final TextView titleText;
    @NonNull public final AppCompatImageView trailingIcon;
    @NonNull public final View divider;
    @NonNull public final TextView subtitleText;
    @NonNull public final AppCompatImageView actionIcon;
    @NonNull public final TextView captionText;
    @NonNull public final FrameLayout overlayFrame;
    @NonNull public final LinearLayout rowOne;
    @NonNull public final LinearLayout rowTwo;
    @NonNull public final LinearLayout rowThree;
    @NonNull public final LinearLayout rowFour;
    @NonNull public final LinearLayout rowFive;
    @NonNull public final View separator;
    /**
     * This is a child found by edit_coordinator. It is unlike the coordinatorLayout fields in
     * AppBarToolbarBinding and CoordinatorRootBinding, which alias the root itself.
     */
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final Toolbar toolbar;

    /**
     * Arguments are positional and must match the single call in bind. Several parameters share a
     * type, such as the rows, icons and text views, so a swapped argument would still compile but
     * bind the wrong view.
     */
    private EditScreenBinding(@NonNull KeyboardSensitiveRelativeLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull PhotoStripBinding bottomPanel, @NonNull FrameLayout frameContainer, @NonNull FormDetailsBinding headerSection, @NonNull TextInputBinding footerSection, @NonNull TextInputEditTextWithDoneButton inputField, @NonNull TextInputLayout inputLayout, @NonNull AppCompatImageView leadingIcon, @NonNull TextView titleText, @NonNull AppCompatImageView trailingIcon, @NonNull View divider, @NonNull TextView subtitleText, @NonNull AppCompatImageView actionIcon, @NonNull TextView captionText, @NonNull FrameLayout overlayFrame, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive, @NonNull View separator, @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout; this.appBar = appBar; this.bottomPanel = bottomPanel; this.frameContainer = frameContainer; this.headerSection = headerSection; this.footerSection = footerSection; this.inputField = inputField; this.inputLayout = inputLayout; this.leadingIcon = leadingIcon; this.titleText = titleText; this.trailingIcon = trailingIcon; this.divider = divider; this.subtitleText = subtitleText; this.actionIcon = actionIcon; this.captionText = captionText; this.overlayFrame = overlayFrame; this.rowOne = rowOne; this.rowTwo = rowTwo; this.rowThree = rowThree; this.rowFour = rowFour; this.rowFive = rowFive; this.separator = separator; this.coordinatorLayout = coordinatorLayout; this.scrollView = scrollView; this.toolbar = toolbar;
    }

    /**
     * Trace: app_bar is found but edit_bottom_panel is missing. The chain ends with id set to
     * edit_bottom_panel, that name goes into the exception, and nothing after it is looked up.
     */
    @NonNull public static EditScreenBinding bind(@NonNull View rootView) {
        // It is declared without a value because every path to the throw below assigns it at least
        // once, starting at app_bar.
        int id;

        id = ResourceIds.app_bar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = ResourceIds.edit_bottom_panel;
            // This is looked up as a plain View because only its presence matters at this point.
            // The typed binding comes from PhotoStripBinding.bind on the next line.
            View photoStripView = ViewBindings.findChildViewById(rootView, id);
            if (photoStripView != null) {
                // This runs before edit_frame_container is checked, so any exception thrown inside
                // the nested bind surfaces ahead of later missing-view errors from this method.
                PhotoStripBinding bottomPanel = PhotoStripBinding.bind(photoStripView);
                id = ResourceIds.edit_frame_container;
                FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                if (frameContainer != null) {
                    id = ResourceIds.edit_header_section;
                    // This follows the same pattern as the bottom panel: it is found as a View and
                    // then wrapped by FormDetailsBinding.bind.
                    View formDetailsView = ViewBindings.findChildViewById(rootView, id);
                    if (formDetailsView != null) {
                        FormDetailsBinding headerSection = FormDetailsBinding.bind(formDetailsView);
                        id = ResourceIds.edit_footer_section;
                        // This is wrapped by TextInputBinding.bind. The three nested binds run in
                        // lookup order: photo strip, then header, then footer.
                        View textInputView = ViewBindings.findChildViewById(rootView, id);
                        if (textInputView != null) {
                            TextInputBinding footerSection = TextInputBinding.bind(textInputView);
                            id = ResourceIds.edit_input_field;
                            // findChildViewById is generic and takes its target type from the
                            // variable, so the found view is cast to the declared type at this
                            // assignment. A view of another class under this id throws
                            // ClassCastException here rather than producing null.
                            TextInputEditTextWithDoneButton inputField = ViewBindings.findChildViewById(rootView, id);
                            if (inputField != null) {
                                id = ResourceIds.edit_input_layout;
                                TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                                if (inputLayout != null) {
                                    id = ResourceIds.edit_leading_icon;
                                    AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (leadingIcon != null) {
                                        id = ResourceIds.edit_title_text;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = ResourceIds.edit_trailing_icon;
                                            AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (trailingIcon != null) {
                                                id = ResourceIds.edit_divider;
                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    id = ResourceIds.edit_subtitle_text;
                                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {
                                                        id = ResourceIds.edit_action_icon;
                                                        AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (actionIcon != null) {
                                                            id = ResourceIds.edit_caption_text;
                                                            TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                            if (captionText != null) {
                                                                id = ResourceIds.edit_overlay_frame;
                                                                FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
                                                                if (overlayFrame != null) {
                                                                    // The five rows are looked up one at a time, in
                                                                    // order one to five. If several are missing, only
                                                                    // the first absent row is reported.
                                                                    id = ResourceIds.edit_row_one;
                                                                    LinearLayout rowOneLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rowOneLayout != null) {
                                                                        id = ResourceIds.edit_row_two;
                                                                        LinearLayout rowTwoLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rowTwoLayout != null) {
                                                                            id = ResourceIds.edit_row_three;
                                                                            LinearLayout rowThreeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rowThreeLayout != null) {
                                                                                id = ResourceIds.edit_row_four;
                                                                                LinearLayout rowFourLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rowFourLayout != null) {
                                                                                    id = ResourceIds.edit_row_five;
                                                                                    LinearLayout rowFiveLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rowFiveLayout != null) {
                                                                                        id = ResourceIds.edit_separator;
                                                                                        View separator = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (separator != null) {
                                                                                            id = ResourceIds.edit_coordinator;
                                                                                            // This coordinator is a child looked up by id, so it
                                                                                            // is a different object from the root returned by
                                                                                            // getRoot.
                                                                                            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (coordinatorLayout != null) {
                                                                                                id = ResourceIds.edit_scroll_view;
                                                                                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollView != null) {
                                                                                                    id = ResourceIds.toolbar;
                                                                                                    // The toolbar uses the shared ResourceIds.toolbar
                                                                                                    // id, the same one AppBarToolbarBinding uses, rather
                                                                                                    // than an edit_ id.
                                                                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbar != null) {
                                                                                                        // This line is reached only when all 24 lookups have
                                                                                                        // found a view. The root cast is the last step, so a
                                                                                                        // root of the wrong type fails with
                                                                                                        // ClassCastException only after every child has been
                                                                                                        // found.
                                                                                                        return new EditScreenBinding((KeyboardSensitiveRelativeLayout) rootView, appBarLayout, bottomPanel, frameContainer, headerSection, footerSection, inputField, inputLayout, leadingIcon, titleText, trailingIcon, divider, subtitleText, actionIcon, captionText, overlayFrame, rowOneLayout, rowTwoLayout, rowThreeLayout, rowFourLayout, rowFiveLayout, separator, coordinatorLayout, scrollView, toolbar);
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
        // id still holds the lookup that failed
        String missing = rootView.getResources().getResourceName(id);
        // Example: every view is present except edit_scroll_view. In that case id was last set for
        // the scroll view, and the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull public static EditScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout root, which is what bind
        // needs. When parent is given it still supplies layout params, and it must be non-null if
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(LayoutIds.edit_screen_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * This returns the concrete root type so callers do not need to cast. It is the same object
     * that bind cast from rootView.
     */
    @NonNull @Override public KeyboardSensitiveRelativeLayout getRoot() { return rootLayout; }
}
