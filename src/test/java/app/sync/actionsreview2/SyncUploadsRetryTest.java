/*
 * Checks that a refused daily-log publish shows as one failed upload on the sync overview, and
 * that the uploads tab's Retry sends it again. The stub store's put refuses published daily-log
 * records while the shared refusePublish flag is true. The test opens daily logs, creates a log,
 * clicks the button, and waits for the failed count to read 1. It then clears the flag before it
 * picks the first entry of the actions menu. It ends once the server holds the log as PUBLISHED
 * and the count reads 0.
 */
package app.sync.actionsreview2;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.dailylog.widget.DailyLogsTest.childOf;
import static app.dailylog.widget.DailyLogsTest.createLog;
import static app.dailylog.widget.DailyLogsTest.openDailyLogs;
import static app.storage.ui.BrowseDocumentsTest.findView;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.dailylog.presenter.DailyLogDetailFragment;
import app.dailylog.widget.DailyLogWidgetFragment;
import app.discard.SyncOverviewFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/**
 * An upload the server refused is counted as failed on the sync overview's uploads tab,
 * and its Retry sends it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class SyncUploadsRetryTest {

    private StubServer server;
    /**
     * Volatile, so the test thread's write is seen by whatever thread runs the store's put.
     */
    private volatile boolean refusePublish = true;

    @Before
    public void startServer() throws Exception {
        // Until the test lets it, the server fails (500) every attempt to store a published log.
        server = new StubServer(new Store() {
            @Override
            public synchronized JsonObject put(String collection, String id, JsonObject record) {
                // Only a daily-log collection whose record's JSON text contains PUBLISHED is
                // refused, so the plain creation of the log still passes.
                if (refusePublish && collection.startsWith("dailyLogs:") && record.toString().contains("PUBLISHED")) {
                    throw new IllegalStateException("refused");
                }
                return super.put(collection, id, record);
            }
        });
        startApp(server);
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void refusedPublishIsCountedAndRetried() {
        DailyLogWidgetFragment host = openDailyLogs(server);
        DailyLogDetailFragment detail = createLog(host);
        String logKey = "dailyLogs:checklists-1001";
        // The collection's first record is taken to be the created log, and its id later finds the
        // same record.
        JsonObject created = waitFor(() -> server.getStore().list(logKey).stream().findFirst().orElse(null));
        String id = created.get("id").getAsString();
        // The view with id cancelButton is the one this test clicks to publish; the lambda yields
        // null until that view shows.
        View publish = waitFor(() -> detail.getView().findViewById(R.id.cancelButton).isShown()
                ? detail.getView().findViewById(R.id.cancelButton) : null);
        publish.performClick();

        // The daily-logs host sits directly under the main navigation fragment; the cast fails if
        // it does not.
        MainNavigationFragment nav = (MainNavigationFragment) host.getParentFragment();
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_sync, 0);
        // Null until the overview fragment and its uploads child both exist.
        SyncUploadsFragment uploads = waitFor(() -> {
            SyncOverviewFragment overview = childOf(nav, SyncOverviewFragment.class);
            return overview == null ? null : childOf(overview, SyncUploadsFragment.class);
        });
        TextView failed = uploads.getView().findViewById(R.id.sync_uploads_daily_log_failed_count);
        // "1" is the single refused publish.
        waitFor(() -> "1".contentEquals(failed.getText()) ? Boolean.TRUE : null);

        // The flag is cleared before Retry is picked, so the resend is not refused again.
        refusePublish = false;
        uploads.getView().findViewById(R.id.sync_uploads_daily_log_actions).performClick();
        PopupWindow popup = waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ListView items = waitFor(() -> findView(popup.getContentView(), ListView.class));
        waitFor(() -> items.getChildCount() > 0 ? Boolean.TRUE : null);
        // The menu's first entry, at position 0, is the one the test relies on as Retry.
        items.performItemClick(items.getChildAt(0), 0, items.getItemIdAtPosition(0));

        // The record with the same id is read back, so a newly created record would not satisfy
        // this.
        waitFor(() -> "PUBLISHED".equals(server.getStore().get(logKey, id)
                .getAsJsonObject("attributes").get("status").getAsString()) ? Boolean.TRUE : null);
        waitFor(() -> "0".contentEquals(failed.getText()) ? Boolean.TRUE : null);
        assertEquals("0", failed.getText().toString());
    }
}
