/*
 * Dagger members injector that, on each injectMembers, takes a value from the provider and assigns
 * it to the adapter's package-private assigneeRepo field.
 */
package app.dailylog2;

import app.assignee.AssigneeListManager;

public final class LaborWidgetAdapterMembersInjector implements dagger.MembersInjector<LaborWidgetAdapter> {
  private final javax.inject.Provider<AssigneeListManager> assigneeRepoProvider;

  public LaborWidgetAdapterMembersInjector(javax.inject.Provider<AssigneeListManager> assigneeRepoProvider) {
    this.assigneeRepoProvider = assigneeRepoProvider;
  }

  @Override
  public void injectMembers(LaborWidgetAdapter instance) {
    injectAssigneeRepo(instance, assigneeRepoProvider.get());
  }

  /**
   * Static so callers can assign the field without a provider.
   */
  public static void injectAssigneeRepo(
      LaborWidgetAdapter instance, AssigneeListManager assigneeRepo) {
    instance.assigneeRepo = assigneeRepo;
  }
}
