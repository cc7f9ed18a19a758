package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.Observer;

/**
 * Relays the viewer's model-compare events to every listener returned by getObservers.
 */
public class CompareTool extends Observer<CompareTool.CompareListener> {

    /**
     * The model ids keep the order the viewer sent them in.
     */
    public void onCompareReady(String model1id, String model2id) {
        for (CompareListener listener : getObservers()) {
            listener.onCompareReady(model1id, model2id);
        }
    }

    public void onDiffItemSelected(String reportUrl, String reportGUID, String diffItem) {
        for (CompareListener listener : getObservers()) {
            listener.onDiffItemSelected(reportUrl, reportGUID, diffItem);
        }
    }

    public interface CompareListener {
        void onCompareReady(String model1id, String model2id);
        void onDiffItemSelected(String reportUrl, String reportGUID, String diffItem);
    }
}
