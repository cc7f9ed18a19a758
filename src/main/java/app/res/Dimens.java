/*
 * Holds further dimension resource ids from the app's generated R class, read in pixels with the
 * same platform lookups as DimenResources.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Dimensions by name. Every field names the app's generated R field of the same name.
 */
public final class Dimens {

    private Dimens() {
    }

    public static final int attachmentSingleWidth = R.dimen.attachmentSingleWidth;

    public static final int attachmentSpacing = R.dimen.attachmentSpacing;

    public static final int attachmentWidth = R.dimen.attachmentWidth;

    public static final int textSizeExtraLarge = R.dimen.textSizeExtraLarge;

    public static final int textSizeRegular = R.dimen.textSizeRegular;

    /**
     * The four viewer_markup_brush_size fields are separate R.dimen ids, one per size step.
     */
    public static final int viewer_markup_brush_size_large = R.dimen.viewer_markup_brush_size_large;

    public static final int viewer_markup_brush_size_medium = R.dimen.viewer_markup_brush_size_medium;

    public static final int viewer_markup_brush_size_small = R.dimen.viewer_markup_brush_size_small;

    public static final int viewer_markup_brush_size_x_large = R.dimen.viewer_markup_brush_size_x_large;
}
