/*
 * Supplies new FilterDueDateRequest objects, through get or the static createRequest. A single
 * provider instance is reachable through getInstance.
 */
package app.filter.duedate;

public final class FilterDueDateRequestProvider implements javax.inject.Provider<FilterDueDateRequest> {

    @Override
    public FilterDueDateRequest get() {
        return createRequest();
    }

    /**
     * The nested class is loaded on the first getInstance call, so INSTANCE is created then, not
     * when the outer class loads.
     */
    private static final class Holder {
        private static final FilterDueDateRequestProvider INSTANCE = new FilterDueDateRequestProvider();

        static FilterDueDateRequestProvider getInstance() {
            return INSTANCE;
        }
    }

    public static FilterDueDateRequestProvider getInstance() {
        return FilterDueDateRequestProvider.Holder.getInstance();
    }

    public static FilterDueDateRequest createRequest() {
        return new FilterDueDateRequest();
    }
}
