/*
 * Checks, under Robolectric against a stub server, that the sync-screen flag makes the drawer's
 * Sync item visible and that picking it puts the sync overview into the main content container.
 * The test polls with waitFor wherever a fragment, view or text appears only after later work. It
 * then checks the pager's page count, the first page's title, and the labels beside a status and a
 * count.
 */
package app.discard;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import app.prefs.RemotePreferences;
import app.settings2.FeatureFlag;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The drawer's Sync item, shown when its flag is on, opens the sync overview with its
 * downloads and uploads tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class SyncOverviewTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Keeps what startApp returns, so that stopServer can pass the same server to endApp after
        // each test.
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void syncItemOpensOverviewWithDownloadsAndUploadsTabs() {
        // The flag is set before signing in, so it is already in place when the main screen and
        // its drawer come up.
        new RemotePreferences(RuntimeEnvironment.getApplication()).setBoolean(FeatureFlag.SYNC_SCREEN_ENABLED, true);
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        assertTrue(drawer.getMenu().findItem(R.id.nav_sync).isVisible());
        // Runs the item's action as a tap would; flags of 0 ask for no extra behaviour.
        drawer.getMenu().performIdentifierAction(R.id.nav_sync, 0);

        SyncOverviewFragment overview = waitFor(() -> {
            SyncOverviewFragment f = (SyncOverviewFragment) nav.getChildFragmentManager()
                    .findFragmentById(R.id.main_content_container);
            // Returns null until the fragment exists and its view is created, which keeps waitFor
            // polling.
            return f != null && f.getView() != null ? f : null;
        });
        ViewPager pager = overview.getView().findViewById(R.id.view_pager);
        // Two pages are expected, but only the first one's title is compared.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(main.getString(R.string.downloadsTitle), pager.getAdapter().getPageTitle(0).toString());
        // Each status stands beside its feature's name, each count beside what it counts.
        TextView issues = waitFor(() -> overview.getView().findViewById(R.id.completed_status_text));
        // The status text is filled in later, so the test waits for it to be non-empty before
        // reading its neighbours.
        waitFor(() -> issues.getText().length() > 0 ? true : null);
        // The bracketed form matches one whole shown text under the same parent, so a sibling
        // label must read exactly Issues.
        assertTrue(shownTexts((View) issues.getParent()).contains("[Issues]"));
        TextView downloaded = overview.getView().findViewById(R.id.downloaded_count_text);
        waitFor(() -> downloaded.getText().length() > 0 ? true : null);
        assertTrue(shownTexts((View) downloaded.getParent()).contains("[Downloaded files]"));
    }
}
