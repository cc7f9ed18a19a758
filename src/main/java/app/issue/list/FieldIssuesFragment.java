package app.issue.list;

import androidx.fragment.app.Fragment;

import issue.create.view.BribeRiaFragment;

import ui.briberia.BribeRiaListFragment;

/**
 * The viewer sidebar's field issue panel: the document's field issue list, and the issue chosen
 * there, or by its pin, in its detail.
 */
public class FieldIssuesFragment extends BribeRiaFragment {

	@Override
	public Fragment createDefaultFragment() {
		return new BribeRiaListFragment();
	}

	/** The list over the selected item's detail, both in view in the sidebar. */
	@Override
	public int getLayoutResId() {
		return com.evrinex.bim360.docs.R.layout.sidebar_issue_panel;
	}
}
