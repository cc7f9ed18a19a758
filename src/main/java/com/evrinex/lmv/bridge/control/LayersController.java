/*
 * Parses the viewer's layer tree JSON into a flat list of Layer objects and hands it to every
 * LayersListener. It also forwards layer visibility commands to the viewer through JsCmd. Parse
 * failures surface as IllegalArgumentException rather than being swallowed.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Layer;
import com.evrinex.lmv.bridge.model.Observer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LayersController extends Observer<LayersController.LayersListener> {


    private ArrayList<Layer> mViewerLayers = new ArrayList<>();

    public interface LayersListener {
        void onLayersLoaded(ArrayList<Layer> layers);
    }

    /**
     * Flattens the tree depth-first: an entry with "children" adds only its descendants, never
     * itself. Missing fields default to name "", index -1, id -1 and isLayer true. Example:
     * [{"children":[{"name":"A","id":3}]},{"name":"B"}] yields Layer(-1,3,"A",true) then
     * Layer(-1,-1,"B",true).
     */
    public ArrayList<Layer> getLayerList(JSONArray layersJson) {
        ArrayList<Layer> layers = new ArrayList<Layer>();

        try {
            for (int i = 0; i < layersJson.length(); i++) {
                JSONObject rawLayerObject = layersJson.getJSONObject(i);
                if (rawLayerObject.has("children")) {
                    // Layers can have children, if they do we parse the children recursively
                    layers.addAll(getLayerList(rawLayerObject.getJSONArray("children")));
                } else {
                    String layerName = "";
                    int layerIndex = -1;
                    int layerId = -1;
                    boolean isLayer = true;

                    if (rawLayerObject.has("name")) {
                        layerName = rawLayerObject.getString("name");
                    }
                    if (rawLayerObject.has("index")) {
                        layerIndex = rawLayerObject.getInt("index");
                    }

                    if (rawLayerObject.has("id")) {
                        layerId = rawLayerObject.getInt("id");
                    }

                    if (rawLayerObject.has("isLayer")) {
                        isLayer = rawLayerObject.getBoolean("isLayer");
                    }

                    Layer layer = new Layer(layerIndex,layerId, layerName, isLayer);
                    layers.add(layer);
                }
            }
        } catch (JSONException e) {
            // A field of the wrong type, such as "id":"x", also ends up here, so one bad entry
            // discards the whole list.
            throw new IllegalArgumentException("Failed to parse layers Json, error: " + e.getMessage());
        }

        return layers;
    }
    /**
     * Parsing finishes before any listener is called, so on failure no listener sees a partial
     * list.
     */
    public void onLayersLoaded(String layers) {

        try {
            JSONArray mainArray = new JSONArray(layers);
            ArrayList<Layer> viewerLayers = getLayerList(mainArray);

            for (LayersListener listener : getObservers()) {
                listener.onLayersLoaded(viewerLayers);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to parse layers list Json, error: " + e.getMessage());
        }
    }

    /**
     * Picks between the two viewer commands by the flag, with the same layer id passed to both.
     */
    public void setLayerVisibility(int layerId , boolean isVisible) {
        if (isVisible) {
            JsCmd.showLayer(layerId);
        } else {
            JsCmd.hideLayer(layerId);
        }
    }

    public void showAllLayers() {
        JsCmd.showAllLayers();
    }

}
