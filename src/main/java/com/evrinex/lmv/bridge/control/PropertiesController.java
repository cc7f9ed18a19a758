/*
 * Collects object properties from the viewer and reports them to every PropertiesListener. A
 * request clears the map, marks the status WORKING and asks the viewer through JsCmd. Results then
 * arrive through put calls, and populateFinished ends the cycle with a final status.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;
import com.evrinex.lmv.bridge.tools.MeasureTool;

import java.util.HashMap;

public class PropertiesController extends Observer<PropertiesController.PropertiesListener> {

    public enum RetrieveStatus{
        NOT_REQUESTED,
        WORKING,
        SUCCESS,
        FAILED,
        EMPTY
    }

    private RetrieveStatus retrieveStatus = RetrieveStatus.NOT_REQUESTED;

    public interface PropertiesListener {
        public void onPropertiesReady(HashMap<String, String> properties, RetrieveStatus retrieveStatus);
    }

    private HashMap<String, String> mProperties = new HashMap<>();

    public PropertiesController() {

    }

    /**
     * Clearing before the request keeps entries from an earlier request out of the new result.
     */
    public void populateProperties() {
        mProperties.clear();
        JsCmd.getAllProperties();
        retrieveStatus = RetrieveStatus.WORKING;
    }

    public void getObjectProperties(int dbId) {
        mProperties.clear();
        JsCmd.getObjectProperties(dbId);
        retrieveStatus = RetrieveStatus.WORKING;
    }

    /**
     * Listeners get the controller's own map rather than a snapshot, so the next request's clear()
     * empties what they hold.
     */
    public void populateFinished(RetrieveStatus retrieveStatus) {
        this.retrieveStatus = retrieveStatus;
        for (PropertiesListener listener : getObservers()) {
            listener.onPropertiesReady(mProperties, this.retrieveStatus);
        }
    }

    public void setDisplayUnits(MeasureTool.Units units) {
        JsCmd.setDisplayUnits(units.toString());
    }


    public HashMap<String, String> getProperties() { return mProperties;}

    public void put(String key, String value) {
        mProperties.put(key,value);
    }
}
