package providers;

import io.reactivex.ObservableSource;

/**
 * The project feature flags that issue and RFI screens read, as SettingsRepository serves them.
 * Each value is read from the stored flags at the time of the call.
 */
public interface AppPreferencesProvider {

    boolean isRfiNumberingEnabled();

    boolean isIssueCustomAttributeEnabled();

    boolean isIssueSubTypesEnabled();

    boolean isFiltersEnabled();

    /**
     * Emits the filters flag, for callers on RxJava 2.
     */
    ObservableSource<Boolean> getFiltersEnabledSingle();
}
