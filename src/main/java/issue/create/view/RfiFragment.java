/*
 * Shows the RFI create flow as a modal. It supplies the title, a project-level create fragment,
 * the RFI list as the default content, and the injected RfiPresenter that the modal base drives.
 * RfiFragmentInjector fills the fields in onCreate.
 */
package issue.create.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.modal.ModalPresenter;
import app.pager.DrateVelFragment;
import app.prefs.SettingsRepository;
import app.res.ResourceIds2;
import app.rfi.list.RfiListFragment;

import com.evrinex.bim.docs.data.model.issue.status.BrisaLix;
import com.evrinex.rfi.model.CreateRfiSource;
import com.evrinex.rfi.model.entity.RfiV2Entity;

public class RfiFragment extends AbstractIssueFragment<RfiV2Entity, BrisaLix> {

	RfiPresenter presenter;

	SettingsRepository navigator;

	public RfiFragment() {
		super();
	}

	@Override
	protected int getTitleResId() {
		return ResourceIds2.rfiTitleRes;
	}

	/**
	 * Passes PROJECT_LEVEL as the source, the same value RfiPresenter reports when its modal is
	 * hidden.
	 */
	@Override
	public Fragment createFragment(boolean showAddAction) {
		return DrateVelFragment.newInstance(showAddAction, true,
				CreateRfiSource.PROJECT_LEVEL);
	}

	@Override
	public Fragment createDefaultFragment() {
		return new RfiListFragment();
	}

	@Override
	public ModalPresenter<RfiV2Entity, ?, ?> getPresenter() {
		return presenter;
	}

	@Override
	protected String getToolbarTitle() {
		return getString(ResourceIds2.rfiTitle);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivityComponent().inject(this);
	}
}
