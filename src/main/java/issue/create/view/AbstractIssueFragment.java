package issue.create.view;

import app.issue.mvp.BaseMvpFragment;
import app.modal.ModalView;
import app.res.AnimResources;
import app.res.LayoutIds;

import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import o3.WidgetItemData;

/**
 * Base for the issue-list fragments. It supplies the filter title, empty-view and error resource
 * ids that every subclass shares.
 */
public abstract class AbstractIssueFragment<T extends WidgetItemData, S extends BaseIssueStatus> extends BaseMvpFragment<T, S> implements ModalView {

	@Override
	public int getFilterTitleResId() {
		return LayoutIds.filterTitleRes;
	}

	@Override
	protected int getEmptyViewResId() {
		return AnimResources.emptyViewRes;
	}

	@Override
	protected int getErrorResId() {
		return AnimResources.errorRes;
	}
}
