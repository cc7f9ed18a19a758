/*
 * Holds the in-memory state of building a checklist from a selected MileLioEntity template. The
 * screen mode, edit mode, template, title, due date, assignee, location and items sit in
 * BehaviorRelays that replay their latest value to each new subscriber. Checked items and
 * attachments are plain fields. setTemplate is the reset point: it emits the template and clears
 * the fields that depend on it, and resetState, also run by clear(), goes through it.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioItem;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.state.ClearableStore;
import relay.BehaviorRelay;
import rx.Observable;

/**
 * Tracks the currently selected {@link MileLioEntity} and the state of creating a
 * checklist from it.
 */
public class MileLioStore implements ClearableStore {

  /**
   * Modes of creating a checklist from a template: 'READY', 'REVIEW_TEMPLATE' while the template
   * is reviewed, and 'CREATING_CHECKLIST_FROM_TEMPLATE'.
   */
  public enum ScreenState {
    READY,
    REVIEW_TEMPLATE,
    CREATING_CHECKLIST_FROM_TEMPLATE
  }

  /**
   * resetState replaces this map rather than emptying it, so a map obtained earlier from
   * getCheckedItems keeps its old entries.
   */
  private Map<String, Boolean> checkedItems = new HashMap<>();

  /**
   * Not cleared by resetState or setTemplate; only setAttachments changes it.
   */
  private List<ChecklistItemAttachmentEntity> attachments = new ArrayList<>();

  private BehaviorRelay<ScreenState> screenState$ = BehaviorRelay.create(ScreenState.READY);
  private BehaviorRelay<EditMode> editMode$ = BehaviorRelay.create(EditMode.NONE);
  /**
   * Starts as null, so hasTemplate is false until a template is set or selected.
   */
  private BehaviorRelay<MileLioEntity> template$ = BehaviorRelay.create((MileLioEntity) null);
  private BehaviorRelay<String> templateTitle$ = BehaviorRelay.create((String) null);
  private BehaviorRelay<Date> dueDate$ = BehaviorRelay.create((Date) null);
  private BehaviorRelay<AssigneeEntity> assignee$ = BehaviorRelay.create((AssigneeEntity) null);
  private BehaviorRelay<LbsEntity> location$ = BehaviorRelay.create((LbsEntity) null);
  /**
   * Written only by setItems; setTemplate and resetState leave it unchanged.
   */
  private BehaviorRelay<List<MileLioItem>> templateItems$ = BehaviorRelay.create((List<MileLioItem>) null);

  /**
   * Which part of the template is currently being edited
   */
  public enum EditMode {
    NONE, EDIT_ASSIGNED_TO, EDIT_LBS_LOCATION, EDIT_SCHEDULE_DATE, VIEW_ATTACHMENTS
  }

  public void setDueDate(Date dueDate) {
    dueDate$.onNext(dueDate);
  }

  public void showReviewTemplate() {
    setScreenState(MileLioStore.ScreenState.REVIEW_TEMPLATE);
  }

  @Override
  public void clear() {
    resetState();
  }

  public void resetState() {
    // Subscribers see the screen state first, then the edit mode, then the template and its
    // cleared fields.
    setScreenState(ScreenState.READY);
    resetEditMode();
    // Passing null also nulls the title, due date, assignee and location.
    setTemplate(null);
    checkedItems = new HashMap<>();
  }

  public void resetEditMode() {
    setEditMode(EditMode.NONE);
  }

  /**
   * Returns the live map, so changes made by a caller are seen by every other reader until the
   * next reset or setCheckedItems.
   */
  public Map<String, Boolean> getCheckedItems() {
    return checkedItems;
  }

  public List<MileLioItem> getItems() {
    return templateItems$.getValue();
  }

  public Observable<AssigneeEntity> getAssignee() {
    // The raw relays are returned here, so setting the same assignee twice emits it twice, unlike
    // getScreenState.
    return assignee$;
  }

  public Observable<LbsEntity> getLocation() {
    return location$;
  }

  public Observable<Date> getDueDate() {
    return dueDate$;
  }

  public Observable<String> getTemplateTitle() {
    return templateTitle$;
  }

  public Observable<EditMode> getEditMode() {
    return editMode$;
  }

  public Observable<ScreenState> getScreenState() {
    // Repeated equal states are dropped. For example, two showReviewTemplate calls in a row emit
    // REVIEW_TEMPLATE once.
    return screenState$.distinctUntilChanged();
  }

  public List<ChecklistItemAttachmentEntity> getAttachments() {
    return attachments;
  }

  public Observable<MileLioEntity> observeTemplate() {
    // distinctUntilChanged skips a template equal to the previous one. onBackpressureLatest keeps
    // only the newest template when a subscriber requests more slowly than updates arrive.
    return template$.distinctUntilChanged()
        .onBackpressureLatest();
  }

  public MileLioEntity getTemplate() {
    return template$.getValue();
  }

  public boolean isEditing() {
    // True for any mode other than NONE, including VIEW_ATTACHMENTS.
    return editMode$.getValue() != EditMode.NONE;
  }

  public boolean isReviewTemplate() {
    return ScreenState.REVIEW_TEMPLATE.equals(screenState$.getValue());
  }

  public boolean hasTemplate() {
    return getTemplate() != null;
  }

  public void selectTemplate(@NonNull MileLioEntity template) {
    MileLioEntity selectedTemplate = getTemplate();
    // Compares by id only. Re-selecting a template with the same id but different contents emits
    // nothing, and unlike setTemplate this never clears the title, due date, assignee or location.
    if (selectedTemplate == null || !template.id()
        .equals(selectedTemplate.id())) {
      this.template$.onNext(template);
    }
  }

  public void setTemplate(@Nullable MileLioEntity template) {
    // The template is emitted before the dependent fields change, so a template subscriber can
    // briefly see the previous title and selections.
    template$.onNext(template);
    // A null template gives a null title.
    setTemplateTitle(template != null ? template.attrs()
        .title() : null);
    setDueDate(null);
    setAssignee(null);
    setLocation(null);
  }

  public void setAssignee(AssigneeEntity assignee) {
    assignee$.onNext(assignee);
  }

  public void setCheckedItems(Map<String, Boolean> checkedItems) {
    // Keeps the caller's map by reference; later changes by the caller show up here.
    this.checkedItems = checkedItems;
  }

  public void setItems(@Nullable List<MileLioItem> items) {
    templateItems$.onNext(items);
  }

  public void setTemplateTitle(String templateTitle) {
    templateTitle$.onNext(templateTitle);
  }

  public void setEditMode(EditMode mode) {
    editMode$.onNext(mode);
  }

  public void setScreenState(MileLioStore.ScreenState screenState) {
    screenState$.onNext(screenState);
  }

  public void setLocation(LbsEntity location) {
    location$.onNext(location);
  }

  public void setAttachments(List<ChecklistItemAttachmentEntity> attachments) {
    // Keeps the caller's list by reference; getAttachments returns that same list.
    this.attachments = attachments;
  }
}
