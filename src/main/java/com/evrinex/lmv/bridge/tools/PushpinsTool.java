package com.evrinex.lmv.bridge.tools;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

/**
 * Sends pushpin commands to JsCmd and relays pushpin events to every listener returned by
 * getObservers.
 */
public class PushpinsTool extends Observer<PushpinsTool.PushpinsListener> {

    /**
     * Changes the style of all pushpins at once.
     */
    public void changeAllPushpinsStyle(String model, int flags, String style) {
        JsCmd.changeAllPushpinsStyle(model, flags, style);
    }

    /**
     * Changes the pushpin's style.
     */
    @Deprecated
    public void changePushpinStyle(String id, String style) {
        JsCmd.changePushpinStyle(id, style);
    }

    public void clearPushpinSelection() {
        JsCmd.clearPushpinSelection();
    }

    /**
     * Deletes a Pushpin by its ID.
     */
    public void deletePushpinById(String id) {
        JsCmd.deletePushpinById(id);
    }

    /**
     * Deletes all pushpins of a particular type
     * @param type - type of pushpins to be deleted
     */
    public void deletePushpins(String type) {
        JsCmd.deletePushpins(type);
    }

    /**
     * Ends the creation of the pushpin.
     */
    public void endCreatePushpin() {
        JsCmd.endCreatePushpin();
    }

  /**
   * Loads the pushpin items.
   */
  public void loadPushpinItems(String pinItems) {
        JsCmd.loadPushpinItems(pinItems);
    }

    public void onPushPinActivated(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int selectedStatus, String color) {
        for (PushpinsListener listener : getObservers()) {
            // The listener's pinId parameter receives selectedStatus here. The same location array
            // goes to every listener, so a change made by one listener is seen by the rest.
            listener.onPushPinActivated(externalId, status, title, description, location, number, objectType,thumbnail, selectedStatus, color);
        }
    }

    /**
     * Only created and moved events carry a guid. Activated, preparing-thumbnail and updated
     * events do not.
     */
    public void onPushPinCreated(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color, String guid) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinCreated(externalId, status, title, description, location, number, objectType,thumbnail, pinId, color, guid);
        }
    }

    /**
     * The no-argument events below are relayed to each listener in the order getObservers returns
     * them.
     */
    public void onPushPinItemsLoaded() {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinItemsLoaded();
        }
    }

    public void onPushPinMoved(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color, String guid) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinMoved(externalId, status, title, description, location, number, objectType,thumbnail, pinId, color, guid);
        }
    }

    public void onPushPinPreparingThumbnail(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinPreparingThumbnail(externalId, status, title, description, location, number, objectType,thumbnail, pinId, color);
        }
    }

    public void onPushPinSelectNone() {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinSelectNone();
        }
    }

    public void onPushPinToolLoaded() {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinToolLoaded();
        }
    }

    public void onPushPinUpdated(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color) {
        for (PushpinsListener listener : getObservers()) {
            listener.onPushPinUpdated(externalId, status, title, description, location, number, objectType, thumbnail, pinId, color);
        }
    }

    /**
     * Refresh all pushpins of a particular type
     * @param type - type of pushpins to be refreshed
     */
    public void refreshAllPushpins(String type) {
        JsCmd.refreshAllPushpins(type);
    }

    /**
     * Selects the Pushpin.
     * @param id - the ID of the Pushpin you wish to select
     */
    public void selectPushpin(String id) {
        JsCmd.selectPushpin(id);
    }

    /**
     * Sets the pushpin locations.
     */
    public void setLocations(String urls) {
        JsCmd.setLocations(urls);
    }

    /**
     * Set pins draggable
     * @param type - type of pushpins to be marked draggable
     * @param draggable - if the pushpins should be draggable or not
     */
    public void setPushpinDraggable(String type, boolean draggable) {
        JsCmd.setPushpinDraggable(type, draggable);
    }

    /**
     * Each visibility state is a separate command, not a flag passed through.
     */
    public void setPushpinsVisibility(boolean isPushpinsVisible) {
        if (isPushpinsVisible) {
            JsCmd.showAllPushpins();
        } else {
            JsCmd.hideAllPushpins();
        }
    }

    public void setPushpinsVisibilityByType(PushPinType type, Boolean isPushpinsVisible) {
        // The Boolean is unboxed, so null throws NullPointerException.
        if (isPushpinsVisible) {
            // The type's code is sent, e.g. QUALITY_ISSUES becomes "quality_issues".
            JsCmd.showPushpinsByType(type.toString());
        } else {
            JsCmd.hidePushpinsByType(type.toString());
        }
    }

    /**
     * Updates the visibility of the Pushpin.
     * @param id - the ID of the Pushpin you wish to update
     * @param visible - true = visible, false = not
     */
    public void setVisibleById(String id, boolean visible) {
        JsCmd.setVisibleById(id, visible);
    }


    /**
     * Starts the creation of the Pushpin.
     * @param externalId - an external ID to be associated with the Pushpin
     * @param type - the type of the Pushpin
     */
    public void startCreatePushpin(String externalId, String objectId, String description, PushPinType type) {
        // The type goes over as its lowercase code. objectId and description are passed unchanged.
        JsCmd.startCreatePushpin(externalId, objectId, description, type.toString());
    }

    /**
     * Updates the Pushpin with new properties
     * @param externalId - the external ID of the Pushpin to be updated
     * @param data - the updated data
     */
    public void updatePushpin(String externalId, String data) {
        JsCmd.updatePushpin(externalId, data);
    }

    /**
     * Deletes the pushpins of the given type.
     */
    public void deletePushpinById(PushPinType type) {
        JsCmd.deletePushpinByType(type.toString());
    }

    /**
     * The toString codes are the strings that type-based commands send.
     */
    public enum PushPinType  {
        ISSUES("issues"),
        RFIS("rfis"),
        QUALITY_ISSUES("quality_issues"),
        POINTS("points");

        private final String type;
        PushPinType(String type) { this.type = type; }
        public @Override String toString() { return type; }
    }

    public interface PushpinsListener {
        void onPushPinActivated(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color);
        void onPushPinCreated(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color, String guid);
        void onPushPinItemsLoaded();
        void onPushPinMoved(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color, String guid);
        void onPushPinPreparingThumbnail(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color);
        void onPushPinSelectNone();
        void onPushPinToolLoaded();
        void onPushPinUpdated(String externalId, PushPinType status, String title, String description, float[] location, int number, String objectType, String thumbnail, int pinId, String color);
    }

}
