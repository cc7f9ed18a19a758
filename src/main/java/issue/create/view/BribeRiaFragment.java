/*
 * Shows the BribeRia create flow as a modal. It supplies the title, the detail fragment used for
 * editing and the list fragment shown by default, and it hands the injected presenter to the modal
 * base that drives it. The presenter field is set only by injection in onCreate.
 */
package issue.create.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.issue.detail.BaseIssueDetailFragment;
import app.issue.detail.CustomAttributeEditFragment;
import app.issues.ui.BribeRiaListFragment;
import app.modal.ModalPresenter;
import app.modal.ModalView;
import app.res.ResourceIds2;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

public class BribeRiaFragment extends AbstractIssueFragment<BribeRiaEntity, BribeRiaStatus>
		implements ModalView {

	/**
	 * Package-private, so BribeRiaFragmentInjector in the same package can assign it directly.
	 */
	BribeRiaPresenter presenter;

	@Override
	protected int getTitleResId() {
		return ResourceIds2.bribeRiaTitleRes;
	}

	@Override
	public BaseIssueDetailFragment<BribeRiaEntity, BribeRiaStatus> createFragment(boolean showAddAction) {
		return CustomAttributeEditFragment.newInstance(showAddAction, true);
	}

	@Override
	public Fragment createDefaultFragment() {
		return new BribeRiaListFragment();
	}

	@Override
	public ModalPresenter<BribeRiaEntity, ?, ?> getPresenter() {
		return presenter;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This fills the presenter through the activity component, so getPresenter has a value
		// only after this line has run.
		getActivityComponent().inject(this);
	}
}
