package app.document;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static app.storage.ui.BrowseDocumentsTest.tap;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Picking a project document to attach to a field issue (project documents are attached
 * through the v2 attachment flow, which links the document's urn).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class DocumentAttachmentTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /**
     * The issue's attach-document button opens the project's folders; the document picked there is
     * attached to the issue on the server.
     */
    @Test
    public void documentPickedForIssueIsAttachedOnServer() {
        // With the bundled settings only: they show the attach-document button and choose the v2
        // flow, the one that links a document (the v1 flow only uploads photo files).
        MainActivity main = signIn(server);
        // The Files page shows the project's folders first (its first tab is the plans folder).
        waitFor(() -> findText(main.getWindow().getDecorView(), "a-101 ground floor plan.pdf"));
        NavigationView drawer = mainScreen(main).getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_field_issues, 0);
        RecyclerView issues = waitFor(() -> main.findViewById(R.id.issueRecyclerView));
        waitFor(() -> {
            for (int i = 0; i < issues.getChildCount(); i++) {
                if (shownTexts(issues.getChildAt(i)).contains("Cracked slab on level 2")) {
                    return issues.getChildAt(i);
                }
            }
            return null;
        }).performClick();
        View attach = waitFor(() -> {
            View v = main.findViewById(R.id.editor_first_image);
            return v != null && v.isShown() ? v : null;
        });
        attach.performClick();

        waitFor(() -> findPicker(main));
        // It opens on the project's folder tabs, the plans folder first.
        waitFor(() -> findText(main.getWindow().getDecorView(), "a-101 ground floor plan.pdf"));
        tap(main, "a-101 ground floor plan.pdf");

        String attachments = waitFor(() -> {
            List<?> all = server.getStore().list("issueAttachments:issues-1001");
            return all.isEmpty() ? null : all.toString();
        });
        assertTrue(attachments, attachments.contains("A-101 Ground Floor Plan.pdf"));

        // The issue's linked-document row says what it does; in its picker, a plan whose views aren't
        // on the device yet says so.
        tap(main, "Pin this issue on a document");
        View picker = waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                galtenor.SelectGalteNorFragment found = app.storage.ui.BrowseDocumentsTest.findFragment(f, galtenor.SelectGalteNorFragment.class);
                if (found != null && found.getView() != null && findText(found.getView(), "a-101 ground floor plan.pdf") != null) {
                    return found.getView();
                }
            }
            return null;
        });
        tap(picker, "a-101 ground floor plan.pdf");
        waitFor(() -> findText(main.getWindow().getDecorView(),
                "This file's views are still being downloaded for offline use. Try again once they're ready."));
    }

    static DocumentAttachmentFragment findPicker(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            DocumentAttachmentFragment found = app.storage.ui.BrowseDocumentsTest.findFragment(f, DocumentAttachmentFragment.class);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
