package app.util;

import com.evrinex.bim.docs.data.model.version.FileVersionEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the version lists of a document.
 */
public final class FileVersionUtils {

    private FileVersionUtils() {
    }

    /**
     * Keys each version by its version number. A later entry with the same number replaces an
     * earlier one; a null list gives an empty map.
     */
    public static Map<Integer, FileVersionEntity> toVersionMap(List<FileVersionEntity> versions) {
        final Map<Integer, FileVersionEntity> map = new HashMap<>();
        if (versions != null) {
            for (FileVersionEntity version : versions) {
                map.put(version.versionNumber(), version);
            }
        }
        return map;
    }
}
