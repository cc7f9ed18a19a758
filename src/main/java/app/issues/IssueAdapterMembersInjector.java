/*
 * Fills the assignee manager, date formatter and issue formatter fields of a BaseIssueAdapter,
 * either all together through injectMembers or one at a time through the static methods.
 */
package app.issues;

import app.assignee.AssigneeListManager;
import app.issues.format.IssueDisplayHelper;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import dagger.MembersInjector;

public final class IssueAdapterMembersInjector<T extends BaseIssueEntity>
    implements MembersInjector<BaseIssueAdapter<T>> {
  /**
   * Each provider is read once per injectMembers call, so an adapter receives whatever instance
   * the provider hands out at that moment.
   */
  private final javax.inject.Provider<AssigneeListManager> injectService;
  private final javax.inject.Provider<IssueDisplayHelper> injectStore;
  private final javax.inject.Provider<DateUtils> injectPreferences;

  public IssueAdapterMembersInjector(
      javax.inject.Provider<AssigneeListManager> injectService,
      javax.inject.Provider<IssueDisplayHelper> injectStore,
      javax.inject.Provider<DateUtils> injectPreferences) {
    this.injectService = injectService;
    this.injectStore = injectStore;
    this.injectPreferences = injectPreferences;
  }

  @Override
  public void injectMembers(BaseIssueAdapter<T> instance) {
    // Assigns the assignee manager, then the date formatter, then the issue formatter; the
    // assignments are independent, so this order matters only when a provider throws and leaves
    // the later fields unset.
    injectService(instance, injectService.get());
    injectPreferences(instance, injectPreferences.get());
    injectStore(instance, injectStore.get());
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
