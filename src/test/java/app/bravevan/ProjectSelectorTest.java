/*
 * Robolectric tests for the drawer's project selector and the project list it opens, run against a
 * StubServer that is started before each test and ended after it. The first test switches from the
 * seeded current project to another one and follows the change through the list's sync panel, the
 * app's selected project id and the selector's title. The second test adds a project whose id ends
 * with the current project's id and checks that only the current project's row is marked.
 * drawerSelector is static so other tests can reach the selector once the main screen is up.
 */
package app.bravevan;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.storage.ui.BrowseDocumentsTest.findView;
import static org.junit.Assert.assertEquals;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.issue.di.ProjectSyncFragment;
import app.login.ui.SignInTest;
import app.project.list.ProjectListTest;
import app.session.RootFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.projects.list.ProjectListActivity;
import com.evrinex.bim.docs.ui.projects.spinner.ProjectsSpinner;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import stubserver.Seed;
import stubserver.Store;
import stubserver.StubServer;

/**
 * On the main screen the project selector in the drawer header shows the current
 * project; a tap on it opens the project list, where the other project is chosen: the list's sync
 * panel names it and fills up as its data arrives for offline use, then the list closes and that
 * project is the current one, shown by the selector.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class ProjectSelectorTest {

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
    public void drawerSelectorSwitchesCurrentProject() {
        // The application is cast so that its component's project selector can be read near the
        // end of the test.
        BimDocsApplication app = (BimDocsApplication) RuntimeEnvironment.getApplication();
        MainActivity main = SignInTest.signIn(server);
        ProjectsSpinner spinner = drawerSelector(main);
        TextView title = spinner.findViewById(android.R.id.text1);
        // Waiting for the seeded current project's name makes the switch below start from a known
        // selection.
        waitFor(() -> "Harbour Tower".contentEquals(title.getText()) ? title : null);

        spinner.performClick();
        // Each poll takes the next started intent off Robolectric's queue. Intents for other
        // activities are dropped, and waiting goes on until one for the project list shows up.
        Intent forList = waitFor(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            return started == null || ProjectListActivity.class.getName().equals(started.getComponent().getClassName())
                    ? started : null;
        });
        // Robolectric does not launch started activities on its own, so the list is built from
        // that intent and set up here.
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, forList).setup().get();
        RecyclerView recycler = ProjectListTest.projectList(list);
        waitFor(() -> ProjectListTest.rowWithText(recycler, "Riverside Clinic")).performClick();

        ProjectSyncFragment sync = waitFor(() -> ProjectListTest.find(list.getSupportFragmentManager(), ProjectSyncFragment.class));
        assertEquals("Riverside Clinic", ((TextView) sync.getView().findViewById(R.id.project_name)).getText().toString());
        ProgressBar progress = sync.getView().findViewById(R.id.sync_progress_bar);
        // Both conditions are awaited: the list closes once the project is chosen, and the sync
        // bar must still reach 100.
        waitFor(() -> list.isFinishing() ? Boolean.TRUE : null);
        waitFor(() -> progress.getProgress() == 100 ? Boolean.TRUE : null);

        // toBlocking().first() reads the selector's id stream synchronously; the test expects
        // p-1002 for the project it picked.
        waitFor(() -> "p-1002".equals(app.getAppComponent().projectSelector().selectedIdChanges()
                .toBlocking().first()) ? Boolean.TRUE : null);
        waitFor(() -> "Riverside Clinic".contentEquals(title.getText()) ? title : null);
    }

    @Test
    public void projectListMarksOnlyTheCurrentProject() {
        // A third project whose id ends with the current project's id.
        Store store = server.getStore();
        // The record read for p-1001 gets a new id, name and title and is stored under xp-1001, an
        // id that ends with p-1001.
        JsonObject annex = store.get("projects", "p-1001");
        annex.addProperty("id", "xp-1001");
        annex.addProperty("name", "Riverside Annex");
        annex.addProperty("title", "Riverside Annex");
        store.put("projects", "xp-1001", annex);
        // The user's row for p-1001 is also stored for xp-1001, so the user belongs to the added
        // project too.
        store.put("projectUsers:xp-1001", Seed.USER_ID, store.get("projectUsers:p-1001", Seed.USER_ID));
        MainActivity main = SignInTest.signIn(server);
        ProjectsSpinner spinner = drawerSelector(main);
        TextView title = spinner.findViewById(android.R.id.text1);
        waitFor(() -> "Harbour Tower".contentEquals(title.getText()) ? title : null);

        spinner.performClick();
        Intent forList = waitFor(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            return started == null || ProjectListActivity.class.getName().equals(started.getComponent().getClassName())
                    ? started : null;
        });
        ProjectListActivity list = Robolectric.buildActivity(ProjectListActivity.class, forList).setup().get();
        RecyclerView recycler = ProjectListTest.projectList(list);
        // The asserts run only after the added project's row has appeared in the list.
        View annexRow = waitFor(() -> ProjectListTest.rowWithText(recycler, "Riverside Annex"));
        // Only the current project's rows carry the selection mark.
        assertEquals(View.VISIBLE, ProjectListTest.rowWithText(recycler, "Harbour Tower").findViewById(R.id.card_icon).getVisibility());
        // Unmarked rows are expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, annexRow.findViewById(R.id.card_icon).getVisibility());
        assertEquals(View.INVISIBLE, ProjectListTest.rowWithText(recycler, "Riverside Clinic").findViewById(R.id.card_icon).getVisibility());
    }

    /** The project selector in the main screen's drawer header, once the main screen is up. */
    public static ProjectsSpinner drawerSelector(MainActivity main) {
        RootFragment root = SignInTest.rootOf(main);
        // The navigation fragment is looked up by its class-name tag and accepted only once its
        // view exists, because the drawer is read from that view.
        Fragment page = waitFor(() -> {
            Fragment f = root.getChildFragmentManager().findFragmentByTag(MainNavigationFragment.class.getName());
            return f != null && f.getView() != null ? f : null;
        });
        NavigationView drawer = page.getView().findViewById(R.id.navigation_view);
        // The selector sits in the drawer's first header view and may arrive after the header, so
        // it is polled for.
        return waitFor(() -> findView(drawer.getHeaderView(0), ProjectsSpinner.class));
    }
}
