/*
 * A Robolectric test that checks a pull-to-refresh on the daily log list fetches what the server
 * gained in the meantime. The app starts against a StubServer, and one log is seeded and shown. A
 * second log is then seeded, and the swipe layout's refresh listener is called directly. The
 * server lives in a field that startServer sets before each test and stopServer ends after it.
 */
package R;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.dailylog.widget.DailyLogsTest.childOf;
import static app.dailylog.widget.DailyLogsTest.openDailyLogs;
import static app.dailylog.widget.DailyLogsTest.seedLog;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertFalse;


import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dailylog.DailyLogFragment;
import app.dailylog.widget.DailyLogWidgetFragment;

import com.evrinex.bim.docs.BimDocsApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Pulling a list down syncs it again: a daily log added on the server since the list was
 * shown appears.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class PullToRefreshTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void pullingTheListDownShowsWhatTheServerAdded() {
        seedLog(server, "log-a", "2026-12-01", "Pour day", "PUBLISHED");
        DailyLogWidgetFragment host = openDailyLogs(server);
        // The list fragment is polled for under the host; waitFor keeps retrying while its lambda
        // returns null.
        DailyLogFragment list = waitFor(() -> childOf(host, DailyLogFragment.class));
        waitFor(() -> shownTexts(list.getView()).contains("[Pour day]") ? Boolean.TRUE : null);

        // This log is added only after the first row is on screen, so only a new fetch can make it
        // appear.
        seedLog(server, "log-b", "2026-12-02", "Framing", "NEW");
        SwipeRefreshLayout swipe = list.swipeRefreshLayout;
        // What SwipeRefreshLayout does at the end of a pull: it calls its listener.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        // The private listener is read by reflection and called, which replaces the drag gesture
        // and needs no touch simulation.
        listener.onRefresh();

        waitFor(() -> shownTexts(list.getView()).contains("[Framing]") ? Boolean.TRUE : null);
        // The spinner must stop as well; waiting for the Framing row alone would pass while the
        // refresh indicator was still showing.
        waitFor(() -> swipe.isRefreshing() ? null : Boolean.TRUE);
        assertFalse(swipe.isRefreshing());
    }
}
