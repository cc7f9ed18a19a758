package com.evrinex.lmv.bridge.functionalities;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Hides and shows objects of the model by their database ids, and relays the viewer's screenshots
 * to every listener returned by getObservers.
 */
public class VisibilityFunctionality extends Observer<VisibilityFunctionality.VisibilityListener> {

    public interface VisibilityListener {
        void onScreenShotReady(String base64Image);
    }

    public void setObjectsVisibility(long[] dbIds, boolean visible) {
        if (visible) {
            JsCmd.showObjects(SelectionFunctionality.toJson(dbIds));
        } else {
            JsCmd.hideObjects(SelectionFunctionality.toJson(dbIds));
        }
    }

    public void showAllObjects() {
        JsCmd.showAllObjects();
    }

    /**
     * The answer comes back through onScreenShotReady.
     */
    public void takeScreenShot() {
        JsCmd.takeScreenShot();
    }

    public void onScreenShotReady(String base64Image) {
        for (VisibilityListener listener : getObservers()) {
            listener.onScreenShotReady(base64Image);
        }
    }
}
