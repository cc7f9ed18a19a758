package app.init;

import app.measure.MeasurementPoint;
import app.measure.MeasurementPointProvider;
import app.measure.MeasurementPointSource;

import app.client.ClientInfo;

import app.core.Clock;
import app.core.SessionState;

import android.app.Application;

import app.session.SessionFactory;
import app.session.SessionIdGenerator;

/**
 * App initializer, keeps track of the started sessions
 */
public class AppInitializer {

    /**
     * Both fields are set together by register and cleared together by unregister, so a null
     * tracker means no callbacks are registered.
     */
    private LifecycleCallbacks lifecycleCallbacks;
    private SessionBootstrapperImpl tracker;

    /**
     * Unregister the lifecycle callbacks of the session tracker.
     *
     * @param application         application instance
     */
    public void unregister(Application application) {
        // Does nothing unless register ran. Clearing tracker also makes later trackStartupEvent
        // calls no-ops.
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);

            lifecycleCallbacks = null;
            tracker = null;
        }
    }

    /**
     *
     * Create the session tracker and keep its lifecycle callbacks
     *
     * @param application         application instance
     * @param clock               clock instance
     */
    public void register(Application application, Clock clock) {
        // This provider is bound to the clock passed here; trackStartupEvent builds its own
        // provider from its own clock argument.
        MeasurementPointProvider pointProvider = new MeasurementPointProvider(clock);
        tracker = new SessionBootstrapperImpl(pointProvider, new SessionFactory(new SessionIdGenerator()), new ClientInfo(), application);
        lifecycleCallbacks = tracker.getLifecycleCallbacks();
    }

    /**
     * Register a startup session for the app launch event
     *
     * @param clock time utility
     */
    public void trackStartupEvent(Clock clock) {
        // Startup events before register or after unregister are dropped.
        if (tracker == null) {
            return;
        }
        MeasurementPointSource pointProvider = new MeasurementPointProvider(clock);

        // instantiate a session with same start and end measurement time
        MeasurementPoint startPoint = pointProvider.getMeasurementPoint();
        MeasurementPoint endPoint = startPoint;

        // fall back to "null" when no session id is set
        String sessionId = SessionState.sessionId;

        // An empty id is treated like a missing one. The literal text "null" is sent, never a null
        // reference.
        if (sessionId == null || sessionId.isEmpty()) {
            sessionId = "null";
        }

        tracker.startSession(sessionId, startPoint, endPoint);
    }

}
