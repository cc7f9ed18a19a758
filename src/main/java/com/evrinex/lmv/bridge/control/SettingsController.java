package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;

public class SettingsController {
    /*
     This class serves as the  java  controller that has methods to invoke the js methods of
     the viewer. This class also has subclasses that have methods for similar purpose. Each subclass
     holds a particular type of settings and has methods to access them.
    */
    public SettingsController() {}

    /**
     * The int, not the name, is what the viewer receives.
     */
    public enum SelectionMode {
        LEAF_OBJECT(0),
        FIRST_OBJECT(1),
        LAST_OBJECT(2);

        private final int mSelectionMode;

        SelectionMode(int selectionMode) {
            this.mSelectionMode = selectionMode;
        }

        /**
         * Package-private and static, so only this package can read the raw int.
         */
        static int getSelectionMode(SelectionMode selectionMode) {
            return selectionMode.mSelectionMode;
        }
    }

    /*These subclasses give the possible user experiences that can be achieved with the different settings
     available in the viewer*/

    public class GyroscopeSettings {
        /**
         * The four values are forwarded unchanged in this order: rotationx, rotationy, pitch,
         * roll.
         */
        public void activateGyro(float rotationx, float rotationy, float pitch, float roll) {
            JsCmd.activateGyro(rotationx, rotationy, pitch, roll);
        }

        public void deactivateGyro() {
            JsCmd.deactivateGyro();
        }
    }

    /**
     * The inner classes are not static, so each instance is tied to this controller. The fields
     * are public and not final, so callers may replace them.
     */
    public SettingsController.GyroscopeSettings gyroscopeSettings = new SettingsController.GyroscopeSettings();

    public class RenderSettings {
        public void setAmbientShadow(boolean ambientShadow) {
            JsCmd.setAmbientShadow(ambientShadow);
        }

        public void setEnvMapBackground(boolean environmentBackground) {
            JsCmd.setEnvMapBackground(environmentBackground);
        }

        /**
         * envMapId is passed through as given, with no range check here.
         */
        public void setEnvironmentLighting(int envMapId) {
            JsCmd.setEnvironmentLighting(envMapId);
        }

        public void setGroundReflection(boolean groundReflection) {
            JsCmd.setGroundReflection(groundReflection);
        }

        public void setGroundShadow(boolean groundShadow) {
            JsCmd.setGroundShadow(groundShadow);
        }

        public void setSmoothNavigation(boolean smoothNavigation) {
            JsCmd.setSmoothNavigation(smoothNavigation);
        }

    }
    public SettingsController.RenderSettings renderSettings = new SettingsController.RenderSettings();

    public class Appearance {
        public void swapBlackAndWhite(boolean swap) {
            JsCmd.swapBlackAndWhite(swap);
        }
    }

    public SettingsController.Appearance appearance = new SettingsController.Appearance();

    public class NavigationSettings {
        public void setMinimapEnabled(boolean minimapEnabled) {
            JsCmd.setMinimap(minimapEnabled);
        }
    }
    public SettingsController.NavigationSettings navigationSettings = new SettingsController.NavigationSettings();

    public class SelectionSettings {
        /**
         * The enum is converted to its int before the call.
         */
        public void setSelectionMode(SelectionMode mode) {
            JsCmd.setSelectionMode(SelectionMode.getSelectionMode(mode));
        }
    }
    public SettingsController.SelectionSettings selectionSettings = new SettingsController.SelectionSettings();
}
