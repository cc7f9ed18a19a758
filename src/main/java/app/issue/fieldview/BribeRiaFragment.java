/*
 * Supplies BaseIssueListFragment with what it needs for a list of BribeRiaEntity items: the
 * empty-state icon and title, the toolbar title, the adapter, the presenter and the issue type.
 * The fragment is also the RefreshableIssueListView handed to the adapter. getPresenter returns
 * the listPresenter field, which onCreateView injects before handing off to the base class.
 */
package app.issue.fieldview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.issues.BaseIssueAdapter;
import app.issues.BaseIssueListFragment;
import app.issues.BribeRiaAdapter;
import app.issues.ui.RefreshableIssueListView;
import app.res.DrawableResources;
import app.res.ResourceIds2;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

/**
 * Field issue list screen. The fixed IssueType here and the presenter's sync of
 * IssueType.BribeRia must stay in step.
 */
public class BribeRiaFragment extends
		BaseIssueListFragment<BribeRiaEntity, RefreshableIssueListView<BribeRiaEntity>> implements
		RefreshableIssueListView<BribeRiaEntity> {

	/**
	 * Package-private so BribeRiaFragment_MembersInjector in the same package can assign it; it is
	 * null until assigned.
	 */
	BribeRiaListPresenter listPresenter;

	@Override
	protected int getEmptyIconRes() {
		return DrawableResources.fieldIssuesEmptyIcon;
	}

	@Override
	protected int getEmptyTitleRes() {
		return ResourceIds2.fieldIssuesEmptyTitle;
	}

	@Override
	protected int getProgressTextRes() {
		// Android never assigns 0 to a resource, so this gives no progress text resource.
		return 0;
	}

	@Override
	protected String getToolbarTitle() {
		// getString needs the fragment attached to a context, or it throws IllegalStateException.
		return getString(ResourceIds2.fieldIssuesTitle);
	}

	@Override
	protected BaseIssueAdapter<BribeRiaEntity> createAdapter() {
		return new BribeRiaAdapter(this);
	}

	@Override
	protected BribeRiaListPresenter getPresenter() {
		return listPresenter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Injection runs first so listPresenter is in place for any getPresenter call made while
		// the base class builds the view.
		getActivityComponent().injectBribeRiaFragment(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void refresh() {
		// The toolbar is set up again so it shows the current titles.
		refreshToolbar();
	}

	@Override
	protected IssueType getIssueType() {
		return IssueType.BribeRia;
	}
}
