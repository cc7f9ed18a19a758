package assignee2;

import android.os.Bundle;

import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.user.Assignee;

/**
 * Assignee picker for a checklist section.
 */
public class AssigneeListFragmentFactory extends AssigneePickerFragment
    implements ChecklistMainView {

  /**
   * Keys for this picker's own arguments. Each page gets the values through newInstance and does
   * not share this bundle.
   */
  private static final String ARGS_CHECKLIST_ID = "ARGS_CHECKLIST_ID";
  private static final String ARGS_SECTION_ID = "ARGS_SECTION_ID";

  /**
   * Creates a new instance of this Fragment with the given arguments.
   *
   * @param title               the title of the dialog
   * @param checklistIdentifier the checklistID
   * @param sectionIndex        the sectionIndex
   * @return the newly created instance
   */
  public static AssigneeListFragmentFactory newInstance(final PickerTitle title,
                                                        final String checklistIdentifier,
                                                        final String sectionIndex) {
    // The base bundle uses AssigneeTabs.ALL and FilterType.ASSIGNEE, and the ids are added to it.
    final Bundle args = createArgs(title, AssigneeTabs.ALL, FilterType.ASSIGNEE);
    args.putString(ARGS_CHECKLIST_ID, checklistIdentifier);
    args.putString(ARGS_SECTION_ID, sectionIndex);

    final AssigneeListFragmentFactory filterFragment = new AssigneeListFragmentFactory();
    filterFragment.setArguments(args);

    return filterFragment;
  }

  @Override
  protected AssigneeListFragment createPageFragment(final Assignee.UserType userType) {
    // Every page gets this picker's checklist and section ids, so all pages load the same section.
    return AssigneeListFragment.newInstance(userType, getChecklistId(), getSectionId());
  }

  /**
   * getArguments() is null unless arguments were set, as newInstance does, and then this throws.
   */
  public String getSectionId() {
    return getArguments().getString(ARGS_SECTION_ID);
  }

  public String getChecklistId() {
    return getArguments().getString(ARGS_CHECKLIST_ID);
  }
}
