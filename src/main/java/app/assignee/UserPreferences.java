package app.assignee;

import androidx.annotation.Nullable;

import rx.Observable;

import app.prefs.SettingsRepository;

/**
 * Forwards every read and write to SettingsRepository without keeping any state of its own.
 */
public class UserPreferences {

    private final SettingsRepository settings;

    public UserPreferences(SettingsRepository settings) {
        this.settings = settings;
    }

    public Observable<String> getStoredValue() {
        return settings.observeStoredValue();
    }

    public Observable<String> getStoredLabel() {
        return settings.observeStoredLabel();
    }

    public Observable<Boolean> observeFlag() {
        return settings.getFlagState().onBackpressureLatest().distinctUntilChanged();
    }

    public Observable<Boolean> observeReady() {
        return settings.observeReady();
    }

    /**
     * Clears the stored value and sets ready to false. The label and the flag are left unchanged.
     */
    public void clearSession() {
        setValue(null);
        setReady(false);
    }

    public void setReady(boolean ready) {
        settings.setReady(ready);
    }

    public void setLabel(@Nullable String v) {
        settings.setLabel(v);
    }

    public void setValue(@Nullable String v) {
        settings.setValue(v);
    }

    public void setFlag(boolean v) {
        settings.setFlag(v);
    }

}
