/*
 * Relays callout tool events to the presenter that is fixed at construction.
 */
package viewer.events;

import app.util.AppUtils2;
import viewer.IssueViewerPresenter;

import com.evrinex.lmv.bridge.tools.CalloutTool;

/**
 * Implement the Callout event listener.
 */
public class CalloutEventAdapter implements CalloutTool.CalloutListener{
	private IssueViewerPresenter controller;

	public CalloutEventAdapter(IssueViewerPresenter controller){
		this.controller = controller;
	}

	/**
	 * The link value arrives Base64 URL encoded and is decoded with AppUtils2.decodeBase64Url
	 * before forwarding; sheet id, label and section pass through unchanged.
	 */
	@Override
	public void onCalloutLinkSelected(String sheetId, String encodedRfiUrl, String coLabel, String coActiveSection) {
		controller.onCalloutLinkSelected(sheetId, AppUtils2.decodeBase64Url(encodedRfiUrl), coLabel, coActiveSection);
	}

	@Override
	public void onCalloutToolLoaded() {
		controller.onCalloutToolLoaded();
	}
}
