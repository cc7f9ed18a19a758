package app.issues;

import app.assignee.AssigneeListManager;
import app.data.repository.LbsLocationList;
import app.issues.format.IssueDisplayHelper;
import app.util.DateUtils;

import f9.a_2;

/**
 * Holds providers for four adapter fields. Only the LBS manager has a static inject method here.
 */
public final class BribeRiaAdapter_MembersInjector implements a_2<BribeRiaAdapter> {

  private final Q9.a_2<AssigneeListManager> assigneeManagerProvider;

  private final Q9.a_2<IssueDisplayHelper> issueFormatterProvider;

  private final Q9.a_2<DateUtils> dateFormatterProvider;

  private final Q9.a_2<LbsLocationList> lbsManagerProvider;

  public BribeRiaAdapter_MembersInjector(Q9.a_2<AssigneeListManager> assigneeManagerProvider,
      Q9.a_2<IssueDisplayHelper> issueFormatterProvider,
      Q9.a_2<DateUtils> dateFormatterProvider, Q9.a_2<LbsLocationList> lbsManagerProvider) {
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.issueFormatterProvider = issueFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.lbsManagerProvider = lbsManagerProvider;
  }

  public static void injectLbsManager(BribeRiaAdapter instance, LbsLocationList lbsManager) {
    // Writes the package-private field directly, so BribeRiaAdapter must stay in this package.
    instance.lbsManager = lbsManager;
  }
}
