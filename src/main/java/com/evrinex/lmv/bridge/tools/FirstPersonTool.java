/*
 * Works in two directions and keeps no state of its own. The first three methods push first-person
 * settings to the viewer through static JsCmd calls. The on* methods relay viewer events to each
 * listener from getObservers, in that list's order, with their arguments unchanged.
 */
package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Sends first-person navigation commands to JsCmd and relays level and minimap events to every
 * listener returned by getObservers.
 */
public class FirstPersonTool extends Observer<FirstPersonTool.FirstPersonListener> {

    public void setActivate(boolean active) {
        JsCmd.setFirstPersonActive(active);
    }

    /**
     * The joystick coordinates go over as plain ints, with no range check or scaling here.
     */
    public void setJoystickPosition(int x, int y) {
        JsCmd.setJoystickPosition(x, y);
    }

    public void enable3DMinimap(boolean enable) {
        JsCmd.enable3DMinimap(enable);
    }

    public void onLevelChanged(String id, String name) {
        for (FirstPersonListener listener : getObservers()) {
            listener.onLevelChanged(id, name);
        }
    }

    /**
     * The side-by-side data stays a raw string; unlike MarkupTool events, nothing is parsed before
     * listeners get it.
     */
    public void onSideBySideUpdated(String data) {
        for (FirstPersonListener listener : getObservers()) {
            listener.onSideBySideUpdated(data);
        }
    }

    public void onMinimapVisibilityChanged(boolean show) {
        for (FirstPersonListener listener : getObservers()) {
            listener.onMinimapVisibilityChanged(show);
        }
    }

    public void onMinimapLargeModeChanged(boolean large) {
        for (FirstPersonListener listener : getObservers()) {
            listener.onMinimapLargeModeChanged(large);
        }
    }

    public interface FirstPersonListener {
        void onLevelChanged(String id, String name);
        void onSideBySideUpdated(String data);
        void onMinimapVisibilityChanged(boolean show);
        void onMinimapLargeModeChanged(boolean large);
    }
}
