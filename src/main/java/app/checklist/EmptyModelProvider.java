/*
 * Dagger-style provider for DownloadingStatusSubject. get() and newInstance() build a new subject
 * on each call, and create() returns the one shared provider instance.
 */
package app.checklist;

public final class EmptyModelProvider implements javax.inject.Provider<DownloadingStatusSubject> {
    public static EmptyModelProvider create() {
        return InstanceHolder.instance();
    }

    /**
     * Not cached, so each injection point gets its own subject.
     */
    public static DownloadingStatusSubject newInstance() {
        return new DownloadingStatusSubject();
    }

    @Override
    public DownloadingStatusSubject get() {
        return newInstance();
    }

    // Holds the lazily created singleton.
    private static final class InstanceHolder {
        /**
         * Created when the holder class is first touched through instance().
         */
        private static final EmptyModelProvider INSTANCE = new EmptyModelProvider();

        static EmptyModelProvider instance() {
            return INSTANCE;
        }
    }
}
