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
}
