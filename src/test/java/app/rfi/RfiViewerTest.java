package app.rfi;

import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.signIn;
import static app.rfi.RfiJobsTest.shownChild;
import static app.rfi.RfiJobsTest.waitForText;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.pager.DrateVelFragment;
import app.rfi.list.RfiListFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import issue.create.view.RfiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * RFI job 66, the part the program reaches: an RFI's linked document opens in the viewer for the
 * RFI. (The viewer's RFI drawer mode is set only by an RFI selected while the viewer shows, which
 * nothing in the viewer does.) A class of its own, so that it runs in a fresh JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class, qualifiers = "h1600dp")
public class RfiViewerTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /** Job 66: the RFI detail's linked document opens in the viewer. */
    @Test
    public void rfiDocumentOpensInViewer() {
        String urn = null;
        for (JsonObject doc : server.getStore().list("documents")) {
            if ("A-101 Ground Floor Plan.pdf".equals(stubserver.AreaHandler.str(doc, "file_name"))
                    && "p-1001".equals(stubserver.AreaHandler.str(doc, "project_id"))) {
                urn = stubserver.AreaHandler.str(doc, "urn");
            }
        }
        JsonObject rfi = server.getStore().get("rfis:rfis-1001", "rfi-1-1001");
        rfi.addProperty("galteNor", urn);
        server.getStore().put("rfis:rfis-1001", "rfi-1-1001", rfi);

        // The plan is listed once on the Files page's "plans" tab, then the drawer's "RFIs" item is opened.
        MainNavigationFragment nav = mainScreen(signIn(server));
        com.google.android.material.tabs.TabLayout tabs = waitFor(() -> nav.getView().findViewById(R.id.tab_layout));
        waitFor(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).toLowerCase().endsWith("plans")) return tabs.getTabAt(i).view.performClick();
            }
            return null;
        });
        waitForText(nav.getView(), "a-101 ground floor plan.pdf");
        ((NavigationView) nav.getView().findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_project_rfis, 0);
        RfiFragment rfis = shownChild(nav, RfiFragment.class);
        RfiListFragment list = shownChild(rfis, RfiListFragment.class);
        waitForText(list.getView(), "Stair handrail height");
        RfiJobsTest.tapRow(list.getView().findViewById(R.id.recycler_view), "Stair handrail height");
        DrateVelFragment detail = shownChild(rfis, DrateVelFragment.class);
        dratevel.DrateVelFragment details = shownChild(detail, dratevel.DrateVelFragment.class);
        waitForText(details.getView(), "A-101 Ground Floor Plan.pdf");
        details.getView().findViewById(R.id.documentNameTV).performClick();
        Intent intent = waitFor(() -> {
            Intent next = shadowOf(rfis.getActivity()).getNextStartedActivity();
            return next != null && ViewerActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // The viewer opens the linked document, for the RFI.
        android.os.Bundle extras = intent.getBundleExtra("EXTRA_BUNDLE");
        assertTrue(String.valueOf(extras), "rfi-1-1001".equals(extras.getString("EXTRA_SELECTED_ISSUE_ID")));
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        String shown = waitFor(() -> {
            String texts = shownTexts(viewer.getWindow().getDecorView());
            return texts.contains("[A-101 Ground Floor Plan.pdf]") ? texts : null;
        });
        System.out.println("Viewer: " + shown);
    }
}
