/*
 * Thin wrapper over SettingsRepository for the logged-in user, the user id, the logged-in flag and
 * the session-expired flag. Each getter exposes one repository stream and each setter writes one
 * repository value.
 */
package app.assignee;

import androidx.annotation.Nullable;

import rx.Observable;

import app.prefs.SettingsRepository;

public class UserPreferences {

    private final SettingsRepository settings;

    public UserPreferences(SettingsRepository settings) {
        this.settings = settings;
    }

    /**
     * Reads the logged-in user, which is the value setLabel writes; getStoredLabel reads the id
     * that setValue writes.
     */
    public Observable<String> getStoredValue() {
        return settings.observeLoggedInUser();
    }

    public Observable<String> getStoredLabel() {
        return settings.observeLoggedInUserId();
    }

    public Observable<Boolean> observeFlag() {
        // A slow subscriber receives only the newest session-expired value, and repeated values
        // are dropped.
        return settings.observeSessionExpired().onBackpressureLatest().distinctUntilChanged();
    }

    public Observable<Boolean> observeReady() {
        return settings.observeUserLoggedIn();
    }

    /**
     * Clears the stored id before marking the user as logged out.
     */
    public void clearSession() {
        setValue(null);
        setReady(false);
    }

    public void setReady(boolean ready) {
        settings.setUserLoggedIn(ready);
    }

    public void setLabel(@Nullable String v) {
        settings.setLoggedInUser(v);
    }

    public void setValue(@Nullable String v) {
        settings.setLoggedInUserId(v);
    }

    public void setFlag(boolean v) {
        settings.setSessionExpired(v);
    }

}
