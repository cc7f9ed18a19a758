package app.issues;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.issues.FieldIssuesTest.openIssueList;
import static app.issues.FieldIssuesTest.tapRow;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Field issues: a change the server refused stays local and is sent again from the issue detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class IssueLocalChangesTest {

    private static final String NEW_TITLE = "Cracked slab on level 2 east";

    private StubServer server;
    private volatile boolean refuseTitle = true;
    private volatile boolean refuseAttachment = false;
    private volatile boolean refuseComment = false;
    private final java.util.concurrent.atomic.AtomicInteger refused = new java.util.concurrent.atomic.AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Until the test lets it, the server fails (500) every attempt to store the new title.
        server = new StubServer(new Store() {
            @Override
            public synchronized JsonObject put(String collection, String id, JsonObject record) {
                if (refuseTitle && collection.startsWith("issues:") && record.toString().contains(NEW_TITLE)
                        || refuseAttachment && collection.startsWith("issueAttachments:")
                        || refuseComment && collection.startsWith("issueComments:")) {
                    refused.incrementAndGet();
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

    /**
     * The failed title change shows in the detail as a row saying so; its dialog retries the
     * change, which then reaches the server.
     */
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
        // The failed change's row is tapped once it shows, as a user can: the app shows it after storing the failure.
        AlertDialog failed = waitFor(() -> {
            View row = main.findViewById(R.id.footerLayout);
            if (row.isShown() && shownTexts(row).contains("Your change wasn't saved")) {
                row.performClick();
            }
            return ShadowDialog.getLatestDialog() != editor ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        });
        // Its buttons say what they do.
        assertTrue(shownTexts(failed.getWindow().getDecorView()), "Discard".contentEquals(failed.getButton(DialogInterface.BUTTON_NEGATIVE).getText())
                && "Retry".contentEquals(failed.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        refuseTitle = false;
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String stored = waitFor(() -> {
            String s = server.getStore().get("issues:issues-1001", "issue-slab-1001").toString();
            return s.contains(NEW_TITLE) ? s : null;
        });
        assertTrue(stored, stored.contains("\"title\":\"" + NEW_TITLE + "\""));
        // Once the retried change is stored, the detail no longer says it wasn't saved.
        waitFor(() -> {
            View row = main.findViewById(R.id.footerLayout);
            return row.isShown() && shownTexts(row).contains("Your change wasn't saved") ? null : true;
        });
    }

    /**
     * Documents attached while the server refuses them show failed in the attachments tab; the
     * first is deleted from its options, the second retried and then stored on the server.
     */
    @Test
    public void refusedAttachmentsAreDeletedOrRetriedFromAttachmentsTab() {
        refuseAttachment = true;
        MainActivity main = app.login.ui.SignInTest.signIn(server);
        // The document picker opens on the root folder last shown on the Files page.
        waitFor(() -> findText(main.getWindow().getDecorView(), "a-101 ground floor plan.pdf"));
        com.google.android.material.navigation.NavigationView drawer = app.login.ui.SignInTest.mainScreen(main)
                .getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_field_issues, 0);
        tapRow(main, "Cracked slab on level 2");
        waitFor(() -> main.findViewById(R.id.editor_first_image) != null ? true : null);
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();

        failedAttachmentOptions(main, null).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> main.findViewById(R.id.sync_error_indicator) == null
                || !main.findViewById(R.id.sync_error_indicator).isShown() ? true : null);
        AlertDialog options = failedAttachmentOptions(main, ShadowDialog.getLatestDialog());
        refuseAttachment = false;
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String stored = waitFor(() -> {
            java.util.List<?> all = server.getStore().list("issueAttachments:issues-1001");
            return all.isEmpty() ? null : all.toString();
        });
        assertTrue(stored, stored.contains("A-101 Ground Floor Plan.pdf"));
        assertTrue(stored, server.getStore().list("issueAttachments:issues-1001").size() == 1);
    }

    /** Comments the server refused show failed in the history tab; the first is deleted, the second retried. */
    @Test
    public void refusedCommentsAreDeletedOrRetriedFromHistoryTab() {
        refuseComment = true;
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        ((com.google.android.material.tabs.TabLayout) waitFor(() -> main.findViewById(R.id.tab_layout))).getTabAt(1).select();

        failedCommentOptions(main, "Drop this note", null).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> main.findViewById(R.id.sync_status_error) == null
                || !main.findViewById(R.id.sync_status_error).isShown() ? true : null);
        AlertDialog options = failedCommentOptions(main, "Please check the rebar cover", ShadowDialog.getLatestDialog());
        refuseComment = false;
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String stored = waitFor(() -> {
            java.util.List<?> all = server.getStore().list("issueComments:issues-1001");
            return all.isEmpty() ? null : all.toString();
        });
        assertTrue(stored, stored.contains("Please check the rebar cover") && !stored.contains("Drop this note"));
    }

    /** Sends the comment and, once the server refused it, opens the failed row's options. */
    private AlertDialog failedCommentOptions(MainActivity main, String text, android.app.Dialog previous) {
        int before = refused.get();
        EditText editor = waitFor(() -> main.findViewById(R.id.editor_text));
        editor.setText(text);
        main.findViewById(R.id.editor_close_button).performClick();
        waitFor(() -> refused.get() > before ? true : null);
        waitFor(() -> {
            View v = main.findViewById(R.id.sync_status_error);
            return v != null && v.isShown() ? v : null;
        }).performClick();
        return waitFor(() -> ShadowDialog.getLatestDialog() != previous ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }

    /** Attaches the plan to the open issue and, once the server refused it, opens the failed row's options. */
    private AlertDialog failedAttachmentOptions(MainActivity main, android.app.Dialog previous) {
        int before = refused.get();
        main.findViewById(R.id.editor_first_image).performClick();
        View document = waitFor(() -> findText(main.getWindow().getDecorView(), "a-101 ground floor plan.pdf"));
        while (!document.hasOnClickListeners()) {
            document = (View) document.getParent();
        }
        document.performClick();
        waitFor(() -> refused.get() > before ? true : null);
        waitFor(() -> {
            View v = main.findViewById(R.id.sync_error_indicator);
            return v != null && v.isShown() ? v : null;
        }).performClick();
        return waitFor(() -> ShadowDialog.getLatestDialog() != previous ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }
}
