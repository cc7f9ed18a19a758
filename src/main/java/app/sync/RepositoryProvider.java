/*
 * Hands out FileListSubject instances through a lazily created singleton provider. Each get() call
 * builds a new subject, so callers that need to share one subject must keep and pass that instance
 * themselves.
 */
package app.sync;

public final class RepositoryProvider implements javax.inject.Provider<FileListSubject> {

    public static RepositoryProvider getInstance() {
        return RepositoryProvider.InstanceHolder.getInstance();
    }

    @Override
    public FileListSubject get() {
        return createRepository();
    }

    private static final class InstanceHolder {
        private static final RepositoryProvider INSTANCE = new RepositoryProvider();

        static RepositoryProvider getInstance() {
            return RepositoryProvider.InstanceHolder.INSTANCE;
        }
    }

    public static FileListSubject createRepository() {
        return new FileListSubject();
    }
}
