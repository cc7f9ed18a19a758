package app.issues;

import app.assignee.AssigneeListManager;
import app.data.repository.LbsLocationList;
import app.issues.format.IssueDisplayHelper;
import app.util.DateUtils;

import dagger.MembersInjector;

/**
 * Holds providers for four adapter fields. Only the LBS manager has a static inject method here; the
 * three base adapter fields go through IssueAdapterMembersInjector's.
 */
public final class BribeRiaAdapter_MembersInjector implements MembersInjector<BribeRiaAdapter> {

  private final javax.inject.Provider<AssigneeListManager> assigneeManagerProvider;

  private final javax.inject.Provider<IssueDisplayHelper> issueFormatterProvider;

  private final javax.inject.Provider<DateUtils> dateFormatterProvider;

  private final javax.inject.Provider<LbsLocationList> lbsManagerProvider;

  public BribeRiaAdapter_MembersInjector(javax.inject.Provider<AssigneeListManager> assigneeManagerProvider,
      javax.inject.Provider<IssueDisplayHelper> issueFormatterProvider,
      javax.inject.Provider<DateUtils> dateFormatterProvider, javax.inject.Provider<LbsLocationList> lbsManagerProvider) {
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.issueFormatterProvider = issueFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.lbsManagerProvider = lbsManagerProvider;
  }

  @Override
  public void injectMembers(BribeRiaAdapter instance) {
    IssueAdapterMembersInjector.injectService(instance, assigneeManagerProvider.get());
    IssueAdapterMembersInjector.injectPreferences(instance, dateFormatterProvider.get());
    IssueAdapterMembersInjector.injectStore(instance, issueFormatterProvider.get());
    injectLbsManager(instance, lbsManagerProvider.get());
  }

  public static void injectLbsManager(BribeRiaAdapter instance, LbsLocationList lbsManager) {
    // Writes the package-private field directly, so BribeRiaAdapter must stay in this package.
    instance.lbsManager = lbsManager;
  }
}
