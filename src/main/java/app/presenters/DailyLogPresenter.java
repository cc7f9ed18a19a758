/*
 * Presenter for the daily log screen, with a ChecklistViewMode selection set by applySelection.
 * loadContent fetches a widget item for an id, keyed by the current notes value when the
 * multiple-daily-logs setting is on and by the current date string otherwise. emitNotes or
 * emitDate must therefore run before a load for it to use the intended key. Most UI state lives in
 * BehaviorSubject streams, each seeded so a subscriber gets a value at once, next to plain flags
 * and a cached log list.
 */
package app.presenters;

import rx.subjects.BehaviorSubject;

import app.assignee.UserPreferences;
import app.checklist.nav.ChecklistNavTarget;
import app.modal.SelectionPresenter;
import app.prefs.SettingsRepository;
import app.state.ChecklistViewMode;
import app.sync.DailyLogRepository;
import app.sync.ProjectSelector;
import app.util.DateUtils;

import R.ListMode;

import rx.Observable;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;

import java.util.Date;
import java.util.List;

public class DailyLogPresenter
    extends SelectionPresenter<BaseWidgetItemData, ChecklistViewMode, ChecklistNavTarget> {

  private final DailyLogRepository dailyLogService;
  private final SettingsRepository featureFlags;
  private final DateUtils dateFormatter;
  private BehaviorSubject<String> dateSubject;
  private BehaviorSubject<DailyLogEntity> selectedLogSubject;
  private BehaviorSubject<Boolean> loadingSubject;
  private BehaviorSubject<Boolean> expandedSubject;
  private BehaviorSubject<String> notesSubject;
  private BehaviorSubject<Boolean> refreshSubject;
  private BehaviorSubject<Boolean> photoSubject;
  private BehaviorSubject<Boolean> hasChangesSubject;
  private List<DailyLogEntity> dailyLogs;
  private Boolean editable = false;
  private Boolean visible = false;
  private Boolean selectedFlag = false;
  //
  // Constructors
  //

  public DailyLogPresenter(
      ProjectSelector projectSelector,
      UserPreferences userPreferences,
      DailyLogRepository dailyLogService,
      DateUtils dateFormatter, SettingsRepository featureFlags
  ) {

    super(projectSelector, userPreferences);

    this.dailyLogService = dailyLogService;
    this.featureFlags = featureFlags;
    this.dateFormatter = dateFormatter;

    // Seeded with today's date at construction, so a presenter kept past midnight keeps the
    // earlier day until refreshDate or emitDate replaces it.
    dateSubject = BehaviorSubject.create(dateFormatter.formatDateOnly(new Date()));
    selectedLogSubject = BehaviorSubject.create((DailyLogEntity) null);
    loadingSubject = BehaviorSubject.create(false);
    expandedSubject = BehaviorSubject.create(false);
    notesSubject = BehaviorSubject.create((String) null);
    refreshSubject = BehaviorSubject.create(false);
    photoSubject = BehaviorSubject.create(false);
    hasChangesSubject = BehaviorSubject.create(false);
  }

  public void setEditable(boolean isEditable) {
    editable = isEditable;
  }

  public void setVisible(boolean isVisible) {
    visible = isVisible;
  }

  public void setSelectedFlag(Boolean isSelected) {
    selectedFlag = isSelected;
  }

  public void emitLoading(boolean b) {
    loadingSubject.onNext(b);
  }

  public void emitNotes(String context) {
    notesSubject.onNext(context);
  }

  public void emitDate(String date) {
    dateSubject.onNext(date);
  }

  /**
   * Emits today's date in the same formatDateOnly shape the seed used; emitDate, by contrast,
   * publishes whatever string it is given.
   */
  public void refreshDate() {
    emitDate(dateFormatter.formatDateOnly(new Date()));
  }

  public void emitPhoto(boolean state) {
    photoSubject.onNext(state);
  }

  //
  // Public methods
  //

  @Override
  public void clear() {
    // Pushes false to three streams only. Superclass selection, notes, date, selected log, the
    // photo and change streams, the flags and the log list keep their values.
    expandedSubject.onNext(false);
    loadingSubject.onNext(false);
    refreshSubject.onNext(false);
  }

  //
  // Overrides
  //

  @Override
  public Observable<BaseWidgetItemData> loadContent(String id) {
    if (featureFlags.isDailyLogMultipleEnabled()) {
      // getNotes() is the current notes value, null until emitNotes supplies one, so the lookup
      // key can be null.
      return dailyLogService.fetchWidgetItemById(getNotes(), id);
    } else {
      // getDateOrDefault may emit today's date first, so date subscribers can see an emission
      // caused by this load.
      return dailyLogService.fetchWidgetItem(getDateOrDefault(), id);
    }
  }

  @Override
  public void applySelection(String id, ListMode sortType) {
    setState(new ChecklistViewMode(id, sortType));
  }

  @Override
  protected ChecklistNavTarget defaultContent() {
    return ChecklistNavTarget.NONE;
  }

  @Override
  protected ChecklistViewMode defaultState() {
    return new ChecklistViewMode();
  }

  public Observable<DailyLogEntity> observeSelectedLog() {
    // observeNotes and observeDate return their subjects directly, while this and the other
    // observe methods go through onBackpressureBuffer.
    return selectedLogSubject.onBackpressureBuffer();
  }

  public void emitSelectedLog(DailyLogEntity log) {
    selectedLogSubject.onNext(log);
  }

  /**
   * Reads the subject's current value, which is null until emitSelectedLog supplies a log.
   */
  public DailyLogEntity getSelectedLog() {
    return selectedLogSubject.getValue();
  }

  public Observable<String> observeNotes() {
    return notesSubject;
  }

  public String getNotes() {
    return notesSubject.getValue();
  }

  public Observable<String> observeDate() {
    return dateSubject;
  }

  public String getDateOrDefault() {
    // The seed is never null, so this only fires after emitDate(null); then today's date is
    // emitted and returned. With multiple logs enabled a null date is returned as is.
    if (!featureFlags.isDailyLogMultipleEnabled() && dateSubject.getValue() == null) {
      emitDate(dateFormatter.formatDateOnly(new Date()));
    }
    return dateSubject.getValue();
  }

  public Observable<Boolean> observeHasChanges() {
    return hasChangesSubject.onBackpressureBuffer();
  }

  public void emitHasChanges(boolean hasChanges) {
    hasChangesSubject.onNext(hasChanges);
  }

  public Observable<Boolean> observePhoto() {
    return photoSubject.onBackpressureBuffer();
  }

  public Boolean getEditable() {
    return editable;
  }

  public boolean isVisible() {
    return visible;
  }

  public Boolean getSelectedFlag() {
    return selectedFlag;
  }

  public Observable<Boolean> observeRefresh() {
    return refreshSubject.onBackpressureBuffer();
  }

  /**
   * False from the seed and after every clear, until emitRefresh(true).
   */
  public Boolean getRefreshValue() {
    return refreshSubject.getValue();
  }

  public void emitRefresh(boolean refresh) {
    refreshSubject.onNext(refresh);
  }

  public Observable<Boolean> observeExpanded() {
    return expandedSubject.onBackpressureBuffer();
  }

  /**
   * Keeps the caller's list reference, so later changes to that list show through getDailyLogs;
   * null until set.
   */
  public void setDailyLogs(List<DailyLogEntity> logs) {
    dailyLogs = logs;
  }

  public List<DailyLogEntity> getDailyLogs() {
    return dailyLogs;
  }

  public Boolean getExpanded() {
    return expandedSubject.getValue();
  }

  public void emitExpanded(boolean isExpanded) {
    expandedSubject.onNext(isExpanded);
  }

  public Observable<Boolean> observeLoading() {
    return loadingSubject.onBackpressureBuffer();
  }
}
