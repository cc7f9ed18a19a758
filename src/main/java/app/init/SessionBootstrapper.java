package app.init;

import app.measure.MeasurementPoint;

import app.session.Session;
import app.session.SessionListener;

/**
 * Creates sessions and accepts a listener for session events.
 */
public interface SessionBootstrapper {

    /**
     * Create a session
     *
     * @param sessionId session id
     * @param point     measurement point
     * @return session instance
     */
    Session createSession(String sessionId, MeasurementPoint point);

    /**
     * Set session event listener
     *
     * @param listener the instance of {@link SessionListener}
     */
    void setListener(SessionListener listener);

}
