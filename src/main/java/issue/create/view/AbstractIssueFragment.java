package issue.create.view;

import app.modal.BaseModalFragment;
import app.modal.ModalView;
import app.res.AnimResources;
import app.res.LayoutIds;

import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import app.widget.WidgetItemData;

/**
 * Base for the issue modal hosts. It supplies the layout and the enter and exit animations that
 * every subclass shares.
 */
public abstract class AbstractIssueFragment<T extends WidgetItemData, S extends BaseIssueStatus> extends BaseModalFragment<T> implements ModalView {

	@Override
	public int getLayoutResId() {
		return LayoutIds.filterTitleRes;
	}

	@Override
	protected int getEnterAnim() {
		return AnimResources.emptyViewRes;
	}

	@Override
	protected int getExitAnim() {
		return AnimResources.errorRes;
	}
}
