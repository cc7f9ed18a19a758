/*
 * Passes each viewer error, with the event that raised it and its error code, straight to the
 * presenter's onViewerError handler.
 */
package viewer.events;

import viewer.IssueViewerPresenter;

import com.evrinex.lmv.bridge.control.ErrorHandler;

public class ErrorEventAdapter implements ErrorHandler.ErrorListener {
	private IssueViewerPresenter controller;

	public ErrorEventAdapter(IssueViewerPresenter controller) {
		this.controller = controller;
	}

	@Override
	public void onError(String originatingEvent, ErrorHandler.ErrorCodes errorCode) {
		controller.onViewerError(originatingEvent, errorCode);
	}
}
