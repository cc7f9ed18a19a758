/*
 * Hosts a company picker: it inflates an app-bar frame, sets up the toolbar with the
 * select-company title, and on first creation places an assignee list for company-type assignees
 * in the container.
 */
package app.dailylog2;

import com.evrinex.bim360.docs.R;
import app.ui.binding.AppBarFrameBinding;
import assignee2.AssigneeDialogFragment;
import assignee2.AssigneeListFragment2;

import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.data.model.user.Assignee;

public class AssigneeCompanyFragment extends BaseHostFragment {

  private AppBarFrameBinding binding;

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.select_company);
  }

  @Override
  protected Toolbar getToolbar() {
    return binding.toolbar;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = AppBarFrameBinding.inflate(inflater, container, false);
    setupToolbar();
    // A list child that already exists is kept, so a recreated view does not get a second list
    // stacked over it.
    if (getChildFragment(AssigneeListFragment2.class) == null) {
      // A company is always picked here, so the list has no empty-selection ("Assignee") row.
      AssigneeListFragment2 fragment = (AssigneeListFragment2) AssigneeDialogFragment.newInstance(
          Assignee.UserType.COMPANY, false, true, new AssigneeListFragment2());
      showFragment(R.id.container, fragment);
    }

    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cleared so the destroyed view tree is not held; getToolbar must not run after this.
    binding = null;
  }
}
