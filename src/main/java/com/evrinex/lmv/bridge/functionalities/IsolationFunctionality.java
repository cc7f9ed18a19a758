package com.evrinex.lmv.bridge.functionalities;

import com.evrinex.lmv.bridge.model.JsCmd;

/**
 * Holds no state. Isolating shows only the given objects and ghosts or hides the rest.
 */
public class IsolationFunctionality {

    public void isolate(long[] dbIds, boolean hideOthers) {
        JsCmd.isolate(SelectionFunctionality.toJson(dbIds), hideOthers);
    }

    public void clearIsolation() {
        JsCmd.clearIsolation();
    }
}
