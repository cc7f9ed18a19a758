/*
 * Checklist filter screen that uses FilterFragment for ChecklistStatus values and supplies
 * ChecklistStatusFilterPresenter as its presenter.
 */
package checklist.filter;

import app.filter.AbstractFilterPresenter;
import app.filter.FilterFragment;

import app.checklist.status.ChecklistStatusSubject;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;

public class ChecklistFilterFragment extends FilterFragment<ChecklistStatus, ChecklistStatusSubject> {

  ChecklistStatusFilterPresenter presenter;

  @Override
  public AbstractFilterPresenter<ChecklistStatus, ChecklistStatusSubject> getPresenter() {
    return presenter;
  }

  @Override
  public void onCreate(@Nullable Bundle checklistProvider) {
    super.onCreate(checklistProvider);
    // The presenter field has no initializer, so it is null until injection assigns it;
    // clearLoading has to come after this line.
    getActivityComponent().inject(this);
    presenter.clearLoading();
  }
}
