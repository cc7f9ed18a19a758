package app.util;

import app.prefs.SettingsRepository;
import app.state.ViewerState;

/**
 * Tells whether field issues are shown for the file open in the viewer.
 */
public final class BribeRiaSupport {

    private BribeRiaSupport() {
    }

    /**
     * Field issues are placed on files whose parent folder is a drawing, plan or normal folder.
     */
    public static boolean isEnabled(ViewerState viewerState, SettingsRepository settingsRepository) {
        return viewerState.isFileInDrawings();
    }
}
