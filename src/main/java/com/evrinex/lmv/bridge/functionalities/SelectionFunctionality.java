/*
 * Sends selection commands to the viewer page through JsCmd and turns the page's answers into
 * listener calls. The id arrays become JSON array text in toJson, which the isolation and
 * visibility code also use. getSelection only sends the request. The answer reaches the single
 * shared callback later, on the main thread, where it is parsed into boxed ids for every listener.
 * onSelectionChanged passes ids through unchanged.
 */
package com.evrinex.lmv.bridge.functionalities;

import android.webkit.ValueCallback;

import com.evrinex.lmv.bridge.model.JsCmd;
import com.evrinex.lmv.bridge.model.Observer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Selects objects of the model by their database ids and relays selection changes to every
 * listener returned by getObservers.
 */
public class SelectionFunctionality extends Observer<SelectionFunctionality.SelectionListener> {

    /**
     * One instance serves every getSelection call, so each answer, even to overlapping requests,
     * goes to all listeners with nothing to tell which request it answers.
     */
    private final GetSelectionValueCallback getSelectionCallback = new GetSelectionValueCallback();

    public interface SelectionListener {
        void getSelectionCallback(Long[] dbids);

        void onSelectionChanged(long[] dbids);
    }

    public void selectObjects(long[] dbIds, boolean fitToView) {
        JsCmd.selectObjects(toJson(dbIds), fitToView);
    }

    public void clearSelection() {
        JsCmd.clearSelection();
    }

    /**
     * The answer comes back through getSelectionCallback.
     */
    public void getSelection() {
        JsCmd.getSelection(getSelectionCallback);
    }

    public void onSelectionChanged(long[] dbIds) {
        for (SelectionListener listener : getObservers()) {
            listener.onSelectionChanged(dbIds);
        }
    }

    /**
     * Example: {3, 17} gives [3,17], and an empty array gives [], which the page receives as a
     * quoted string.
     */
    static String toJson(long[] dbIds) {
        JSONArray array = new JSONArray();
        for (long id : dbIds) {
            array.put(id);
        }
        return array.toString();
    }

    private class GetSelectionValueCallback implements ValueCallback<String> {

        @Override
        public void onReceiveValue(String value) {
            // A value that is not a JSON array of numbers gives an empty selection.
            Long[] ids;
            try {
                // Example: the text [4,9] gives {4L, 9L}. One unreadable element drops the whole
                // reply, not just that element.
                JSONArray array = new JSONArray(value);
                ids = new Long[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    ids[i] = array.getLong(i);
                }
            } catch (JSONException | NullPointerException e) {
                ids = new Long[0];
            }
            // Listeners are called even with an empty array, so an empty selection and an
            // unreadable reply look the same to them.
            for (SelectionListener listener : getObservers()) {
                listener.getSelectionCallback(ids);
            }
        }
    }
}
