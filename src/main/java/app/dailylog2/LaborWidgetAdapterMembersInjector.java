package app.dailylog2;

import app.assignee.AssigneeListManager;

public final class LaborWidgetAdapterMembersInjector implements f9.a_2<LaborWidgetAdapter> {
  private final Q9.a_2<AssigneeListManager> assigneeRepoProvider;

  public LaborWidgetAdapterMembersInjector(Q9.a_2<AssigneeListManager> assigneeRepoProvider) {
    this.assigneeRepoProvider = assigneeRepoProvider;
  }

  /**
   * Writes the package-private field directly, and nothing in the adapter itself sets it.
   */
  public static void injectAssigneeRepo(
      LaborWidgetAdapter instance, AssigneeListManager assigneeRepo) {
    instance.assigneeRepo = assigneeRepo;
  }
}
