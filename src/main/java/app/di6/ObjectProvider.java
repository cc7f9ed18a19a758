/*
 * Provider of ListAttributeStream objects. There is one shared provider instance, which the holder
 * class creates on the first getInstance call. Its get builds a new ListAttributeStream on every
 * call instead of caching one.
 */
package app.di6;

public final class ObjectProvider implements javax.inject.Provider<ListAttributeStream> {
    public static ObjectProvider getInstance() {
        return ObjectProvider.InstanceHolder.getInstance();
    }
    public static ListAttributeStream newInstance() {
        return new ListAttributeStream();
    }
    @Override
    public ListAttributeStream get() {
        return newInstance();
    }
    private static final class InstanceHolder {
        private static final ObjectProvider instance = new ObjectProvider();
        static ObjectProvider getInstance() {
            return instance;
        }
    }
}
