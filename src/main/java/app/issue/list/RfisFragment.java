package app.issue.list;

import androidx.fragment.app.Fragment;

import app.pager.DrateVelFragment;

import com.evrinex.rfi.model.CreateRfiSource;

import issue.create.view.RfiFragment;

import rfi.list.RfiListFragment;

/**
 * The viewer sidebar's RFI panel: the document's RFI list, and the RFI chosen there, or by its
 * pin, in its detail.
 */
public class RfisFragment extends RfiFragment {

	@Override
	public Fragment createFragment(boolean showAddAction) {
		return DrateVelFragment.newInstance(showAddAction, true, CreateRfiSource.DOCUMENT);
	}

	@Override
	public Fragment createDefaultFragment() {
		return new RfiListFragment();
	}

	/** The list over the selected item's detail, both in view in the sidebar. */
	@Override
	public int getLayoutResId() {
		return com.evrinex.bim360.docs.R.layout.sidebar_issue_panel;
	}
}
