/*
 * Lists drawable resource ids from the app's generated R class for setImageResource,
 * ContextCompat.getDrawable and similar lookups, which load the image for the current density and
 * configuration. The class only holds ids: it loads and caches no image.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Drawable resources by name, as the views and adapters read them.
 */
public final class DrawableResources {

    /**
     * The private constructor leaves the class as a namespace for constants.
     */
    private DrawableResources() {
    }

    public static final int THUMBNAIL_FALLBACK = R.drawable.THUMBNAIL_FALLBACK;

    public static final int U = R.drawable.U;

    public static final int avatar_placeholder = R.drawable.avatar_placeholder;

    public static final int backArrow = R.drawable.backArrow;

    /**
     * companyIcon, roleIcon and userIcon read the same R.drawable fields as
     * AppResourceIds.DrawableResources, which shares this class's simple name. Both give the same
     * three ids, but code that imports the nested class can reach only these three.
     */
    public static final int companyIcon = R.drawable.companyIcon;

    public static final int defaultIcon = R.drawable.defaultIcon;

    public static final int divider = R.drawable.divider;

    public static final int empty_list_icon = R.drawable.empty_list_icon;

    public static final int fieldIssuesEmptyIcon = R.drawable.fieldIssuesEmptyIcon;

    public static final int ic_back_nav = R.drawable.ic_back_nav;

    public static final int ic_camera = R.drawable.ic_camera;

    public static final int ic_empty_field_issues = R.drawable.ic_empty_field_issues;

    public static final int ic_field_issues_empty = R.drawable.ic_field_issues_empty;

    public static final int ic_gallery = R.drawable.ic_gallery;

    /**
     * ic_measure_disabled and ic_measure_enabled are two separate drawables, as are
     * navigationIconDisabled and navigationIconEnabled below; changing state means calling
     * setImageResource again with the other id.
     */
    public static final int ic_measure_disabled = R.drawable.ic_measure_disabled;

    public static final int ic_measure_enabled = R.drawable.ic_measure_enabled;

    public static final int ic_navigation = R.drawable.ic_navigation;

    public static final int ic_rfi_filter_checkmark = R.drawable.ic_rfi_filter_checkmark;

    public static final int ic_selection_nav = R.drawable.ic_selection_nav;

    public static final int k = R.drawable.k;

    /**
     * The six label_selranex fields are distinct drawables; each R field name is the drawable's
     * file name, so renaming a file means renaming the field here.
     */
    public static final int label_selranex_closed = R.drawable.label_selranex_closed;

    public static final int label_selranex_draft = R.drawable.label_selranex_draft;

    public static final int label_selranex_empty = R.drawable.label_selranex_empty;

    public static final int label_selranex_open = R.drawable.label_selranex_open;

    public static final int label_selranex_required = R.drawable.label_selranex_required;

    public static final int label_selranex_void = R.drawable.label_selranex_void;

    public static final int minimap = R.drawable.minimap;

    public static final int navigationIcon = R.drawable.navigationIcon;

    public static final int navigationIconDisabled = R.drawable.navigationIconDisabled;

    public static final int navigationIconEnabled = R.drawable.navigationIconEnabled;

    /**
     * Each onboarding page has a plain and a Landscape drawable with separate ids; code has to
     * pick one, because choosing an id does not switch to the other on rotation the way one name
     * placed in a drawable-land folder would.
     */
    public static final int onboardingPageOne = R.drawable.onboardingPageOne;

    public static final int onboardingPageOneLandscape = R.drawable.onboardingPageOneLandscape;

    public static final int onboardingPageThree = R.drawable.onboardingPageThree;

    public static final int onboardingPageThreeLandscape = R.drawable.onboardingPageThreeLandscape;

    public static final int onboardingPageTwo = R.drawable.onboardingPageTwo;

    public static final int onboardingPageTwoLandscape = R.drawable.onboardingPageTwoLandscape;

    /**
     * photoThumbnailFallback here and THUMBNAIL_FALLBACK at the top are different R fields, not
     * aliases.
     */
    public static final int photoThumbnailFallback = R.drawable.photoThumbnailFallback;

    public static final int popup_background = R.drawable.popup_background;

    public static final int projectFieldIssuesIcon = R.drawable.projectFieldIssuesIcon;

    public static final int radio_item_selected = R.drawable.radio_item_selected;

    public static final int radio_item_unselected = R.drawable.radio_item_unselected;

    public static final int roleIcon = R.drawable.roleIcon;

    public static final int rounded_background = R.drawable.rounded_background;

    public static final int selectedIcon = R.drawable.selectedIcon;

    /**
     * The five status label fields are distinct drawables; no code here maps a status value to one
     * of them.
     */
    public static final int status_completed_label = R.drawable.status_completed_label;

    public static final int status_icon = R.drawable.status_icon;

    public static final int status_in_progress_label = R.drawable.status_in_progress_label;

    public static final int status_new_label = R.drawable.status_new_label;

    public static final int status_not_started_label = R.drawable.status_not_started_label;

    public static final int status_published_label = R.drawable.status_published_label;

    public static final int syncErrorIcon = R.drawable.syncErrorIcon;

    public static final int syncedIcon = R.drawable.syncedIcon;

    public static final int toolbar_issue = R.drawable.toolbar_issue;

    public static final int toolbar_markup = R.drawable.toolbar_markup;

    public static final int userIcon = R.drawable.userIcon;
}
