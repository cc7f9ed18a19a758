/*
 * Creates a new PublishedSubject on every call, either through the static createSubject or through
 * the InstanceProvider get method. The shared factory instance sits in a nested holder class, so
 * the JVM builds it only on the first getInstance call.
 */
package app.published;

import provision.InstanceProvider;

public final class PublishedSubjectFactory implements InstanceProvider<PublishedSubject> {

    public static PublishedSubjectFactory getInstance() {
        return Holder.getInstance();
    }

    public static PublishedSubject createSubject() {
        return new PublishedSubject();
    }

    @Override
    public PublishedSubject get() {
        return createSubject();
    }

    private static final class Holder {

        private static final PublishedSubjectFactory instance = new PublishedSubjectFactory();

        static PublishedSubjectFactory getInstance() {
            return instance;
        }
    }
}
