/*
 * Hands out one shared factory, while every get() or newInstance() call builds a new
 * PassThroughActionHandler.
 */
package app.sync;

public final class PassThroughActionHandlerFactory implements javax.inject.Provider<PassThroughActionHandler> {

    /**
     * The holder class is initialized on the first create(), so the JVM creates INSTANCE lazily
     * and exactly once, even under concurrent calls.
     */
    private static final class SingletonHolder {
        private static final PassThroughActionHandlerFactory INSTANCE = new PassThroughActionHandlerFactory();

        static PassThroughActionHandlerFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PassThroughActionHandlerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static PassThroughActionHandler newInstance() {
        return new PassThroughActionHandler();
    }

    @Override
    public PassThroughActionHandler get() {
        return newInstance();
    }
}
