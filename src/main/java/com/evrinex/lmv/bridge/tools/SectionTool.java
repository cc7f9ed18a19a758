package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;

/**
 * Holds no state. Each call forwards the matching section command to the viewer.
 */
public class SectionTool {

    public void activate(SectionType type) {
        JsCmd.activateSection(type.toString());
    }

    public void deactivate() {
        JsCmd.deactivateSection();
    }

    public void setSectionBox() {
        JsCmd.setSectionBox();
    }

    /**
     * Height and thickness go over unchanged, in that order.
     */
    public void setSectionPlane(float height, float thickness) {
        JsCmd.setSectionPlane(height, thickness);
    }

    /**
     * toString gives the name the viewer takes.
     */
    public enum SectionType {
        BOX("box"),
        X("x"),
        Y("y"),
        Z("z");

        private final String mType;

        SectionType(String type) {
            mType = type;
        }

        @Override
        public String toString() {
            return mType;
        }
    }
}
