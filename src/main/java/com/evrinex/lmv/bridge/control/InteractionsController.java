/*
 * Relays viewer interaction events to every registered InteractionsListener. Tap events pass their
 * coordinates straight through. Analytics and camera events arrive as JSON strings and are parsed
 * first. Swipe events arrive as an int that is mapped onto SwipeDirection. Malformed JSON is
 * dropped silently, so no listener is told about that event.
 */
package com.evrinex.lmv.bridge.control;

import com.evrinex.lmv.bridge.model.Observer;

import org.json.JSONObject;

/*
* This controller extends the Observer class to forward the events received from the viewer
* to the registered listeners.
* */

public class InteractionsController extends Observer<InteractionsController.InteractionsListener> {

    public interface InteractionsListener {
        void onAnalyticsEvent(String eventName, JSONObject payload);

        void onCameraChanged(JSONObject camera);

        void onDoubleTap(int x, int y);

        void onLongTap(int x, int y);

        void onSingleTap(int x, int y);

        void onSwipe(SwipeDirection direction, float distance);
    }

    /**
     * Each direction is a distinct single bit, from 1 for NONE up to 16 for DOWN.
     */
    public enum SwipeDirection {
        DIRECTION_NONE(1 << 0),
        DIRECTION_LEFT(1 << 1),
        DIRECTION_RIGHT(1 << 2),
        DIRECTION_UP(1 << 3),
        DIRECTION_DOWN(1 << 4);

        private final int value;

        private SwipeDirection(final int newValue) {
            value = newValue;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * Expects {"eventName": ..., "props": {...}}. If either key is missing or not of that type,
     * the exception is swallowed and no listener is called.
     */
    public void onAnalyticsEvent(String event) {
        try {
            JSONObject obj = new JSONObject(event);
            String eventName = obj.getString("eventName");
            JSONObject props = obj.getJSONObject("props");

            for(InteractionsListener listener : getObservers()) {
                listener.onAnalyticsEvent(eventName, props);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The whole camera object is handed over as parsed, without checking any of its fields.
     */
    public void onCameraChanged(String camera) {
        try {
            JSONObject obj = new JSONObject(camera);
            for(InteractionsListener listener : getObservers()) {
                listener.onCameraChanged(obj);
            }
        } catch (Exception ignored) {
        }
    }

    public void onDoubleTap(int x, int y) {
        for(InteractionsListener listener : getObservers()) {
            listener.onDoubleTap(x,y);
        }
    }

    public void onLongTap(int x, int y) {
        for(InteractionsListener listener : getObservers()) {
            listener.onLongTap(x,y);
        }
    }

    public void onSingleTap(int x, int y) {
        for(InteractionsListener listener : getObservers()) {
            listener.onSingleTap(x,y);
        }
    }

    /**
     * The int must equal exactly one bit value. For example, 4 maps to DIRECTION_RIGHT, while 6
     * (LEFT|RIGHT) or 0 matches nothing and stays DIRECTION_NONE. The velocity value is passed
     * through unchanged as the listener's distance argument.
     */
    public void onSwipe(int direction, float velocity) {
        SwipeDirection swipeDirection = SwipeDirection.DIRECTION_NONE;

        for (SwipeDirection dir : SwipeDirection.values()) {
            if (dir.getValue() == direction) {
                swipeDirection = dir;
                break;
            }
        }

        for(InteractionsListener listener : getObservers()) {
            listener.onSwipe(swipeDirection, velocity);
        }
    }
}
