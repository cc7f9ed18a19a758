/*
 * Presenter for a checklist screen. applySelection turns an id and sort mode into a
 * ChecklistViewMode, and loadContent resolves an id to a ChecklistEntity through the repository.
 * Alongside the selection it carries section UI state that views share in two ways: plain
 * getter/setter pairs, and subjects where an emit method pushes a value and the matching observe
 * method returns the stream. clear leaves all of that state in place and only adds a MileLioStore
 * reset to the superclass reset.
 */
package app.presenters;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import app.assignee.UserPreferences;
import app.checklist.DownloadStatus;
import app.checklist.SyncStatus;
import app.checklist.nav.ChecklistNavTarget;
import app.checklist.presenter.ChecklistTab;
import app.modal.SelectionPresenter;
import app.state.ChecklistViewMode;
import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.ProjectSelector;

import R.ListMode;

import rx.Observable;

import com.evrinex.bim.docs.data.model.checklist.BaseProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;

import java.util.concurrent.TimeUnit;

/**
 * Checklist selection presenter. Selection state is a ChecklistViewMode and content is a
 * ChecklistEntity loaded by id from checklistRepository. Per-section UI state lives in the plain fields and
 * subjects below.
 */
public class ChecklistPresenter
    extends SelectionPresenter<ChecklistEntity, ChecklistViewMode, ChecklistNavTarget> {

  private final ChecklistRepository checklistRepository;
  private final MileLioStore mileLioStore;

  private boolean collapsed = false;
  private String sectionTitle;
  private ChecklistTab section;
  private DownloadStatus selectedSection;
  private ChecklistSectionItemEntity selectedSectionItem;
  private String sectionDescription;

  /**
   * A PublishSubject replays nothing, so a view that subscribes after emitSection only sees
   * sections emitted later.
   */
  private PublishSubject<ChecklistTab> sectionSubject;
  /**
   * Because of its null seed, subscribers of observeProcessedSections get null first unless a real
   * section follows within 10 ms.
   */
  private BehaviorSubject<BaseProcessedChecklistSectionEntity> processedSubject;
  private BehaviorSubject<Boolean> submittedSubject;
  private BehaviorSubject<Integer> countSubject;
  private BehaviorSubject<SyncStatus> checklistSubject;

  //
  // Constructors
  //

  public ChecklistPresenter(
      ChecklistRepository checklistRepository,
      ProjectSelector projectSelector,
      UserPreferences userPreferences,
      MileLioStore mileLioStore) {

    super(projectSelector, userPreferences);

    this.checklistRepository = checklistRepository;
    this.mileLioStore = mileLioStore;

    sectionSubject = PublishSubject.create();
    // Seeded with null and false respectively, while countSubject, checklistSubject and
    // sectionSubject are created through create() with no initial value.
    processedSubject = BehaviorSubject.create((BaseProcessedChecklistSectionEntity) null);
    // Starting at false means observeSubmitted hands false to each new subscriber until
    // emitSubmitted changes it.
    submittedSubject = BehaviorSubject.create(false);
    countSubject = BehaviorSubject.create();
    checklistSubject = BehaviorSubject.create();
  }

  //
  // Public methods
  //

  @Override
  public void clear() {
    super.clear();
    // Subjects and plain fields keep their values across clear; only the superclass state and
    // mileLioStore are reset.
    mileLioStore.clear();
  }

  //
  // Overrides
  //

  @Override
  public Observable<ChecklistEntity> loadContent(String id) {
    // The repository's Observable is returned unchanged; nothing here adds scheduling or caching.
    return checklistRepository.getChecklistById(id);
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

  public String getSectionTitle() {
    return sectionTitle;
  }

  public void setSectionTitle(String newTitle) {
    sectionTitle = newTitle;
  }

  public Observable<ChecklistTab> observeSection() {
    return sectionSubject;
  }

  public void emitSection(ChecklistTab newNStatus) {
    sectionSubject.onNext(newNStatus);
  }

  public DownloadStatus getSelectedSection() {
    return selectedSection;
  }

  public void setSelectedSection(DownloadStatus newSection) {
    selectedSection = newSection;
  }

  public ChecklistSectionItemEntity getSelectedSectionItem() {
    return selectedSectionItem;
  }

  public Observable<SyncStatus> observeSectionChecklist() {
    return checklistSubject;
  }

  public String getSectionDescription() {
    return sectionDescription;
  }

  public void emitChecklist(SyncStatus syncStatus) {
    checklistSubject.onNext(syncStatus);
  }

  public void setSectionDescription(String newchecklist) {
    sectionDescription = newchecklist;
  }

  public Observable<BaseProcessedChecklistSectionEntity> observeProcessedSections() {
    // debounce forwards a value only after 10 ms pass with no newer one: sections emitted at 0, 4
    // and 8 ms reach subscribers once, as the 8 ms one, at about 18 ms.
    return processedSubject.debounce(10L, TimeUnit.MILLISECONDS);
  }

  public void emitProcessedSection(ChecklistItem item) {
    // Items of any other ChecklistItem type, and null, fail the instanceof test and are dropped
    // without notice.
    if (item instanceof BaseProcessedChecklistSectionEntity) {
      processedSubject.onNext((BaseProcessedChecklistSectionEntity) item);
    }
  }

  public Observable<Integer> observeCount() {
    return countSubject;
  }

  public Observable<Boolean> observeSubmitted() {
    return submittedSubject;
  }

  public boolean isCollapsed() {
    return collapsed;
  }

  /**
   * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
   */
  public void setCollapsed(Boolean newCollapsed) {
    collapsed = newCollapsed;
  }

  public void emitCount(Integer count) {
    countSubject.onNext(count);
  }

  public void emitSubmitted(Boolean submitted) {
    submittedSubject.onNext(submitted);
  }

  public void setSelectedSectionItem(ChecklistSectionItemEntity data) {
    selectedSectionItem = data;
  }
}
