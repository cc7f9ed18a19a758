/*
 * Turns pushpin tool callbacks into presenter actions. Creation and thumbnail preparation share
 * dispatchPushpin, which packs the pin's position, surface shell, dataset index and optional
 * object id into PushpinAttributes. Then, by pin type and by whether the extension supports all
 * pin types, it asks the presenter to create an issue or a draft RFI, or reports an invalid pin.
 * Activation and moves instead map the pin type through issueTypeFor. The presenter reference is
 * the only state held.
 */
package viewer.events;

import logging.Logger;
import app.util.AppUtils;
import viewer.IssueViewerPresenter;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;
import com.evrinex.lmv.bridge.tools.PushpinsTool;
import com.evrinex.rfi.model.RfiV2Status;

public class PushpinEventAdapter implements PushpinsTool.PushpinsListener {
	private final IssueViewerPresenter controller;

	public PushpinEventAdapter(IssueViewerPresenter controller) {
		this.controller = controller;
	}

    /**
     * position must hold at least three floats, which become the three Location coordinates; a
     * shorter array throws ArrayIndexOutOfBoundsException. datasetIndex is passed on as given,
     * unlike in onPushPinMoved, which replaces 0.
     */
    private void dispatchPushpin(
            String extensionName,
            PushpinsTool.PushPinType type,
            String id,
            float[] position,
            String objectId,
            String surfaceShellId,
            int datasetIndex,
            String itemId) {
	    // If AppUtils.isNullOrUndefinedString is true for objectId, the attributes get a null
	    // object reference instead of a wrapped string.
	    PushpinAttributes attr = PushpinAttributes.create("TwoDVectorPushpin",
                Location.create((double)position[0], (double)position[1], (double)position[2]),
                surfaceShellId,
                datasetIndex,
                AppUtils.isNullOrUndefinedString(objectId) ? null : JsonElementStringWrapper.create(objectId));

		IssueType issueType;
		BaseIssueStatus issueStatus;

		// Extensions for which supportsAllPushpinTypes is true accept issue, quality issue and RFI
		// pins, and all others accept only quality issue pins. For example, an RFIS pin from a
		// restricted extension falls to the default branch and is reported as invalid.
		if (IssueViewerPresenter.supportsAllPushpinTypes(extensionName)) {
            switch (type) {
                case ISSUES:
                    issueType = IssueType.BribeRia;
                    // Both issue cases map to BribeRia but use different OPEN constants:
                    // IssueStatus for ISSUES, BribeRiaStatus for QUALITY_ISSUES.
                    issueStatus = IssueStatus.OPEN;
                    break;
                case QUALITY_ISSUES:
                    issueType = IssueType.BribeRia;
                    issueStatus = BribeRiaStatus.OPEN;
                    break;
                // RFI pins skip the shared issue creation below: the presenter builds a DRAFT RFI
                // from the attributes, and the method returns.
                case RFIS:
                    controller.createRfiFromPushpin(
                            extensionName,
                            id,
                            RfiV2Status.DRAFT,
                            attr);
                    return;
                // Unmatched types are logged as errors and reported through onInvalidPushpin, and
                // nothing is created.
                default:
                    Logger.e("got unknown pushpin type %s", type);
                    controller.onInvalidPushpin();
                    return;
            }
		} else {
            switch (type) {
                case QUALITY_ISSUES:
                    issueType = IssueType.BribeRia;
                    issueStatus = BribeRiaStatus.OPEN;
                    break;
                default:
                    Logger.e("got unknown pushpin type %s", type);
                    controller.onInvalidPushpin();
                    return;
            }
        }
        // Reached only from the issue branches, where issueType and issueStatus have both been
        // assigned.
        controller.createIssueFromPushpin(
                extensionName,
                issueType,
                id,
                issueStatus,
                attr,
                itemId);
    }

	/**
	 * Maps a pin type to the issue type used for activation and moves. ISSUES and QUALITY_ISSUES
	 * both give BribeRia, RFIS gives RFI_V2, and any other type gives null.
	 */
	private IssueType issueTypeFor(PushpinsTool.PushPinType type) {
        switch (type) {
            case ISSUES:
                return IssueType.BribeRia;
            case RFIS:
                return IssueType.RFI_V2;
            case QUALITY_ISSUES:
                return IssueType.BribeRia;
			default:
				return null;
		}
	}

    @Override
    public void onPushPinActivated(
            String extensionName, PushpinsTool.PushPinType type, String id, String label,
			float[] position, int shell, String guidSelectedItem,
            String surfaceShellId, int datasetIndex, String itemId) {
		Logger.d("onPushPinActivated: %s, %s, %s, %s, %s, %s, %s", extensionName, type, id, label, position, shell, guidSelectedItem);

		IssueType issueType = issueTypeFor(type);
		// A null result means the pin type has no mapping, so the event is logged and dropped and
		// nothing is selected.
		if (issueType != null) {
            controller.selectPushpin(issueType, extensionName);
		} else {
            Logger.e("Invalid issue type, please implement, ignoring push pin activated event from viewer");
        }
	}

    /**
     * Handled the same way as onPushPinPreparingThumbnail: both dispatch with guidSelectedItem as
     * the object id, and stateJSON, label and shell are not used.
     */
    @Override
    public void onPushPinCreated(
            String extensionName, PushpinsTool.PushPinType type, String id, String label,
            float[] position, int shell, String guidSelectedItem,
            String surfaceShellId, int datasetIndex, String itemId, String stateJSON) {
        Logger.d("onPushPinCreated");
        dispatchPushpin(
                extensionName,
                type,
                id,
                position,
                guidSelectedItem,
                surfaceShellId,
                datasetIndex,
                itemId);
    }

    @Override
	public void onPushPinItemsLoaded() {
		Logger.d("onPushpinItemsLoaded - pushpins are now shown");
		controller.onPushpinItemsLoaded();
	}

    @Override
	public void onPushPinMoved(
            String extensionName, PushpinsTool.PushPinType type, String id, String label,
            float[] position, int shell, String guidSelectedItem,
            String surfaceShellId, int datasetIndex, String itemId, String style) {
		Logger.d("onPushPinMoved");
        // A dataset index of 0 is sent as 2; any other value, for example 3, is kept as it is.
        int theDatasetIndex = datasetIndex == 0 ? 2 : datasetIndex;

        PushpinAttributes attr = PushpinAttributes.create("TwoDVectorPushpin",
                Location.create((double)position[0], (double)position[1], (double)position[2]),
                surfaceShellId,
                theDatasetIndex,
                AppUtils.isNullOrUndefinedString(guidSelectedItem) ? null : JsonElementStringWrapper.create(guidSelectedItem));
		// The issue type comes from issueTypeFor and, unlike in onPushPinActivated, is passed on
		// even when it is null.
		controller.onPushpinMoved(extensionName, attr, issueTypeFor(type), itemId);
	}

    @Override
    public void onPushPinPreparingThumbnail(
            String extensionName, PushpinsTool.PushPinType type, String id, String label,
            float[] position, int shell, String guidSelectedItem,
            String surfaceShellId, int datasetIndex, String itemId) {
        Logger.d("onPushPinPreparingThumbnail");
        dispatchPushpin(
                extensionName,
                type,
                id,
                position,
                guidSelectedItem,
                surfaceShellId,
                datasetIndex,
                itemId);
    }

    @Override
	public void onPushPinSelectNone() {
		Logger.d("onPushPinSelectNone");
		controller.clearPushpinSelection();
	}

    @Override
	public void onPushPinToolLoaded() {
		Logger.d("onPushPinToolLoaded");
		controller.onPushpinToolLoaded();
	}

    @Override
	public void onPushPinUpdated(
            String extensionName, PushpinsTool.PushPinType type, String id, String label,
            float[] position, int shell, String guidSelectedItem,
            String surfaceShellId, int datasetIndex, String itemId) {
		Logger.d("onPushpinUpdated");
		//Not implemented.
	}
}
