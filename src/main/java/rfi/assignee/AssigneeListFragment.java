/*
 * Builds the adapter for an assignee list screen, based on which screen the RFI session is on and
 * which RFI is being edited. onCreate injects the fields and then picks one init path. Most paths
 * create the adapter only while it is still null, so the first path to set it decides it. On the
 * assign-to path, ids come from the RFI's "assignedTo" attribute: user ids are kept as they are,
 * while company and role ids are checked against the repository and expanded to user ids through
 * blocking searches. mergeAssignees appends those results without repeating ids already held, and
 * newForEntity and newForId store the "entity" and "id" arguments these paths read back.
 */
package rfi.assignee;

import app.issue.action.IssueAction;
import app.assignee.AssigneeListManager;
import app.prefs.SettingsRepository;
import app.presenters.RfiPresenter;
import app.provider.AssigneeProvider;
import app.sync.RfiFormViewModel;
import app.sync.SessionUserSync;
import assignee2.AssigneeAdapter;
import assignee2.AssigneeListAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.Assignee.UserType;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;
import com.evrinex.rfi.model.RfiV2Status;
import com.evrinex.rfi.model.entity.RfiV2Entity;
import com.evrinex.rfi.model.responses.RfiAttribute;
import com.evrinex.rfi.model.responses.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for displaying the list of assignees.
 */
public class AssigneeListFragment extends assignee.AssigneeListFragment<UserEntity> {

  /**
   * These fields have no access modifier, so they are package-private and the injector in this
   * package can assign them; all stay null until onCreate runs the injection.
   */
  AssigneeListPresenter presenter;
  SessionUserSync appContext;
  RfiPresenter rfiSession;
  SettingsRepository userRepository;
  RfiFormViewModel rfiManager;
  AssigneeListManager assigneeRepository;

  /**
   * Built in onCreate by one of the init paths and handed to the base list through getAdapter;
   * null before that.
   */
  private SelectableListAdapter<UserEntity> adapter;

  //region Filter methods

  /**
   * merge using lists of ids.
   */
  private List<String> mergeAssignees(List<String> allowList,
      AssigneeProvider.AssigneeQueryData peopleFound, List<String> groupUsers) {
    // Appends to allowList, in place, every id of peopleFound not already in it, and returns that
    // same list. A null result, or a null or empty id list, leaves it unchanged. Example:
    // allowList [a, b] with found ids [b, c] becomes [a, b, c].
    if (peopleFound != null && peopleFound.getUserIds() != null
        && !peopleFound.getUserIds().isEmpty()) {
      List<String> peopleInCompany = peopleFound.getUserIds();
      // An empty list has nothing to compare against, so all found ids are added as they are.
      if (allowList.isEmpty()) {
        allowList.addAll(peopleInCompany);
      } else {
        boolean alreadyInAllowList;
        // Ids to add are gathered separately and appended after the loop, so each found id is
        // compared only with allowList as it stood on entry.
        List<String> usersToMerge = new ArrayList<>();
        for (String personInCompany : peopleInCompany) {
          alreadyInAllowList = false;
          int count = 0;

          // A linear scan that stops at the first equal id.
          while (!alreadyInAllowList && count < allowList.size()) {
            if (allowList.get(count).equals(personInCompany)) {
              alreadyInAllowList = true;
            }
            count++;
          }

          if (!alreadyInAllowList) {
            usersToMerge.add(personInCompany);
          }
        }

        allowList.addAll(usersToMerge);
      }
    }
    return allowList;
  }

  /**
   * Only ASSIGN_TO with an entity that has permitted attributes gets past the default adapter. If
   * no attribute is named assignedTo, the default adapter is created here.
   */
  private void initAdapterFromEntity() {
    //this is the case where we need to fetch from the assigned_to, not from a separate list
    if (rfiSession.currentContent() == IssueAction.ASSIGN_TO) {
      if (getArguments() != null) {
        RfiV2Entity currentRfi = getArguments().getParcelable("entity");
        if (currentRfi != null) {
          List<RfiAttribute> permittedAttributes = currentRfi.getPermittedRfiAttributes();
          if (permittedAttributes != null && !permittedAttributes.isEmpty()) {
            //iterate over attributes
            for (RfiAttribute attribute : permittedAttributes) {
              // Only the first attribute named "assignedTo" is used, because the break at the end
              // of its block ends the loop.
              if (attribute.getName() != null && attribute.getName()
                  .equals("assignedTo")) {
                //now get the values
                List<Value> values = attribute.getValues();
                List<String> assigneesIdsPeople = new ArrayList<>();
                List<String> assigneesIdsCompanies = new ArrayList<>();
                List<String> assigneesIdsRoles = new ArrayList<>();

                if (values != null && !values.isEmpty()) {
                  for (Value value : values) {
                    if (value != null) {
                      // User values are kept directly as ids. Company and role values are kept
                      // only when a repository entity of that type has the same oxygenId, and
                      // values of any other type are dropped.
                      if (value.getType() != null && value.getType().equals("user")) {
                        assigneesIdsPeople.add(value.getValue());
                      } else if (value.getType() != null && value.getType().equals("company")) {
                        List<AssigneeEntity> companies = assigneeRepository.getAssigneesOfType(
                            Assignee.UserType.COMPANY);
                        for (AssigneeEntity company : companies) {
                          if (company.oxygenId().equals(value.getValue())) {
                            assigneesIdsCompanies.add(company.oxygenId());
                          }
                        }
                      } else if (value.getType() != null && value.getType().equals("role")) {
                        List<AssigneeEntity> roles = assigneeRepository.getAssigneesOfType(
                            Assignee.UserType.ROLE);
                        for (AssigneeEntity role : roles) {
                          if (role.oxygenId().equals(value.getValue())) {
                            assigneesIdsRoles.add(role.oxygenId());
                          }
                        }
                      }
                    }
                  }

                  //now get company members
                  if (!assigneesIdsCompanies.isEmpty()) {
                    // searchUsers turns the company ids into user ids. toBlocking().first() holds
                    // the calling thread until the first result arrives, and throws if the
                    // observable completes without one.
                    AssigneeProvider.AssigneeQueryData peopleFound = assigneeRepository.searchUsers(
                        assigneesIdsCompanies).toBlocking().first();
                    assigneesIdsPeople = mergeAssignees(assigneesIdsPeople, peopleFound,
                        assigneesIdsCompanies);
                  }

                  //now get role members
                  if (!assigneesIdsRoles.isEmpty()) {
                    // Role ids go through searchCompanies the same way, and the users found join
                    // the same list.
                    AssigneeProvider.AssigneeQueryData peopleFound = assigneeRepository.searchCompanies(
                        assigneesIdsRoles).toBlocking().first();
                    assigneesIdsPeople = mergeAssignees(assigneesIdsPeople, peopleFound,
                        assigneesIdsRoles);
                  }

                  // The RFI's current assignee is appended when missing, so the adapter receives
                  // it even when no value names it.
                  if (currentRfi.getRfiAssignedTo() != null && !currentRfi.getRfiAssignedTo()
                      .isEmpty()) {
                    if (!assigneesIdsPeople.contains(currentRfi.getRfiAssignedTo())) {
                      assigneesIdsPeople.add(currentRfi.getRfiAssignedTo());
                    }
                  }

                  // The adapter is created here only if no earlier path has set it.
                  if (adapter == null) {
                    adapter = new AssigneeAdapter<>(appContext, this, false, assigneesIdsPeople);
                  }
                } else {
                  // With no values, the list holds only the current assignee. If that is empty
                  // too, the default adapter is used.
                  if (currentRfi.getRfiAssignedTo() != null && !currentRfi.getRfiAssignedTo()
                      .isEmpty()) {
                    List<String> assigneeSingle = new ArrayList<>();
                    assigneeSingle.add(currentRfi.getRfiAssignedTo());

                    if (adapter == null) {
                      adapter = new AssigneeAdapter<>(appContext, this, false, assigneeSingle);
                    }
                  }
                }
                break;
              }
            }
            // Runs after the loop in every case, but creates the default adapter only if the loop
            // set none, for example when no attribute has that name, or its values are empty and
            // there is no current assignee.
            initDefaultAdapter();
          } else {
            //no attribute found, so just init a default.
            initDefaultAdapter();
          }
        } else {
          //no entity passed, so just init a default.
          initDefaultAdapter();
        }
      } else {
        //no arguments passed
        initDefaultAdapter();
      }
    } else {
      //no assigned to action
      initDefaultAdapter();
    }
  }

  /**
   * A fallback list built without an id list; it does nothing once an adapter exists.
   */
  private void initDefaultAdapter() {
    if (adapter == null) {
      adapter = new AssigneeListAdapter<>(appContext, this, false);
    }
  }

  /**
   * On the managers screen, the adapter takes the manager ids held by the RFI session.
   */
  private void initAdapterFromAllowed() {
    List<String> assigneesIds = rfiSession.managerList();

    if (adapter == null) {
      adapter = new AssigneeAdapter<>(appContext, this, false, assigneesIds);
    }
  }

  private void initAdapterForId() {
    // Reached only for REVIEWERS_SCREEN. Assumes arguments exist; the stored id, possibly null,
    // goes along with the reviewer ids.
    String assignedToId = getArguments().getString("id");
    List<String> assigneesIds = rfiSession.reviewerList();

    if (adapter == null) {
      // The assigned id goes to the adapter as a separate argument, apart from the reviewer ids.
      adapter = new AssigneeAdapter<>(appContext, this, false, assigneesIds, assignedToId);
    }
  }
  //endregion

  public static AssigneeListFragment newForEntity(UserType userType,
      @Nullable RfiV2Entity entity) {
    // The base arguments carry the user type. initAdapterFromEntity reads "entity" back; it may be
    // null, which leads to the default adapter.
    Bundle bundle = assignee.AssigneeListFragment.createArguments(userType);
    bundle.putParcelable("entity", entity);
    AssigneeListFragment assigneeListFragment = new AssigneeListFragment();
    assigneeListFragment.setArguments(bundle);
    return assigneeListFragment;
  }

  public static AssigneeListFragment newForId(UserType userType,
      @Nullable String assignedId) {
    Bundle bundle = assignee.AssigneeListFragment.createArguments(userType);
    // initAdapterForId reads "id" back on the reviewers screen; it may be null.
    bundle.putString("id", assignedId);
    AssigneeListFragment assigneeListFragment = new AssigneeListFragment();
    assigneeListFragment.setArguments(bundle);
    return assigneeListFragment;
  }

  //region ListFragment methods
  @Override
  public AssigneeListPresenter getPresenter() {
    return presenter;
  }

  @Override
  public SelectableListAdapter<UserEntity> getAdapter() {
    // Null until onCreate has built an adapter.
    return adapter;
  }

  //endregion

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before the checks below, which read rfiSession and rfiManager.
    getActivityComponent().injectAssigneeList(this);

    // The screen checks come first, so a managers or reviewers screen ignores the RFI's status;
    // the status decides only when neither screen matches.
    if (rfiSession.currentContent() == IssueAction.MANAGERS_SCREEN) {
      initAdapterFromAllowed();
    } else if (rfiSession.currentContent() == IssueAction.REVIEWERS_SCREEN) {
      initAdapterForId();
    } else if (rfiManager.getEntity() != null
        && rfiManager.getEntity().getV2Status() == RfiV2Status.SUBMITTED) {
      // A submitted RFI gets its photo id list and an open one its file id list. These two
      // branches assign the adapter without the null check the init methods use.
      List<String> photosInRfi = rfiManager.getPhotoIdList();
      adapter = new AssigneeAdapter<>(appContext, this, false, photosInRfi);
    } else if (rfiManager.getEntity() != null
        && rfiManager.getEntity().getV2Status() == RfiV2Status.OPEN) {
      List<String> filesInRfi = rfiManager.getFileIdList();
      adapter = new AssigneeAdapter<>(appContext, this, false, filesInRfi);
    } else {
      // Any other status, or no RFI in rfiManager, falls through to the entity path.
      initAdapterFromEntity();
    }
  }
}
