/*
 * Fans three animation events out to listeners: each method copies the listener list from Observer
 * and calls the matching method on each, in registration order, on the caller's thread.
 */
package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.Observer;

/**
 * Relays the viewer's animation events to every listener returned by getObservers.
 */
public class AnimationTool extends Observer<AnimationTool.AnimationListener> {

    public void resetAnimationStatus() {
        for (AnimationListener listener : getObservers()) {
            listener.resetAnimationStatus();
        }
    }

    public void updateAnimationTime(double time) {
        for (AnimationListener listener : getObservers()) {
            listener.updateAnimationTime(time);
        }
    }

    public void animationReady() {
        for (AnimationListener listener : getObservers()) {
            listener.animationReady();
        }
    }

    /**
     * Nothing here switches threads, so implementations run on whichever thread invoked the tool.
     */
    public interface AnimationListener {
        void resetAnimationStatus();
        void updateAnimationTime(double time);
        void animationReady();
    }
}
