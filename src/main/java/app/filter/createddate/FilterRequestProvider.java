/*
 * Raw javax.inject Provider that returns a new FilterRequest on every get. create hands back one
 * shared provider instance, held by a nested holder class that the JVM initializes on first use.
 */
package app.filter.createddate;

import javax.inject.Provider;

public final class FilterRequestProvider implements Provider {

    @Override
    public FilterRequest get() {
        return newFilterRequest();
    }

    public static FilterRequestProvider create() {
        return FilterRequestHolder.getInstance();
    }

    public static FilterRequest newFilterRequest() {
        return new FilterRequest();
    }

    private static final class FilterRequestHolder {
        private static final FilterRequestProvider INSTANCE = new FilterRequestProvider();

        static FilterRequestProvider getInstance() {
            return INSTANCE;
        }
    }
}
