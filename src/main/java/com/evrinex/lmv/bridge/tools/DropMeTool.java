/*
 * Passes each share-link result from the viewer to every listener from getObservers, with URL,
 * title and success flag unchanged; it sends nothing to the viewer.
 */
package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.Observer;

/**
 * Relays the viewer's share-link events to every listener returned by getObservers.
 */
public class DropMeTool extends Observer<DropMeTool.DropMeListener> {

    public void onDropMePrepared(String shareUrl, String modelTitle, boolean success) {
        for (DropMeListener listener : getObservers()) {
            listener.onDropMePrepared(shareUrl, modelTitle, success);
        }
    }

    public interface DropMeListener {
        void onDropMePrepared(String shareUrl, String modelTitle, boolean success);
    }
}
