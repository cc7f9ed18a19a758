package com.evrinex.lmv.bridge.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every controller and tool that fans viewer events out to listeners. A listener is kept
 * once; the list is handed out as a copy so a listener may unregister while being notified.
 */
public class Observer<T> {

    private final List<T> mObservers = new ArrayList<>();

    public void register(T observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregister(T observer) {
        mObservers.remove(observer);
    }

    public List<T> getObservers() {
        return new ArrayList<>(mObservers);
    }
}
