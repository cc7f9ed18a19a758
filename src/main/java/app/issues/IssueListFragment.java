/*
 * Fragment base for issue lists that uses the shared issue list layout. After the parent creates
 * the view, it looks up the toolbar, clears its title and runs toolbar setup, so getToolbar
 * returns null until onCreateView has run.
 */
package app.issues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.util.ViewHelpers;

public abstract class IssueListFragment<T extends BaseIssueEntity, S extends IssueListView<T>>
    extends BaseIssueListFragment<T, S> {

  /**
   * Null until onCreateView runs.
   */
  protected Toolbar toolbar;

  @Override
  protected int getLayoutResId() {
    return LayoutIds.issue_list;
  }

  @Override
  @Nullable
  protected Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The parent's root view must contain the toolbar id, or toolbar stays null.
    View root = super.onCreateView(inflater, container, savedInstanceState);

    toolbar = root.findViewById(ResourceIds.toolbar);
    ViewHelpers.clearToolbarTitle(toolbar);
    setupToolbar();

    return root;
  }
}
