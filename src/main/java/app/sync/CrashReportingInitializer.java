/*
 * Forwards application errors to a crash reporter while the settings allow it. The constructor
 * subscribes right away to two streams, handled errors from ErrorHandler.errors() and UI errors
 * paired with the install id, and both paths end in reportCrash, which checks the two enabling
 * settings on every report. startCrashReporting starts the reporter separately, behind the same
 * check.
 */
package app.sync;

import android.app.Application;

import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.Map;

import errors.ErrorEvent;
import errors.ErrorInfo;
import app.network.CrashReporter;
import app.prefs.SettingsRepository;
import app.util.ErrorHandler;
import app.util.RxUtils;

import rx.Observable;

public class CrashReportingInitializer {
    private final CrashReporter crashReporter;
    private final SettingsRepository settings;

    /**
     * Wraps handled errors so the reporter receives them under an exception type distinct from UI
     * errors.
     */
    private class HandledException extends Exception {
        public HandledException(Throwable cause) {
            super(cause);
        }
    }

    public CrashReportingInitializer(CrashReporter crashReporter, SettingsRepository settingsRepository) {
        this.crashReporter = crashReporter;
        this.settings = settingsRepository;
        subscribeErrors();
        subscribeInstallId();
    }

    private boolean isCrashReportingEnabled() {
        // Both settings must be true; && skips the second read when the first is false, and each
        // read blocks the calling thread until its observable emits.
        return this.settings.observeCrashReportsEnabled().toBlocking().first() && this.settings.observeAnalyticsAppcenterEnabledByRemote().toBlocking().first();
    }

    private void reportUiError(Pair pair) {
        String installId = (String) pair.first;
        ErrorEvent errorInfo = (ErrorEvent) pair.second;
        if (errorInfo != null) {
            Map<String, String> extras = new HashMap<>();
            // The extras always hold the install id, so reportCrash takes its non-empty branch for
            // every UI error.
            extras.put("App Install Unique Id", installId);
            reportCrash(errorInfo.getCategory().name(), errorInfo.getMessage(), errorInfo.getError(), extras);
        }
    }

    private void reportHandledError(ErrorInfo error) {
        String message = "_HANDLED: " + error.getMessage();
        HandledException handledException = new HandledException(new Throwable(message, error.getCause()));
        reportCrash(error.getCategory().name(), message, handledException, null);
    }

    private void subscribeErrors() {
        ErrorHandler.errors().compose(RxUtils.getIoTransformer()).subscribe(this::reportHandledError);
    }

    private void subscribeInstallId() {
        // combineLatest emits only after both sources have emitted at least once, then again
        // whenever either one emits, pairing it with the other's latest value.
        Observable.combineLatest(this.settings.observeAppInstallUniqueId(), ErrorHandler.uiErrors(), Pair::new).compose(RxUtils.getIoTransformer()).subscribe(this::reportUiError);
    }

    private void reportCrash(String errorId, String message, Throwable exception, Map<String, String> map) {
        String description;
        if (!isCrashReportingEnabled()) {
            return;
        }
        if (map == null || map.isEmpty()) {
            description = null;
        } else {
            description = map.toString();
            // Example: message "timeout" with extras {App Install Unique Id=abc} gives a new
            // Throwable "timeout{App Install Unique Id=abc}" with the original as its cause.
            exception = new Throwable(exception.getMessage() + description, exception);
        }
        this.crashReporter.reportException(errorId, message, exception, description);
    }

    public void startCrashReporting(Application application) {
        timber.log.Timber.d("Set up AppCenter crash reports");
        if (!isCrashReportingEnabled()) {
            return;
        }
        String appCenterAppId = this.settings.observeAnalyticsAppcenterApiKey().toBlocking().first();
        this.crashReporter.startAppCenter(application, appCenterAppId);
    }
}
