/*
 * Passes viewer loading progress to the presenter; extension loads and viewer creation are only
 * traced in the debug log.
 */
package viewer.events;

import logging.Logger;
import viewer.IssueViewerPresenter;

import com.evrinex.lmv.bridge.control.ProgressController;

public class ProgressEventAdapter implements ProgressController.ProgressListener {
	private IssueViewerPresenter controller;

	public ProgressEventAdapter(IssueViewerPresenter controller) {
		this.controller = controller;
	}

	@Override
	public void onExtensionLoaded(String extensionName) {
		Logger.d("onExtensionLoaded %s", extensionName);
	}

	/**
	 * Progress state and time are forwarded as received, with no log line per update.
	 */
	@Override
	public void onProgressChanged(ProgressController.ProgressState progress, int progressTime) {
        controller.onProgressChanged(progress, progressTime);
	}

	@Override
	public void onViewerCreated() {
		Logger.d("onViewerCreated");
		//Not implemented
	}
}
