package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Sends callout (hyperlink) commands to JsCmd and relays callout events to every listener returned
 * by getObservers.
 */
public class CalloutTool extends Observer<CalloutTool.CalloutListener> {

    public void initializeCalloutlinks() {
        JsCmd.initializeCalloutLinks();
    }

    public void showCallouts() {
        JsCmd.showCallouts();
    }

    public void hideCallouts() {
        JsCmd.hideCallouts();
    }

    public void removeAllCallouts() {
        JsCmd.removeAllCallouts();
    }

    /**
     * Hands the viewer the documents a callout may link to.
     */
    public void requestDocumentList(String documents) {
        JsCmd.setCalloutDocumentList(documents);
    }

    /**
     * Hands the viewer the link data of the callouts on the current sheet.
     */
    public void requestCalloutLinkData(String links) {
        JsCmd.setCalloutLinkData(links);
    }

    public void onCalloutToolLoaded() {
        for (CalloutListener listener : getObservers()) {
            listener.onCalloutToolLoaded();
        }
    }

    public void onCalloutLinkSelected(String pushpinId, String linkType, String linkText, String linkId) {
        for (CalloutListener listener : getObservers()) {
            listener.onCalloutLinkSelected(pushpinId, linkType, linkText, linkId);
        }
    }

    public interface CalloutListener {
        void onCalloutLinkSelected(String sheetId, String encodedRfiUrl, String coLabel, String coActiveSection);
        void onCalloutToolLoaded();
    }
}
