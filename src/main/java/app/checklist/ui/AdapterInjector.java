package app.checklist.ui;

import app.assignee.AssigneeListManager;

public final class AdapterInjector<T> implements f9.a_2<ChecklistItemAdapter<T>> {

    private final Q9.a_2<AssigneeListManager> analyticsTracker;

    public AdapterInjector(Q9.a_2<AssigneeListManager> analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Writes the protected tracker field directly, which works only because this class shares the
     * adapter's package.
     */
    public static <T> void injectAnalyticsTracker(ChecklistItemAdapter<T> adapter, AssigneeListManager analyticsTracker) {
        adapter.tracker = analyticsTracker;
    }
}
