package app.issues;

import static app.issues.FieldIssuesTest.openIssueList;
import static app.issues.FieldIssuesTest.tapRow;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Field issues, job 44: a change the server refused stays local and is sent again from the issue detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class IssueLocalChangesTest {

    private static final String NEW_TITLE = "Cracked slab on level 2 east";

    private StubServer server;
    private volatile boolean refuseTitle = true;
    private final java.util.concurrent.atomic.AtomicInteger refused = new java.util.concurrent.atomic.AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Until the test lets it, the server fails (500) every attempt to store the new title.
        server = new StubServer(new Store() {
            @Override
            public synchronized JsonObject put(String collection, String id, JsonObject record) {
                if (refuseTitle && collection.startsWith("issues:") && record.toString().contains(NEW_TITLE)) {
                    refused.incrementAndGet();
                    throw new IllegalStateException("refused");
                }
                return super.put(collection, id, record);
            }
        });
        server.start(StubServer.DEFAULT_PORT);
        // WorkManager is a process-wide instance: each test's app gets its own, not the previous test's.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().build());
        }
    }

    @After
    public void stopServer() {
        server.stop();
        DefaultContextExtKt.stopKoin();
    }

    /** Job 44: the failed title change's dialog in the detail retries the change, which then reaches the server. */
    @Test
    public void refusedChangeIsRetriedFromDetail() {
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("Hairline crack near grid C4") ? true : null);
        main.findViewById(R.id.detail_status_row).performClick();
        AlertDialog editor = waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        ((EditText) editor.findViewById(R.id.INPUT_FIELD)).setText(NEW_TITLE);
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> refused.get() > 0 ? true : null);
        AlertDialog failed = waitFor(() -> {
            main.findViewById(R.id.footerLayout).performClick();
            return ShadowDialog.getLatestDialog() != editor ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        });
        assertTrue(shownTexts(failed.getWindow().getDecorView()), "Ignore".contentEquals(failed.getButton(DialogInterface.BUTTON_NEGATIVE).getText()));
        refuseTitle = false;
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String stored = waitFor(() -> {
            String s = server.getStore().get("issues:issues-1001", "issue-slab-1001").toString();
            return s.contains(NEW_TITLE) ? s : null;
        });
        assertTrue(stored, stored.contains("\"title\":\"" + NEW_TITLE + "\""));
    }
}
