package util;

import android.content.Context;

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim360.docs.R;

import java.util.Map;

/**
 * Builds the version label shown on a markup card.
 */
public final class VersionLabelHelper {

    private VersionLabelHelper() {
    }

    /**
     * Returns the label of the version the markup was started on, or null when the markup has no
     * starting version or that version is not in the map.
     *
     * @param file     the markups' file, whose versions the map holds
     * @param versions the file's versions keyed by version number; null until they are loaded
     */
    public static String getVersionLabel(Context context, MarkupEntity markup, FileEntity file,
            Map<Integer, FileVersionEntity> versions) {
        Integer startingVersion = markup.attrs().startingVersion();
        if (startingVersion == null) {
            return null;
        }
        FileVersionEntity version = versions != null ? versions.get(startingVersion) : null;
        Integer revision = version != null ? version.revisionNumber() : null;
        return revision == null ? null : context.getString(R.string.version_short, revision);
    }
}
