/*
 * Supplies the sorted assignee list for one checklist section and puts the checklist's first
 * assignee on top, marked as inherited. attachView pushes the view's (checklist id, section id)
 * pair into a BehaviorSubject seeded with null. getSortedItemsList waits for the first non-null
 * pair, then switches to a combineLatest of the checklist, the section and the base class's sorted
 * list. shouldChangeSelectedItem lets a tap on the same user through when it moves between the
 * inherited entry and the plain one.
 */
package assignee2;

import app.sync.SessionUserSync;
import app.sync.ChecklistRepository;
import assignee.AssigneeListPresenter;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.UiUtils;

import rx.Observable;

import app.search.SearchTextSubject;

public class AssigneePresenter extends AssigneeListPresenter<AssigneeEntity, AssigneeRequest, AssigneeListView<AssigneeEntity>> {

  private final ChecklistRepository dataSource;
  /**
   * Seeded with null, so subscribers that arrive before attachView wait for a real pair, while
   * late subscribers get the latest pair at once.
   */
  private rx.subjects.BehaviorSubject<Pair<String, String>> sectionChecklistSubject = rx.subjects.BehaviorSubject.create((Pair<String, String>) null);

  /**
   * Creates a new instance of this presenter.
   *
   * @param binding       the databinding
   * @param listManager   the list manager
   * @param user          the user information
   * @param dataSource    the checklist repository
   * @param searchManager the search manager
   */
  public AssigneePresenter(final AssigneeRequest binding,
                           final app.assignee.AssigneeListManager listManager,
                           final SessionUserSync user,
                           final ChecklistRepository dataSource,
                           final SearchTextSubject searchManager) {
    super(binding, listManager, user, searchManager);
    this.dataSource = dataSource;
  }

  private static Boolean isPairPresent(final Pair pair) {
    return pair != null;
  }

  private List combineWithInherited(final ChecklistEntity checklist,
                                    final ChecklistSectionEntity section,
                                    final List listItems) {

    List<ChecklistAssignee> itemAssignees = checklist.attrs().assignees();
    // Only the checklist's first assignee counts as inherited, and an empty list yields none.
    ChecklistAssignee inheritedUser = itemAssignees.size() > 0 ? itemAssignees.get(0) : null;

    final List result = new ArrayList<>();

    if (inheritedUser != null) {
      final String oxygenId = inheritedUser.oxygenId();
      final AssigneeEntity assignee = assigneeStore.findById(oxygenId);

      if (assignee != null) {
        if (isViewAttached()) {
          // The inherited entry goes in front only if the store knows the id and a view is
          // attached; otherwise the plain list passes through unchanged.
          result.add(0, assignee.setIsInherited(true));
        }
      }
    }

    result.addAll(listItems);

    return result;
  }

  private Observable loadAssignees(final Pair pair) {
    final String checklistId = (String) pair.first;
    final String sectionId = (String) pair.second;

    // Checklist and section are each taken once via first(), so later emissions come only from the
    // base sorted list, and each one rebuilds the combined list.
    return Observable.combineLatest(
            dataSource.getChecklistById(checklistId).first(),
            dataSource.getChecklistSectionByIndex(checklistId, sectionId).first(),
            super.getSortedItemsList(),
            this::combineWithInherited);
  }

  @Override
  protected Observable<List<AssigneeEntity>> getSortedItemsList() {
    // first() fixes the pair at subscription time, so a later attachView with other ids does not
    // redirect an existing subscription.
    return sectionChecklistSubject.filter(AssigneePresenter::isPairPresent).first().switchMap(this::loadAssignees);
  }

  @Override
  public void attachView(final AssigneeListView<AssigneeEntity> view) {
    super.attachView(view);

    final String sectionId = getMvpView().getSectionId();
    final String checklistId = getMvpView().getChecklistId();
    sectionChecklistSubject.onNext(new Pair<>(checklistId, sectionId));
  }

  @Override
  protected boolean shouldChangeSelectedItem(final AssigneeEntity item) {
    boolean value = super.shouldChangeSelectedItem(item);

    if (!value) {
      AssigneeEntity currentItem = getCurrentItem();

      if (currentItem != null && item != null && currentItem.getId().equals(item.getId())) {
        final boolean selectedItemInherited = UiUtils.isTrue(item.isInherited());
        final boolean currentItemInherited = UiUtils.isTrue(currentItem.isInherited());
        // True exactly when the two inherited flags differ. For example, picking the inherited
        // copy while the plain copy of the same user is current (true against false) changes the
        // selection, whereas equal flags do not.
        value = !((!selectedItemInherited || currentItemInherited) && (selectedItemInherited || !currentItemInherited));
      } else {
        value = false;
      }
    }

    return value;
  }
}
