/*
 * Exposes color resource ids from the generated R class under the same names, whether upper case,
 * camel case or snake case. Each value is a resource id, not a color. Resolve it with
 * ContextCompat.getColor or Resources.getColor before painting, because passing it straight to
 * something like setBackgroundColor would treat the id number as an ARGB value. The private
 * constructor prevents instances.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Color resources by name, as the views and adapters read them.
 */
public final class R_color {

    private R_color() {
    }

    /**
     * Upper-case names are kept exactly as the R field is named, so renaming the resource or this
     * field alone breaks compilation here.
     */
    public static final int DEBUG_OVERLAY_BACKGROUND = R.color.DEBUG_OVERLAY_BACKGROUND;

    public static final int DEBUG_OVERLAY_TEXT = R.color.DEBUG_OVERLAY_TEXT;

    public static final int PHOTO_PLACEHOLDER = R.color.PHOTO_PLACEHOLDER;

    public static final int THUMBNAIL_PLACEHOLDER = R.color.THUMBNAIL_PLACEHOLDER;

    public static final int attachment_placeholder = R.color.attachment_placeholder;

    public static final int avatarBackground = R.color.avatarBackground;

    public static final int disabledBackground = R.color.disabledBackground;

    public static final int disabledColor = R.color.disabledColor;

    public static final int disabledText = R.color.disabledText;

    public static final int dropdown_background = R.color.dropdown_background;

    public static final int enabledBackground = R.color.enabledBackground;

    public static final int enabledText = R.color.enabledText;

    public static final int expandable_text_toggle = R.color.expandable_text_toggle;

    public static final int gray = R.color.gray;

    public static final int icon_disabled = R.color.icon_disabled;

    public static final int photoThumbnailBackground = R.color.photoThumbnailBackground;

    public static final int popup_fill = R.color.popup_fill;

    public static final int required_marker = R.color.required_marker;

    public static final int selranex_closed = R.color.selranex_closed;

    public static final int selranex_draft = R.color.selranex_draft;

    public static final int selranex_empty = R.color.selranex_empty;

    public static final int selranex_open = R.color.selranex_open;

    public static final int selranex_required = R.color.selranex_required;

    public static final int selranex_void = R.color.selranex_void;

    public static final int text_default = R.color.text_default;

    public static final int v2_grey5 = R.color.v2_grey5;
}
