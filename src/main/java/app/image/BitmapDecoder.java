package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import app.util.BitmapUtils;

/**
 * Decodes an image file for showing on this device's screen: the image is sampled down to about
 * the screen's size, so a large photo does not take the memory of its full resolution.
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap decode(String path, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return BitmapUtils.decodeSampledPath(path, metrics.widthPixels, metrics.heightPixels);
    }
}
