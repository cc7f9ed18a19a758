package assignee2;

import app.sync.SessionUserSync;
import assignee.AssigneeListPresenter;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;

/**
 * Lists the assignees of a checklist section.
 */
public class AssigneeListFragment extends assignee.AssigneeListFragment<AssigneeEntity>
    implements AssigneeListView<AssigneeEntity> {

  /**
   * Keys into this fragment's own arguments, read back by getSectionId and getChecklistId.
   */
  private static final String ARGS_CHECKLIST_ID = "ARGS_CHECKLIST_ID";
  private static final String ARGS_SECTION_ID = "ARGS_SECTION_ID";

  /**
   * The presenter instance.
   */
  AssigneePresenter presenter;
  /**
   * The current session user sync
   */
  SessionUserSync session;
  private InheritedAssigneeAdapter<AssigneeEntity> adapter;

  /**
   * Creates a new instance of this Fragment with the given arguments.
   *
   * @param userType            the user type of list
   * @param checklistIdentifier the checklistIdentifier whose assignees we want to display
   * @param sectionId           the sectionId whose assignees we want to display
   * @return the newly created instance
   */
  public static AssigneeListFragment newInstance(final Assignee.UserType userType,
                                                 final String checklistIdentifier,
                                                 final String sectionId) {
    // The base bundle carries the user type, and both ids are added to that bundle.
    final Bundle arguments = assignee.AssigneeListFragment.createArguments(userType);
    arguments.putString(ARGS_CHECKLIST_ID, checklistIdentifier);
    arguments.putString(ARGS_SECTION_ID, sectionId);

    final AssigneeListFragment itemsFragment = new AssigneeListFragment();
    itemsFragment.setArguments(arguments);

    return itemsFragment;
  }

  @Override
  public AssigneeListPresenter getPresenter() {
    return presenter;
  }

  @Override
  public String getSectionId() {
    // Requires arguments set by newInstance. Without them getArguments() returns null and this
    // throws.
    return getArguments().getString(ARGS_SECTION_ID);
  }

  @Override
  public String getChecklistId() {
    return getArguments().getString(ARGS_CHECKLIST_ID);
  }

  @Override
  public SelectableListAdapter<AssigneeEntity> getAdapter() {
    return adapter;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before building the adapter, since the adapter takes the injected
    // session.
    getActivityComponent().inject(this);

    // If onCreate runs again on this instance, the existing adapter is kept rather than replaced.
    if (adapter == null) {
      adapter = new InheritedAssigneeAdapter<>(session, this);
    }
  }
}
