/*
 * Fits the generic issue list to BribeRiaEntity items by giving IssueListFragment its adapter,
 * empty-state icon and title, loading text, issue type and presenter. The presenter is injected
 * through the activity component at the start of onCreateView, and setIssues puts the item count
 * in the toolbar title after the base class handles the list.
 */
package ui.briberia;

import app.issues.BaseIssueAdapter;
import app.issues.BribeRiaAdapter;
import app.issues.IssueListFragment;
import app.issues.IssueListPresenter;
import app.issues.IssueListView;
import app.res.DrawableResources;
import app.res.ResourceIds2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import java.util.List;

/**
 * Fragment containing list of field issues.
 */
public class BribeRiaListFragment extends IssueListFragment<BribeRiaEntity, IssueListView<BribeRiaEntity>>
    implements IssueListView<BribeRiaEntity> {

  /**
   * Package-private so BribeRiaListFragmentMembersInjector, in the same package, can assign it.
   * It stays null until injection.
   */
  BribeRiaPresenter presenter;

  @Override
  protected BaseIssueAdapter<BribeRiaEntity> createAdapter() {
    return new BribeRiaAdapter(this);
  }

  @Override
  protected int getEmptyIconRes() {
    return DrawableResources.ic_field_issues_empty;
  }

  @Override public void setIssues(@NonNull List<BribeRiaEntity> items, boolean itemsFromCache) {
    // The base class takes the list first. The title then formats the item count, so 12 items fill
    // the title string with 12 and an empty list gives 0.
    super.setIssues(items, itemsFromCache);
    // Update the count for field issues.
    getToolbar().setTitle(getString(ResourceIds2.viewer_title_toggle_field, items.size()));
  }

  @Override
  protected int getEmptyTitleRes() {
    return ResourceIds2.fi_issue_empty_title;
  }

  @Override
  protected int getProgressTextRes() {
    return ResourceIds2.loading_fi_issues;
  }

  @Override
  protected IssueListPresenter<BribeRiaEntity, IssueListView<BribeRiaEntity>> getPresenter() {
    // Null until onCreateView has run the injection.
    return presenter;
  }

  @Override
  protected IssueType getIssueType() {
    return IssueType.BribeRia;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Runs before super.onCreateView, so presenter is already set when the base class builds the
    // view.
    getActivityComponent().inject(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }
}
