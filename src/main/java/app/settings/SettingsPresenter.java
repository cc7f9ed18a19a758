/*
 * Drives the settings screen. Clicks with a URL open pages and log analytics. Clicks on units or
 * selection mode open a dialog, with the result coming back through a request stream. Each pick is
 * saved to the repository and then reported as a state change on a shared store or bus. Both state
 * streams are observed while a view is attached; they refresh summaries, hide dialogs and reset
 * the state.
 */
package app.settings;

import app.assignee.AppContextProvider;
import R.BasePresenter;
import app.di7.Screen;
import app.di7.ViewerAnalyticsTracker;
import app.injection.SelectionModeItem;
import app.injection.SelectionModeSubject;
import app.prefs.SettingsRepository;
import units.UnitItem;
import units.UnitRequests;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.data.model.viewer.selectionmode.SelectionMode;
import com.evrinex.bim.docs.ui.viewer.measure.MeasureStateStore;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class SettingsPresenter extends BasePresenter<SettingsView> {
  private final ViewerAnalyticsTracker settings;
  private final UnitRequests resultRepository;
  private final SelectionModeSubject selectionBus;
  private final AppContextProvider resourceProvider;
  private final SettingsRepository settingsRepository;
  private final MeasureStateStore measureState;
  /**
   * Counts taps on the version entry; it is kept across detach and attach because only the seventh
   * tap resets it.
   */
  private int easterEggClicks = 0;
  /**
   * Holds the pending dialog request. It is replaced on each request and cancelled on detach.
   */
  Subscription unitsSubscription;
  Subscription selectionSubscription;

  SettingsPresenter(final ViewerAnalyticsTracker settings,
                            final SettingsRepository settingsRepository,
                            final UnitRequests resultRepository,
                            final SelectionModeSubject selectionBus,
                            final AppContextProvider resourceProvider,
                            final MeasureStateStore measureState) {
    this.settings = settings;
    this.resultRepository = resultRepository;
    this.selectionBus = selectionBus;
    this.resourceProvider = resourceProvider;
    this.measureState = measureState;
    this.settingsRepository = settingsRepository;
  }

  @Override public void attachView(final SettingsView mvpView) {
    // The base view is attached first so that state changes arriving at once pass the
    // isViewAttached checks.
    super.attachView(mvpView);
    subscribeMeasureState();
    subscribeSelectionMode();
  }

  private void subscribeMeasureState() {
    attachSubscription(measureState.observeState()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onMeasureStateChanged));
  }

  /**
   * A pick runs as a chain of steps: UNIT_SELECTED sets the state to UNITS_CLOSED and refreshes
   * the summary; if the store sends that change back here, the dialog is hidden and the state is
   * reset to READY. Any other state is ignored.
   */
  private void onMeasureStateChanged(final MeasureStateStore.Phase state) {
    if (!isViewAttached()) return;
    switch (state) {
      case MEASUREMENT_GLOBAL_SETTINGS_UNITS_CLOSED:
        getMvpView().hideUnitsDialog();
        measureState.setState(MeasureStateStore.Phase.READY);
        break;
      case MEASUREMENT_GLOBAL_SETTINGS_UNIT_SELECTED:
        measureState.setState(MeasureStateStore.Phase.MEASUREMENT_GLOBAL_SETTINGS_UNITS_CLOSED);
        showUnitsSummary();
        break;
    }
  }

  private void requestMeasurementUnit() {
    // Any earlier request is cancelled first, so only one unit request is active at a time.
    AppUtils2.unsubscribeQuietly(unitsSubscription);
    final MeasurementUnitType type = settingsRepository.getMeasurementUnitType();
    // The request is keyed by the enum ordinal and carries the saved unit with its label, so the
    // dialog can mark it as selected; the result is delayed by 100 ms before it is handled.
    unitsSubscription = resultRepository.requestResult(
            UnitRequests.UnitRequestType.MEASUREMENT_VIEWER_SETTINGS_UNIT_TYPE_REQUEST.ordinal(),
            new UnitItem(type, resourceProvider.getString(type.value())))
            .delay(100, TimeUnit.MILLISECONDS)
            .compose(AppUtils2.getIoTransformer())
            .subscribe(this::onUnitSelected);
  }

  private void onUnitSelected(final UnitItem item) {
    final MeasurementUnitType type = item.getEntity();
    // The choice is saved before the state change, so the summary refresh that follows reads the
    // new unit.
    settingsRepository.setViewerMeasurementUnitType(type);
    measureState.setState(MeasureStateStore.Phase.MEASUREMENT_GLOBAL_SETTINGS_UNIT_SELECTED);
  }



  private void subscribeSelectionMode() {
    attachSubscription(selectionBus.observeState()
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onSelectionModeStateChanged));
  }

  /**
   * Follows the same pattern as the unit flow: SELECTED emits CLOSED and refreshes the summary,
   * and CLOSED hides the dialog. No reset to a ready state is made here.
   */
  private void onSelectionModeStateChanged(final SelectionModeSubject.SelectionModeState state) {
    if (!isViewAttached()) return;
    switch (state) {
      case SELECTION_MODE_SELECTED:
        selectionBus.emitState(SelectionModeSubject.SelectionModeState.SELECTION_MODE_CLOSED);
        showSelectionModeSummary();
        break;
      case SELECTION_MODE_CLOSED:
        getMvpView().hideSelectionModeDialog();
        break;
    }
  }

  private void requestSelectionMode() {
    AppUtils2.unsubscribeQuietly(selectionSubscription);
    final SelectionMode mode = settingsRepository.getViewerSelectionMode();
    selectionSubscription = selectionBus.requestResult(
            SelectionModeSubject.ViewerRequestState.SELECTION_MODE_VIEWER_SETTINGS_REQUEST.ordinal(),
            new SelectionModeItem(mode, resourceProvider.getString(mode.getResId())))
            .delay(100, TimeUnit.MILLISECONDS)
            .compose(AppUtils2.getIoTransformer())
            .subscribe(this::onSelectionModeSelected);
  }

  private void onSelectionModeSelected(final SelectionModeItem item) {
    final SelectionMode mode = item.getEntity();
    // The mode is saved first, so the summary shown after SELECTED shows the new mode.
    settingsRepository.setViewerSelectionMode(mode);
    selectionBus.emitState(SelectionModeSubject.SelectionModeState.SELECTION_MODE_SELECTED);
  }

  public void onWhatsNewClicked() {
    final String whatsNewUrl = settingsRepository.getWhatsNewUrl();
    // A null or empty URL stops here, before any analytics are recorded.
    if (AppUtils2.isNullOrEmpty(whatsNewUrl)) return;
    // Analytics are recorded even when no view is attached, in which case the page is not opened.
    settings.onViewerModeChanged(Screen.SettingsWhatsNew);
    settings.trackSortChange(true);
    if (isViewAttached()) {
      String fallbackUrl = "file:///android_asset/whatsnew.html";
      getMvpView().showWhatsNew(whatsNewUrl, fallbackUrl);
    }
  }

  public void onAboutClicked() {
    final String aboutUrl = settingsRepository.getAboutUrl();
    if (AppUtils2.isNullOrEmpty(aboutUrl)) return;
    settings.onViewerModeChanged(Screen.SettingsAbout);
    if (isViewAttached()) {
      String fallbackUrl = "file:///android_asset/about.html";
      getMvpView().showAbout(aboutUrl, fallbackUrl);
    }
  }

  public void onFeedbackClicked() {
    final String privacyUrl = settingsRepository.getPrivacyStatementUrl();
    // Opens the privacy statement URL; unlike the other links, this path records no analytics.
    if (AppUtils2.isNullOrEmpty(privacyUrl) || !isViewAttached()) return;
    getMvpView().showFeedback(privacyUrl);
  }

  // Every seventh tap shows the version toast and resets the counter.
  public void onEasterEggTapped() {
    if (++easterEggClicks == 7) {
      // If the view is detached on the seventh tap, no toast is shown but the counter still
      // resets.
      if (isViewAttached()) getMvpView().showVersionToast();
      easterEggClicks = 0;
    }
  }

  @Override public void detachView() {
    // Cancels both pending dialog requests before the base detach, so a late result cannot save a
    // value after the screen has gone.
    AppUtils2.unsubscribeAllVarargs(unitsSubscription,
            selectionSubscription);
    super.detachView();
  }

  public void showUnitsSummary() {
    if (!isViewAttached()) return;
    final MeasurementUnitType type = settingsRepository.getMeasurementUnitType();
    // The name comes from the unit type's own resource lookup; the selection mode summary below
    // reads a string resource id instead.
    final String name = type.getResourceValue(resourceProvider.getResources());
    getMvpView().setUnitsSummary(name);
  }

  public void onMeasurementUnitsClicked() {
    if (isViewAttached()) {
      // The request is subscribed before the dialog is shown, so the result of the dialog has a
      // listener waiting for it.
      requestMeasurementUnit();
      getMvpView().showUnitsDialog();

    }
  }

  public void onSelectionModeClicked() {
    if (isViewAttached()) {
      requestSelectionMode();
      getMvpView().showSelectionModeDialog();
    }
  }

  public void showSelectionModeSummary() {
    if (!isViewAttached()) return;
    final SelectionMode mode = settingsRepository.getViewerSelectionMode();
    getMvpView().setSelectionModeSummary(resourceProvider.getString(mode.getResId()));
  }

  public void trackSettingsScreen() {
    settings.onViewerModeChanged(Screen.Settings);
  }
}
