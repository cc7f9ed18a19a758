/*
 * Dagger members injector that fills a ChecklistItemAdapter's tracker field with an
 * AssigneeListManager. injectMembers asks the provider for an instance on every call and passes it
 * to the static setter, which assigns the field directly.
 */
package app.checklist.ui;

import app.assignee.AssigneeListManager;

public final class AdapterInjector<T> implements dagger.MembersInjector<ChecklistItemAdapter<T>> {

    private final javax.inject.Provider<AssigneeListManager> analyticsTracker;

    public AdapterInjector(javax.inject.Provider<AssigneeListManager> analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void injectMembers(ChecklistItemAdapter<T> instance) {
        injectAnalyticsTracker(instance, analyticsTracker.get());
    }

    public static <T> void injectAnalyticsTracker(ChecklistItemAdapter<T> adapter, AssigneeListManager analyticsTracker) {
        adapter.tracker = analyticsTracker;
    }
}
