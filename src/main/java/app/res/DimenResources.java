/*
 * Lists dimension resource ids from the app's generated R class. Each is read with
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset, which scale the XML
 * value by the display density. No method here does the lookup, so an id alone carries no size.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Dimension resources by name.
 */
public final class DimenResources {

    /**
     * Dimensions are also listed in Dimens and DimenRes; all three classes read R.dimen, so a
     * given dimension may be reached through any of them.
     */
    private DimenResources() {
    }

    /**
     * The two upper-case fields are R.dimen ids like the rest; their spelling follows the resource
     * name and must change with it.
     */
    public static final int DIMEN_GALLERY_PHOTO_PADDING = R.dimen.DIMEN_GALLERY_PHOTO_PADDING;

    public static final int DIMEN_PHOTO_SELECTED_PADDING = R.dimen.DIMEN_PHOTO_SELECTED_PADDING;

    public static final int answer_padding = R.dimen.answer_padding;

    public static final int attachment_margin = R.dimen.attachment_margin;

    public static final int attachment_thumbnail_size = R.dimen.attachment_thumbnail_size;

    public static final int attachment_touch_padding = R.dimen.attachment_touch_padding;

    public static final int boldLabelsPadding = R.dimen.boldLabelsPadding;

    public static final int bottomSheetWidth = R.dimen.bottomSheetWidth;

    public static final int calendar_max_width = R.dimen.calendar_max_width;

    public static final int content_top_margin = R.dimen.content_top_margin;

    public static final int header_height = R.dimen.header_height;

    public static final int list_header_height = R.dimen.list_header_height;

    public static final int list_item_start_padding = R.dimen.list_item_start_padding;

    public static final int markupActionMenuVerticalOffset = R.dimen.markupActionMenuVerticalOffset;

    /**
     * getDimension returns these text sizes in pixels, so they must be applied with
     * TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size); the plain setTextSize treats the
     * number as sp and scales it a second time.
     */
    public static final int markup_text_size_large = R.dimen.markup_text_size_large;

    public static final int markup_text_size_medium = R.dimen.markup_text_size_medium;

    public static final int markup_text_size_small = R.dimen.markup_text_size_small;

    public static final int markup_text_size_x_large = R.dimen.markup_text_size_x_large;

    public static final int nestedItemPadding = R.dimen.nestedItemPadding;

    public static final int photoGallerySpacing = R.dimen.photoGallerySpacing;

    public static final int photoGalleryThumbnailSize = R.dimen.photoGalleryThumbnailSize;

    public static final int photoStripThumbnailMargin = R.dimen.photoStripThumbnailMargin;

    public static final int photoStripThumbnailWidth = R.dimen.photoStripThumbnailWidth;

    public static final int popupHeight = R.dimen.popupHeight;

    public static final int popupPaddingX = R.dimen.popupPaddingX;

    public static final int popupPaddingY = R.dimen.popupPaddingY;

    public static final int popup_vertical_offset = R.dimen.popup_vertical_offset;

    public static final int popup_width = R.dimen.popup_width;

    public static final int selectionStrokeWidth = R.dimen.selectionStrokeWidth;

    public static final int spacer_height = R.dimen.spacer_height;

    public static final int status_popup_horizontal_offset = R.dimen.status_popup_horizontal_offset;

    public static final int status_popup_width = R.dimen.status_popup_width;

    /**
     * strokePreviewSmall, strokePreviewMedium and strokePreviewLarge are three distinct ids;
     * getDimensionPixelSize rounds each to at least one pixel when its value is not zero.
     */
    public static final int strokePreviewLarge = R.dimen.strokePreviewLarge;

    public static final int strokePreviewMedium = R.dimen.strokePreviewMedium;

    public static final int strokePreviewSmall = R.dimen.strokePreviewSmall;

    public static final int toolBarHeight = R.dimen.toolBarHeight;

    public static final int y = R.dimen.y;
}
