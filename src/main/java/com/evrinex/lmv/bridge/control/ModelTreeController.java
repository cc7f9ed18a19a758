package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Asks the viewer for its instance tree and hands the tree string, unparsed, to every listener.
 */
public class ModelTreeController extends Observer<ModelTreeController.ModelTreeListener> {

    public interface ModelTreeListener {
        void onModelTreeRetrieved(String treeNodes);

        void onObjecTreeCreated();
    }

    /**
     * The answer comes back through modelTreeLoaded.
     */
    public void getInstanceTree(boolean includeHidden) {
        JsCmd.getInstanceTree(includeHidden);
    }

    public void getSubInstanceTree(int nodeId, boolean includeHidden) {
        JsCmd.getSubInstanceTree(nodeId, includeHidden);
    }

    public void modelTreeLoaded(String tree) {
        for (ModelTreeListener listener : getObservers()) {
            listener.onModelTreeRetrieved(tree);
        }
    }

    public void objectTreeCreated() {
        for (ModelTreeListener listener : getObservers()) {
            listener.onObjecTreeCreated();
        }
    }
}
