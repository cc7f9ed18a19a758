package app.features;

import app.data.repository.MainPageItemsProvider;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;

/**
 * Tells whether RFIs are available in the current project.
 */
public final class RfiAvailability {

    private RfiAvailability() {
    }

    /**
     * RFIs are available unless the main page hides them, i.e. the project management service is
     * required and missing.
     */
    public static boolean isEnabled(MainPageItemsProvider mainPageItemsProvider,
            SettingsRepository settingsRepository) {
        return !mainPageItemsProvider.buildVisibleItems().contains(MainPageItem.PROJECT_RFIS);
    }
}
