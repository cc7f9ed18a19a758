package app.issues;

import app.assignee.AssigneeListManager;
import app.issues.format.IssueDisplayHelper;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import f9.a_2;

/**
 * Writes the three collaborator fields of a BaseIssueAdapter. Each static method sets exactly one
 * field, so any of them can be called alone.
 */
public final class IssueAdapterMembersInjector<T extends BaseIssueEntity>
    implements a_2<BaseIssueAdapter<T>> {
  private final Q9.a_2<AssigneeListManager> injectService;
  private final Q9.a_2<IssueDisplayHelper> injectStore;
  private final Q9.a_2<DateUtils> injectPreferences;

  /**
   * Only stores the three sources; nothing is fetched from them here.
   */
  public IssueAdapterMembersInjector(
      Q9.a_2<AssigneeListManager> injectService,
      Q9.a_2<IssueDisplayHelper> injectStore,
      Q9.a_2<DateUtils> injectPreferences) {
    this.injectService = injectService;
    this.injectStore = injectStore;
    this.injectPreferences = injectPreferences;
  }

  public static <T extends BaseIssueEntity> void injectService(
      BaseIssueAdapter<T> instance, AssigneeListManager service) {
    instance.assigneeManager = service;
  }

  public static <T extends BaseIssueEntity> void injectPreferences(
      BaseIssueAdapter<T> instance, DateUtils preferences) {
    instance.dateFormatter = preferences;
  }

  public static <T extends BaseIssueEntity> void injectStore(
      BaseIssueAdapter<T> instance, IssueDisplayHelper store) {
    instance.issueFormatter = store;
  }
}
