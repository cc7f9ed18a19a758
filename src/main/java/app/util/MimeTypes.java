/*
 * Maps between MIME types and file extensions both ways through the platform's shared MimeTypeMap;
 * a lookup with no match returns null.
 */
package app.util;

import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

public class MimeTypes {
    @Nullable
    public static String mimeToExtension(@Nullable String mimeType) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    @Nullable
    public static String extensionToMime(@Nullable String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
