/*
 * Binds the generic base presenter to UserEntity items, an AssigneeRequest and an
 * AssigneeSelectionView; the constructor only forwards its four arguments to the base.
 */
package rfi.assignee;

import app.assignee.AssigneeListManager;
import app.search.SearchTextSubject;
import assignee2.AssigneeSelectionView;
import app.sync.SessionUserSync;

import com.evrinex.bim.docs.data.model.user.UserEntity;

/**
 * Presenter for the assignee list.
 */
public class AssigneeListPresenter
    extends assignee.AssigneeListPresenter<UserEntity, AssigneeRequest, AssigneeSelectionView<UserEntity>> {

  public AssigneeListPresenter(AssigneeRequest request, AssigneeListManager repository,
      SessionUserSync appContext, SearchTextSubject textSubject) {
    super(request, repository, appContext, textSubject);
  }
}
