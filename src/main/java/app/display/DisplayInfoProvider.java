/*
 * Produces screen size and density for an activity as ActivityMetrics. getDisplayInfo picks a path
 * by API level: up to Q it reads the default display through DisplayUtils, and from R on it reads
 * the maximum window bounds and the configuration's densityDpi. Both paths order width and height
 * with isNaturalOrientation, so the reported width is the longer side exactly when that check
 * passes.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.view.WindowMetrics;

import device.metrics.ActivityMetrics;
import device.metrics.DisplayInfoSource;
import device.metrics.DisplayUtils;

/**
 * Collects display metrics for an activity.
 */
public class DisplayInfoProvider implements DisplayInfoSource {
    @FunctionalInterface
    interface DisplayGetter {
        Display getDisplay(Activity activity);
    }

    /**
     * Non-final and package-private, so code in this package can replace the display lookup;
     * getDisplayInfo reads it only on R and later.
     */
    static DisplayGetter displayGetter = DisplayInfoProvider::getActivityDisplay;

    /**
     * Builds the metrics for the given display.
     * @param display the display to get data about.
     * @param orientation portrait or landscape mode.
     * @return specific details about the settings for this device.
     */
    @Deprecated(since = "Android API level 30")
    @SuppressWarnings("deprecation")
    public static ActivityMetrics buildInfoForDisplay(Display display, int orientation) {
        ActivityMetrics.Builder builder = new ActivityMetrics.Builder();

        DisplayMetrics metrics = DisplayUtils.getMetrics(display);
        builder.setScreenDensityFactor(metrics.density);
        builder.setScreenDensityDpi(metrics.densityDpi);

        Point p = DisplayUtils.getSize(display);
        // Example: a 1080 by 2400 size in landscape at ROTATION_0 gives width 2400 and height
        // 1080, while the same size in portrait at ROTATION_0 gives width 1080 and height 2400.
        if (isNaturalOrientation(display.getRotation(), orientation)) {
            builder.setScreenWidth(Math.max(p.x, p.y));
            builder.setScreenHeight(Math.min(p.x, p.y));
        } else {
            builder.setScreenWidth(Math.min(p.x, p.y));
            builder.setScreenHeight(Math.max(p.x, p.y));
        }

        return builder.build();
    }

    /**
     * True for landscape at 0 or 180 degrees and for portrait at 90 or 270 degrees. Any other
     * orientation value, such as undefined, returns false, which makes the shorter side the width.
     */
    private static boolean isNaturalOrientation(int rotation, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        }

        return false;
    }

    private static Display getActivityDisplay(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.getDisplay();
        }
        // Below R this returns null, but getDisplayInfo returns through the older path before it
        // would get here.
        return null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public ActivityMetrics getDisplayInfo(Activity activity) {
        WindowManager windows = (WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE);
        Configuration config = activity.getResources().getConfiguration();
        final int orientation = config.orientation;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Display display = windows.getDefaultDisplay();
            return buildInfoForDisplay(display, orientation);
        }

        ActivityMetrics.Builder builder = new ActivityMetrics.Builder();

        Display display = displayGetter.getDisplay(activity);
        // Without a display the rotation is taken as ROTATION_0, so the result then depends only
        // on the configuration orientation.
        final int rotation = (display != null)
                ? display.getRotation()
                : Surface.ROTATION_0;

        // The maximum window bounds cover the whole area a window could take, not the activity's
        // current window size.
        WindowMetrics windowMetrics = windows.getMaximumWindowMetrics();
        Rect bounds = windowMetrics.getBounds();

        if (isNaturalOrientation(rotation, orientation)) {
            builder.setScreenWidth(Math.max(bounds.width(), bounds.height()));
            builder.setScreenHeight(Math.min(bounds.width(), bounds.height()));
        } else {
            builder.setScreenWidth(Math.min(bounds.width(), bounds.height()));
            builder.setScreenHeight(Math.max(bounds.width(), bounds.height()));
        }

        int densityDpi = config.densityDpi;
        // 160 dpi is the baseline density, so 480 dpi gives a factor of 3.0 and 420 dpi gives
        // 2.625.
        builder.setScreenDensityFactor(densityDpi / 160f);
        builder.setScreenDensityDpi(densityDpi);

        return builder.build();
    }
}
