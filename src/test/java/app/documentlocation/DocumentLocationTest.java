package app.documentlocation;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.filesPager;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static app.storage.ui.BrowseDocumentsTest.indexOfTab;
import static app.storage.ui.BrowseDocumentsTest.tapMenuItem;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.di.factories.DocumentLocationNavigationFragment;
import app.di.factories.DocumentLocationsPageFragment;
import app.folder.DownloadsFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.documentlbs.activity.DocumentLocationActivity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.gson.JsonObject;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Documents by location (2D locations).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class DocumentLocationTest {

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
     * The Downloads page's location action opens the location tree, filled from the project's
     * location tree on the server; a location opens the page of its documents.
     */
    @Test
    public void locationActionShowsTreeAndOpensLocationDocuments() {
        MainActivity main = signIn(server);
        // The user looks at the plans on the Files page first (so they are stored on the device).
        ViewPager pager = filesPager(main);
        pager.setCurrentItem(indexOfTab(pager, "plans"));
        waitFor(() -> findText(main.getWindow().getDecorView(), "a-101 ground floor plan.pdf"));
        MainNavigationFragment nav = mainScreen(main);
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        waitFor(() -> {
            Fragment f = nav.getChildFragmentManager().findFragmentById(R.id.main_content_container);
            return f instanceof DownloadsFragment && f.getView() != null ? (DownloadsFragment) f : null;
        });
        // The location item of the storage page's toolbar menu.
        tapMenuItem(main, R.id.actionLocation);
        Intent started = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(DocumentLocationActivity.class.getName(), started.getComponent().getClassName());

        DocumentLocationActivity locations = Robolectric.buildActivity(DocumentLocationActivity.class, started).setup().get();
        Location2dFragment modal = waitFor(() -> {
            Fragment f = locations.getSupportFragmentManager().findFragmentById(R.id.location_frame);
            return f instanceof Location2dFragment && f.getView() != null ? (Location2dFragment) f : null;
        });
        // The root of the seeded project's location tree, synced from the server.
        View row = waitFor(() -> findRow(locations.getWindow().getDecorView(), "Harbour Tower"));
        row.performClick();
        DocumentLocationNavigationFragment documents = waitFor(() -> {
            Fragment f = modal.getChildFragmentManager().findFragmentById(R.id.secondary_container);
            return f instanceof DocumentLocationNavigationFragment && f.getView() != null
                    ? (DocumentLocationNavigationFragment) f : null;
        });
        // Its first page is the documents page of the chosen location.
        Fragment page = waitFor(() -> documents.getChildFragmentManager().findFragmentById(R.id.contentLayout));
        assertTrue(page instanceof DocumentLocationsPageFragment);
        assertEquals("lbs-root-1001", page.getArguments().getString("LBS_ENTITY_ID"));
        // It lists the documents placed on that location.
        waitFor(() -> shownTexts(page.getView()).contains("[a-101 ground floor plan.pdf]") ? true : null);
    }

    /**
     * The Files page's location action opens the location tree; a location expanded there lists
     * its own locations, and Back goes up to its parent's level instead of closing the screen.
     */
    @Test
    public void backInLocationTreeGoesUpALevel() {
        putLocation(server, "lbs-level2-1001", "lbs-root-1001", "Level 2", 1, false);
        putLocation(server, "lbs-east-1001", "lbs-level2-1001", "Level 2 East", 2, true);
        MainActivity main = signIn(server);
        filesPager(main);
        tapMenuItem(main, R.id.actionLocation);
        Intent started = waitFor(() -> shadowOf(main).getNextStartedActivity());
        DocumentLocationActivity locations = Robolectric.buildActivity(DocumentLocationActivity.class, started).setup().get();
        View screen = locations.getWindow().getDecorView();
        waitFor(() -> findRow(screen, "Harbour Tower")).findViewById(R.id.right_icon).performClick();
        waitFor(() -> findRow(screen, "Level 2")).findViewById(R.id.right_icon).performClick();
        waitFor(() -> findRow(screen, "Level 2 East"));

        locations.onBackPressed();
        waitFor(() -> findRow(screen, "Level 1"));
        assertFalse(locations.isFinishing());
    }

    /** A location of the seeded project's location tree on the stand-in. */
    private static void putLocation(StubServer server, String id, String parentId, String name, int level,
                                    boolean leaf) {
        JsonObject node = server.getStore().get("lbsNodes:lbs-1001", "lbs-level1-1001");
        node.addProperty("id", id);
        node.addProperty("parentId", parentId);
        node.addProperty("name", name);
        node.addProperty("level", level);
        node.addProperty("isLeaf", leaf);
        server.getStore().put("lbsNodes:lbs-1001", id, node);
    }

    /** The clickable row (item view of a list) that shows the text. */
    static View findRow(View view, String text) {
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView && shownTexts(view).contains("[" + text + "]")) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = findRow(group.getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
