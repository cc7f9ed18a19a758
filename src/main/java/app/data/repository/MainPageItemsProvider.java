/*
 * Decides which main page items are hidden for the selected project. Entitlements loaded from the
 * database for each selected project id set two flags held in relays. buildVisibleItems combines
 * those flags with the region flow and a settings check to form the hidden set. Both flags start
 * false, so until the first entitlements arrive the three field-service items stay hidden.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;
import com.evrinex.bim.docs.data.model.user.EntitlementServiceEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import relay.BehaviorRelay;
import app.util.AppUtils;
import app.util.AppUtils2;

import app.assignee.GeoRegionProvider;
import app.prefs.SettingsRepository;

import rx.Observable;

public class MainPageItemsProvider {

  private final DatabaseHelper db;
  private final SettingsRepository settingsRepository;
  private final GeoRegionProvider geoRegionProvider;

  /**
   * Starts false and is overwritten on each entitlements emission.
   */
  private BehaviorRelay<Boolean> fieldServiceEnabled = BehaviorRelay.create(false);
  private BehaviorRelay<Boolean> projectManagementEnabled =
      BehaviorRelay.create(false);

  public MainPageItemsProvider(DatabaseHelper db,
                               SettingsRepository settingsRepository,
                               GeoRegionProvider geoRegionProvider) {
    this.db = db;
    this.settingsRepository = settingsRepository;
    this.geoRegionProvider = geoRegionProvider;
    subscribeEntitlements();
  }

  private void applyEntitlements(List<EntitlementServiceEntity> entitlements) {
    // The region flow is re-read on every emission, so field service can be on only under the
    // non-EMEA flow. For example, a field-service entitlement under the EMEA flow still yields
    // false.
    boolean isNonEmea =
        AppUtils.shouldUseNonEmeaFlow(settingsRepository, geoRegionProvider);
    boolean fieldServiceOn = false;
    boolean projectManagementOn = false;
    // Any single matching entitlement sets a flag. An empty list leaves both flags false, and
    // duplicate entitlements change nothing.
    for (EntitlementServiceEntity e : entitlements) {
      if (e.isFieldService()) {
        fieldServiceOn = isNonEmea;
      }
      if (e.isProjectManagementService()) {
        projectManagementOn = true;
      }
    }
    fieldServiceEnabled.onNext(fieldServiceOn);
    projectManagementEnabled.onNext(projectManagementOn);
  }

  private void subscribeEntitlements() {
    // switchMap keeps only the entitlements of the latest selected project, and the shared
    // transformer from AppUtils2 is applied before each list reaches applyEntitlements.
    settingsRepository.observeSelectedProjectIdAsString()
        .switchMap(db::getEntitlements)
        .compose(AppUtils2.getIoMainTransformer())
        .subscribe(this::applyEntitlements);
  }

  // Collects the main page items that are to be hidden.
  public Set<MainPageItem> buildVisibleItems() {
    Set<MainPageItem> hidden = new HashSet<>();
    // Outside the non-EMEA flow, every item flagged as a field item is hidden, whatever the
    // entitlements say.
    if (!AppUtils.shouldUseNonEmeaFlow(settingsRepository, geoRegionProvider)) {
      for (MainPageItem item : MainPageItem.values()) {
        if (item.isFieldItem()) {
          hidden.add(item);
        }
      }
    }
    // The set ignores duplicates, so these items may overlap with the field items added above.
    if (!isFieldServiceEnabled()) {
      hidden.add(MainPageItem.CHECKLISTS);
      hidden.add(MainPageItem.PROJECT_FIELD_ISSUES);
      hidden.add(MainPageItem.DAILY_LOGS);
    }
    // RFIs and submittals are hidden only when settingsRepository reports this check enabled and the
    // service is missing. With the check off they always show.
    if (settingsRepository.isProjectManagementEntitlementEnabled()
        && !isProjectManagementEnabled()) {
      hidden.add(MainPageItem.PROJECT_RFIS);
      hidden.add(MainPageItem.SUBMITTALS);
    }
    return hidden;
  }

  public Observable<Boolean> observeFieldService() {
    return fieldServiceEnabled;
  }

  public boolean isFieldServiceEnabled() {
    // Reads the relay's current value, which is false until the first entitlements arrive.
    return fieldServiceEnabled.getValue();
  }

  public Observable<Boolean> observeProjectManagement() {
    return projectManagementEnabled;
  }

  public boolean isProjectManagementEnabled() {
    return projectManagementEnabled.getValue();
  }
}
