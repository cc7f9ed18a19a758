/*
 * Builds the list-ready state of one checklist from its flat item list, issues and attachments,
 * and keeps it in step as sections collapse and expand. create constructs the model and runs
 * prepare once, which sorts the items, indexes issues by item URN and attachments by item id,
 * derives the visible rows and section counts, and reads the sync flags. Afterwards only the
 * collapsed-section set changes: toggle and expandSection edit it and rebuild visibleItems, while
 * collapseAllSections and expandAllSections only edit it. items, attachments and
 * collapsedSectionIds are the caller's objects and are sorted or mutated in place.
 */
package app.checklist.ui;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.enums.ErrorType;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAssigneeItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.AttachmentComparators;

public class ChecklistModel {

  private ChecklistEntity checklist;
  private List<ChecklistItem> items;
  private boolean syncError;
  /**
   * Rows shown in the list, derived from items by rebuildVisibleItems and replaced wholesale on
   * each rebuild rather than edited.
   */
  private List<ChecklistItem> visibleItems = new ArrayList<>();
  private int sectionCount;
  private int completedSectionCount;
  private List<BribeRiaEntity> issues;
  private Boolean initiallyExpanded;

  /**
   * Filled by groupAttachmentsByItem; items without attachments have no key, so a lookup for them
   * returns null.
   */
  private Map<String, List<ChecklistItemAttachmentEntity>> attachmentsByItemId = new HashMap<>();
  private List<ChecklistItemAttachmentEntity> attachments;

  /**
   * Keyed by the URN of every section item; each value pairs that item's non-void issues, sorted,
   * with their count.
   */
  private Map<String, Pair<List<BribeRiaEntity>, Integer>> issuesByUrn = new HashMap<>();

  private Map<String, ChecklistSectionEntity> sectionsById = new HashMap<>();

  private Map<String, ChecklistSignatureEntity> signaturesById = new HashMap<>();

  private Boolean assigneesEnabled;

  /**
   * The caller's set is stored and changed in place by the toggle and collapse methods, so it must
   * be mutable.
   */
  private Set<String> collapsedSectionIds;

  private final Comparator<BribeRiaEntity> issueComparator = (issueEntity, t1) -> compareIssues(issueEntity, t1);

  private boolean notSynced;

  private ChecklistModel(ChecklistEntity checklist,
                 List<ChecklistItem> items,
                 List<BribeRiaEntity> issues,
                 Boolean initiallyExpanded,
                 List<ChecklistItemAttachmentEntity> attachments,
                 Boolean assigneesEnabled,
                         Set<String> collapsedSectionIds) {
    this.checklist = checklist;
    this.items = items;
    this.issues = issues;
    this.initiallyExpanded = initiallyExpanded;
    this.attachments = attachments;
    this.assigneesEnabled = assigneesEnabled;
    this.collapsedSectionIds = collapsedSectionIds;
  }

  /**
   * Orders by status sort order ascending and, within the same status, newest createdAt first;
   * e.g. sort orders 1 and 3 give -2, so the first issue comes earlier.
   */
  private static int compareIssues(final BribeRiaEntity t1, final BribeRiaEntity t2) {
    if (t1.getStatus() == t2.getStatus()) {
      return t2.attrs().createdAt().compareTo(t1.attrs().createdAt());
    }
    return t1.getStatus().getSortOrder() - t2.getStatus().getSortOrder();
  }

  private boolean isSectionCollapsed(String sectionId) {
    return collapsedSectionIds.contains(sectionId);
  }

  /**
   * Walks the sorted items once, keeping rows whose section is not collapsed and recounting
   * sections, completed sections and the section and signature maps. It then sorts the rows by
   * ChecklistItem's natural order, so the inserted assignee rows fall into place. Everything is
   * built in new collections and assigned only at the end.
   */
  private void rebuildVisibleItems() {
    List<ChecklistItem> newVisibleItems = new ArrayList<>();

    int checklistSectionCount = 0;
    int checklistCompletedSectionCount = 0;
    Map<String, ChecklistSectionEntity> checklistSectionMap = new HashMap<>();
    Map<String, ChecklistSignatureEntity> newSignatureMap = new HashMap<>();

    for (ChecklistItem item : items) {
      switch (item.type()) {
        case CHECKLIST:
          newVisibleItems.add(item);
          break;

        case SECTION:
          checklistSectionCount++;
          ProcessedChecklistSectionEntity section = (ProcessedChecklistSectionEntity) item;
          if (section.isCompleted()) {
            checklistCompletedSectionCount++;
          }
          // Keyed by the wrapped entity's id, the same id that collapseAllSections stores.
          checklistSectionMap.put(section.entity().id(), section.entity());
          newVisibleItems.add(item);
          // assigneesEnabled is a Boolean, so a null value throws NullPointerException here on
          // unboxing.
          if (assigneesEnabled && !isSectionCollapsed(section.id())) {
            newVisibleItems.add(ChecklistSectionAssigneeItem.create(section.entity()));
          }
          break;

        case SECTION_ITEM_SINGLE_LIST:
        case SECTION_ITEM_MULTIPLE_LIST:
        case SECTION_ITEM_POSITIVE_NEGATIVE:
        case SECTION_ITEM_NUMERIC:
        case SECTION_ITEM_TEXTUAL:
        case SECTION_ITEM_DATE:
          if (!isSectionCollapsed(((ChecklistSectionItemEntity) item).sectionId())) {
            newVisibleItems.add(item);
          }
          break;

        case SECTION_ITEM_SIGNATURE:
          ChecklistSignatureEntity signature = (ChecklistSignatureEntity) item;
          // Signatures are indexed even when hidden, so countSignedSignatures counts them whatever
          // the collapse state.
          newSignatureMap.put(signature.id(), signature);
          // collapse key shared by all signature items
          if (!isSectionCollapsed("0bdfa806-afa9-410b-b520-387c65dc11fd")) {
            newVisibleItems.add(item);
          }
          break;

        case SECTION_ITEM_LEVEL_SIGNATURE:
          if (!isSectionCollapsed(((ChecklistSignatureItemEntity) item).instanceSectionId())) {
            newVisibleItems.add(item);
          }
          break;

        // Section-signature rows are never hidden themselves.
        case SECTION_SIGNATURE:
          newVisibleItems.add(item);
          break;

      }
    }
    sectionCount = checklistSectionCount;
    sectionsById = checklistSectionMap;
    signaturesById = newSignatureMap;
    completedSectionCount = checklistCompletedSectionCount;

    Collections.sort(newVisibleItems);
    visibleItems = newVisibleItems;
  }

  /**
   * Sorts a copy with compareIssues, so the input keeps its order, then groups non-void issues
   * under every quality URN they carry; an issue with two URNs lands in both lists. Only URNs of
   * items reach issuesByUrn, and items without issues get an empty list with count 0. E.g. issues
   * A and B both tagged u1 give u1 -> ([A, B], 2).
   */
  private void buildIssueMap() {
    Map<String, Pair<List<BribeRiaEntity>, Integer>> map = new HashMap<>();

    List<BribeRiaEntity> listCopy = new ArrayList<>(issues);
    Collections.sort(listCopy, issueComparator);

    Map<String, Pair<List<BribeRiaEntity>, Integer>> urnToIssueEntityMap = new HashMap<>();
    for (BribeRiaEntity issueEntity : listCopy) {
      if (issueEntity.getStatus() != BribeRiaStatus.VOID) {
        List<String> qualityUrns = issueEntity.attrs().qualityUrns();
        if (qualityUrns != null) {
          for (String urn : qualityUrns) {
            Pair<List<BribeRiaEntity>, Integer> issueEntityListPair = urnToIssueEntityMap.get(urn);
            if (issueEntityListPair == null) {
              List<BribeRiaEntity> newList = new ArrayList<>();
              newList.add(issueEntity);
              urnToIssueEntityMap.put(urn, new Pair<List<BribeRiaEntity>, Integer>(newList, 1));
            } else {
              issueEntityListPair.first.add(issueEntity);
              // Pair is immutable, so the count is raised by storing a new Pair around the same
              // list.
              urnToIssueEntityMap.put(urn, new Pair<>(issueEntityListPair.first, issueEntityListPair.second + 1));
            }
          }
        }
      }
    }

    for (ChecklistItem item : items) {
      if (item.type().isItem()) {
        String urn = ((ChecklistSectionItemEntity) item).attrs().urn();
        Pair<List<BribeRiaEntity>, Integer> issueEntityListPair = urnToIssueEntityMap.get(urn);
        if (issueEntityListPair == null) {
          issueEntityListPair = new Pair<>(new ArrayList<>(), 0);
        }
        map.put(urn, issueEntityListPair);
      }
    }
    issuesByUrn = map;
  }

  /**
   * Sorts the caller's attachments list in place by creation time, then buckets it by itemId, so
   * each bucket keeps that order.
   */
  private void groupAttachmentsByItem() {
    Collections.sort(attachments, AttachmentComparators.newCreatedAtComparator());
    Map<String, List<ChecklistItemAttachmentEntity>> map = new HashMap<>();

    List<ChecklistItemAttachmentEntity> list;
    for (ChecklistItemAttachmentEntity att : attachments) {
      list = map.get(att.itemId());
      if (list == null) {
        list = new ArrayList<>();
        map.put(att.itemId(), list);
      }
      list.add(att);
    }
    attachmentsByItemId = map;
  }

  public static ChecklistModel create(ChecklistEntity checklist,
                                      List<ChecklistItem> items,
                                      List<BribeRiaEntity> issues,
                                      Boolean initiallyExpanded,
                                      List<ChecklistItemAttachmentEntity> attachments,
                                      Boolean assigneesEnabled,
                                      Set<String> collapsedSectionIds) {
    ChecklistModel model = new ChecklistModel(
      checklist,
      items,
      issues,
      initiallyExpanded,
      attachments,
            assigneesEnabled,
            collapsedSectionIds);
    model.prepare();
    return model;
  }

  /**
   * Read only once, from prepare; a later status change on the entity shows up only in a newly
   * created model.
   */
  private void updateSyncFlags() {
    notSynced = checklist.getSyncStatus() == SyncStatus.NOT_SYNCED;
    syncError = checklist.getSyncStatus() == SyncStatus.SYNC_ERROR;
  }

  /**
   * Items must be sorted before rebuildVisibleItems walks them; the issue map also reads the item
   * list.
   */
  private void prepare() {
    Collections.sort(items);

    buildIssueMap();
    groupAttachmentsByItem();

    rebuildVisibleItems();

    updateSyncFlags();
  }

  /** Is this checklist not having incomplete sections? */
  public boolean areAllSectionsCompleted() {
    // With no sections both counts are 0 and this returns true; 3 sections with 2 completed
    // returns false.
    return completedSectionCount == sectionCount;
  }

  /* Is this checklist completely signed (all signatures of checklist are signed)? */
  public boolean isSignatureComplete() {
    // Compares the checklist's declared total with the signed signature items, e.g. a total of 2
    // with one signed gives false.
    return checklist.isSignatureRequired() && getSignaturesTotalCount() == countSignedSignatures();
  }

  /** Does this checklist have failed synchronization? */
  public boolean isSyncError() {
    return syncError;
  }

  /**
   * Will expand all checklist sections if they are collapsed,
   * Or other way, will collapse all the sections.
   */
  public void toggleAllSections() {
    // Any collapsed section makes this expand all; only a fully expanded list collapses.
    if (collapsedSectionIds.isEmpty()) {
      collapseAllSections();
    } else {
      expandAllSections();
    }
    rebuildVisibleItems();
  }

  /** Toggle section parts (all the instance items of the section). */
  public void toggleSection(String sectionId) {
    if (collapsedSectionIds.contains(sectionId)) {
      collapsedSectionIds.remove(sectionId);
    } else {
      collapsedSectionIds.add(sectionId);
    }
    rebuildVisibleItems();
  }

  /**
   * Adds section entity ids and section-signature ids without rebuilding, so visibleItems stays as
   * it was until the next toggle or expandSection call.
   */
  public void collapseAllSections() {
    for (ChecklistItem item : items) {
      if (item.type() == ChecklistItemType.SECTION) {
        collapsedSectionIds.add(((ProcessedChecklistSectionEntity) item).entity().id());
      }
      if (item.type() == ChecklistItemType.SECTION_SIGNATURE) {
        collapsedSectionIds.add(item.id());
      }
    }
  }

  public void expandAllSections() {
    collapsedSectionIds.clear();
  }

  /**
   * Unlike toggleSection, this never collapses; an id that is already expanded just triggers a
   * rebuild.
   */
  public void expandSection(String sectionId) {
    if (collapsedSectionIds.contains(sectionId)) {
      collapsedSectionIds.remove(sectionId);
    }
    rebuildVisibleItems();
  }

  public List<ChecklistItem> getItems() {
    return items;
  }

  public ChecklistEntity getChecklist() {
    return checklist;
  }

  public ErrorType getErrorType() {
    return checklist.getErrorType();
  }

  public int getCompletedSectionCount() {
    return completedSectionCount;
  }

  /**
   * Lookup table (dictionary) by item id with list of attachments
   * of that item.
   *
   * @return Map<[item_id],List<ChecklistItemAttachmentEntity>>
   */
  public Map<String, List<ChecklistItemAttachmentEntity>> getAttachmentsByItemId() {
    return attachmentsByItemId;
  }

  public Map<String, Pair<List<BribeRiaEntity>, Integer>> getIssuesByUrn() {
    return issuesByUrn;
  }

  public ChecklistSectionEntity getSection(String sectionId) {
    return sectionsById.get(sectionId);
  }

  public int getSectionCount() {
    return sectionCount;
  }

  public Map<String, ChecklistSectionEntity> getSectionsById() {
    return sectionsById;
  }

  /**
   * Counts signed entries among the signature items seen on the last rebuild.
   */
  public int countSignedSignatures() {
    int c = 0;
    for (Map.Entry<String, ChecklistSignatureEntity> s : signaturesById.entrySet()) {
      if (s.getValue().isSigned()) {
        c++;
      }
    }
    return c;
  }

  public int getSignaturesTotalCount() {
    return checklist.getSignaturesTotalCount();
  }

  /**
   * Positions index visibleItems, not items; a position outside 0 to size-1 throws
   * IndexOutOfBoundsException.
   */
  public ChecklistItem getVisibleItem(int position) {
    return visibleItems.get(position);
  }

  /**
   * Uses equals on the visible rows and returns -1 for a hidden or absent item.
   */
  public int indexOfItem(ChecklistItem item) {
    return visibleItems.indexOf(item);
  }

  public List<ChecklistItem> getVisibleItems() {
    return visibleItems;
  }

  /**
   * Does this checklist have some visible items?
   */
  public boolean hasVisibleItems() {
    return visibleItems.size() > 0;
  }

  public boolean isNotSynced() {
    return notSynced;
  }

  public Boolean isInitiallyExpanded() {
    return initiallyExpanded;
  }
}
