package app.res;

/**
 * Switches fixed when the app is built.
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    /**
     * As built for release: BaseActivity secures the window (unless remote debugging is switched
     * on) and draws no build overlay.
     */
    public static final boolean DEBUG = false;

    /**
     * Network errors are reported to the crash reporter when the remote switch allows it too.
     */
    public static final boolean ERROR_REPORTING_ENABLED = true;

    /**
     * Request transaction ids are not logged.
     */
    public static final boolean LOGGING_ENABLED = false;

    /**
     * Sign-in screens may keep their content out of screenshots.
     */
    public static final boolean SECURE_SCREEN_ENABLED = true;

    public static final boolean secureScreenEnabled = SECURE_SCREEN_ENABLED;

    /**
     * Error reporting to Bugsnag, for the environments that enable it.
     */
    public static final boolean enabled = ERROR_REPORTING_ENABLED;
}
