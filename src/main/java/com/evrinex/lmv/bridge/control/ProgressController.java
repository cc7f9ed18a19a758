/*
 * Tracks the viewer's loading progress as a ProgressState plus a numeric level, and notifies every
 * ProgressListener on each change. It also relays viewer-created and extension-loaded events,
 * which do not change the stored state. The stored state and level can be read back through the
 * getters.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.Observer;

public class ProgressController extends Observer<ProgressController.ProgressListener> {

    public enum ProgressState{
        NOT_STARTED(0),
        LOADING(1),
        RENDERING(2),
        OBJECTS_TREE_CREATED(3),
        GEOMETRY_LOADED(4),
        RENDERING_COMPLETED(5);

        private int state;

        ProgressState(int state) {
            this.state = state;
        }
    }

    public interface ProgressListener {
        void onProgressChanged(ProgressState state, int level);

        void onViewerCreated();

        void onExtensionLoaded(String name);
    }



    private int mCurrentProgressLevel;
    private ProgressState mCurrentState = ProgressState.NOT_STARTED;

    /**
     * Holds the constants in declaration order, so a numeric stage maps by position: 0 is
     * NOT_STARTED, 1 is LOADING, 2 is RENDERING, and so on up to 5.
     */
    private ProgressState[] loadingStates = ProgressState.values();

    /**
     * The fields are updated before listeners run, so a listener calling getCurrentState or
     * getCurrentProgressLevel sees the new values.
     */
    private void notifyProgressChange(ProgressState state, int level) {
        mCurrentState = state;
        mCurrentProgressLevel = level;
        for (ProgressListener listener: getObservers()) {
            listener.onProgressChanged(state, level);
        }
    }

    public ProgressController() {

    }

    public int getCurrentProgressLevel() {
        return mCurrentProgressLevel;
    }

    public ProgressState getCurrentState() {
        return mCurrentState;
    }

    public void onViewerCreated() {
        for (ProgressListener listener: getObservers()) {
            listener.onViewerCreated();
        }
    }

    public void onExtensionLoaded(String name) {
        for (ProgressListener listener: getObservers()) {
            listener.onExtensionLoaded(name);
        }
    }

    public void objectTreeCreated() {
        this.notifyProgressChange(ProgressState.OBJECTS_TREE_CREATED, 100);
    }

    public void geometryLoaded() {
        this.notifyProgressChange(ProgressState.GEOMETRY_LOADED, 100);
    }


    /**
     * level indexes loadingStates, and anything outside 0..5 throws
     * ArrayIndexOutOfBoundsException. Example: (2, 40) reports RENDERING at 40, while (2, 100) is
     * reported as RENDERING_COMPLETED at 100.
     */
    public void setLoadingProgressLevel(int level, int value) {
        ProgressState state = loadingStates[level];

        if (state == ProgressState.RENDERING && value == 100) {
            this.notifyProgressChange(ProgressState.RENDERING_COMPLETED,100);
        } else {
            this.notifyProgressChange(state, value);
        }
    }




}
