/*
 * Sets each of ChecklistAdapter's four dependency fields directly through static methods. This
 * works because those fields are package-private in the same package. The constructor only stores
 * one InstanceProvider per dependency, and the static methods take ready instances and assign them
 * without null checks.
 */
package app.checklist2;

import app.assignee.AssigneeListManager;
import app.data.repository.LbsLocationList;
import app.prefs.SettingsRepository;
import app.util.DateUtils;

import app.injection.Injector;

import provision.InstanceProvider;

public final class ChecklistAdapterMembersInjector implements Injector<ChecklistAdapter> {
  private final InstanceProvider<AssigneeListManager> sessionProvider;

  private final InstanceProvider<DateUtils> dateFormatterProvider;

  private final InstanceProvider<LbsLocationList> lbsRepositoryProvider;

  private final InstanceProvider<SettingsRepository> featureTogglesProvider;

  public ChecklistAdapterMembersInjector(InstanceProvider<AssigneeListManager> sessionProvider,
      InstanceProvider<DateUtils> dateFormatterProvider,
      InstanceProvider<LbsLocationList> lbsRepositoryProvider,
      InstanceProvider<SettingsRepository> featureTogglesProvider) {
    this.sessionProvider = sessionProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.lbsRepositoryProvider = lbsRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  /**
   * Each method writes one field. The adapter's bind methods read these fields, so all four must
   * be set before any row is bound.
   */
  public static void injectSession(ChecklistAdapter instance,
      AssigneeListManager session) {
    instance.session = session;
  }

  public static void injectDateFormatter(ChecklistAdapter instance,
      DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectLbsRepository(ChecklistAdapter instance,
      LbsLocationList lbsRepository) {
    instance.lbsRepository = lbsRepository;
  }

  public static void injectFeatureToggles(ChecklistAdapter instance,
      SettingsRepository featureToggles) {
    instance.featureToggles = featureToggles;
  }
}
