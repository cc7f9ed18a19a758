package app.util;

import logging.Logger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / sampleSize) >= reqHeight
                    && (halfWidth / sampleSize) >= reqWidth) {
                sampleSize *= 2;
            }

        }
        return sampleSize;
    }

    public static Bitmap decodeSampledFile(File imageFile, int reqWidth, int reqHeight) {
        return decodeSampledPath(imageFile.getAbsolutePath(), reqWidth, reqHeight);
    }

    public static Bitmap decodeSampledPath(String filePath, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Reads a bitmap from a file and re-writes it with the given
     * dimensions and quality.
     *
     * @param imageFile The image file. NOOP or null.
     * @param width     The new width for the image
     * @param height    The new height for the image
     * @param quality   The new quality for the compressed image. (0-100)
     */
    public static void saveScaledBitmap(@Nullable File imageFile, int width,
                                        int height, int quality) {
        if (imageFile == null) {
            return;
        }

        if (quality > 100 || quality < 0) {
            Logger.log("Invalid quality parameter for scaling image, quality "
                    + "should be in 0-100 but is %s. Defaulting to 100.", quality);
            quality = 100;
        }

        Bitmap scaledBitmap = decodeSampledFile(imageFile, width, height);
        if (scaledBitmap == null) {
            Logger.log("Could not decode image file for scaling: %s", imageFile.getName());
            return;
        }
        writeBitmapToFile(imageFile, quality, scaledBitmap);
    }

    /**
     * Resizes an image and saves the new version to the same file.
     * This doesn't determine whether to compress or not according to file size.
     *
     * @param imageFile the image to compress.
     */
    public static void saveCompressedBitmap(@Nullable File imageFile) {
        // 816x612 is a medium size resolution (816x612)
        final int width = 816;
        final int height = 612;
        final int quality = 80;

        saveScaledBitmap(imageFile, width, height, quality);
    }

    private static void writeBitmapToFile(@NonNull File originalFile, int quality, @NonNull Bitmap bitmap) {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(originalFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (FileNotFoundException e) {
            Logger.error(e, "File not found when writing bitmap to file");
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    Logger.error(e, "Failed to flush and close output stream");
                }
            }
        }
    }
}
