/*
 * Parses the viewer's level list JSON into Level objects and gives the complete list to every
 * LevelsListener. It also sends level selection commands to the viewer through JsCmd.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.bim.docs.data.model.viewer.levels.Level;
import com.evrinex.lmv.bridge.model.Observer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelsController extends Observer<LevelsController.LevelsListener> {

    private ArrayList<Level> mViewerLevels = new ArrayList<>();


    public interface LevelsListener {
        void onLevelsLoaded(ArrayList<Level> levels);
    }

    /**
     * Each array element must be an object. Missing "name" or "guid" becomes "" and missing
     * "index" becomes -1. Any JSON error throws IllegalArgumentException before a listener is
     * notified. Note that the Level constructor takes guid first, then name, then index.
     */
    public void onLevelsLoaded(String levels) {
        ArrayList<Level> viewerLevels = new ArrayList<Level>();
        try {
            JSONArray array = new JSONArray(levels);

            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);

                String levelName = "";
                String levelGuid = "";
                int levelIndex = -1;

                if (object.has("name")) {
                    levelName = object.getString("name");
                }
                if (object.has("guid")) {
                    levelGuid = object.getString("guid");
                }

                if (object.has("index")) {
                    levelIndex = object.getInt("index");
                }

                Level level = new Level(levelGuid, levelName ,levelIndex);
                viewerLevels.add(level);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to parse sheets Json, error: " + e.getMessage());
        }


        for (LevelsListener listener : getObservers()) {
            listener.onLevelsLoaded(viewerLevels);
        }
    }

    public void clearLevelSelection() {
        JsCmd.clearLevelSelection();
    }

    /**
     * The index is passed to the viewer as is, with no check against the loaded levels.
     */
    public void selectLevel(int levelIndex) {
        JsCmd.selectLevel(levelIndex);
    }
}
