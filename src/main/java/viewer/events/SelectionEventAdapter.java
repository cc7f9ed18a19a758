/*
 * Reports viewer part selection changes to the presenter; the selection query callback is only
 * logged.
 */
package viewer.events;

import logging.Logger;
import viewer.IssueViewerPresenter;

import com.evrinex.lmv.bridge.functionalities.SelectionFunctionality;

public class SelectionEventAdapter implements SelectionFunctionality.SelectionListener {
	private IssueViewerPresenter controller;

	public SelectionEventAdapter(IssueViewerPresenter controller) {
		this.controller = controller;
	}

	@Override
	public void getSelectionCallback(Long[] dbids) {
        // The length check keeps dbids[0] from failing on an empty array; only the count and the
        // first id are logged.
        if (dbids != null && dbids.length > 0) {
            Logger.d("LMV selection callback [%d]: %s", dbids.length, dbids[0]);
        }
		//Not implemented.
	}

	@Override
	public void onSelectionChanged(long[] dbids) {
        if (dbids == null || dbids.length == 0) {
            Logger.d("LMV cleared part selection");
        } else {
            Logger.d("LMV selection changed [%d]: %s", dbids.length, dbids[0]);
        }
		// The array is forwarded as received, so the presenter can get null or an empty array when
		// the selection is cleared.
		controller.onSelectionChanged(dbids);
	}
}
