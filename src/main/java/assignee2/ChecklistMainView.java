package assignee2;

/**
 * A screen that works on one section of one checklist.
 */
public interface ChecklistMainView {
  String getSectionId();

  String getChecklistId();
}
