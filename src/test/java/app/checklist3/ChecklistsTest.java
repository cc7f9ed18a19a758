package app.checklist3;

import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.checklist2.ChecklistListFragment;
import app.forms.FormsFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Checklists (jobs 48 and on): the drawer's Checklists item opens the checklist host, whose list
 * shows the project's checklists synced from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class ChecklistsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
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

    /**
     * The main screen once the selected project's files page lists its folders (the page the app
     * shows after loading the projects, which would otherwise replace a screen opened earlier).
     */
    static MainNavigationFragment mainScreen(MainActivity main) {
        return waitFor(() -> {
            MainNavigationFragment f = (MainNavigationFragment) rootOf(main).getChildFragmentManager()
                    .findFragmentByTag(MainNavigationFragment.class.getName());
            Fragment files = f == null ? null : f.getChildFragmentManager().findFragmentByTag(FormsFragment.class.getName());
            return files != null && !files.getChildFragmentManager().getFragments().isEmpty() ? f : null;
        });
    }

    /** Signs in, taps the drawer's Checklists item and waits for the checklist host's view. */
    static ChecklistFragment openChecklists(StubServer server) {
        MainNavigationFragment nav = mainScreen(signIn(server));
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_checklists, 0);
        return waitFor(() -> {
            Fragment f = nav.getChildFragmentManager().findFragmentByTag(ChecklistFragment.class.getName());
            return f != null && f.getView() != null ? (ChecklistFragment) f : null;
        });
    }

    /** Waits until the view shows the text, and gives what it shows then. */
    static String waitForText(Fragment fragment, String text) {
        return waitFor(() -> {
            String shown = shownTexts(fragment.getView());
            return shown.contains(text) ? shown : null;
        });
    }

    /** Job 48: the drawer's Checklists item lists the project's checklists (the list pane). */
    @Test
    public void drawerChecklistsListsTheProjectsChecklists() {
        ChecklistFragment host = openChecklists(server);
        Fragment list = waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.primary_container));
        assertTrue(list instanceof ChecklistListFragment);
        String shown = waitForText(list, "Level 1 slab inspection");
        assertTrue(shown, shown.contains("Harbour Tower"));
    }
}
