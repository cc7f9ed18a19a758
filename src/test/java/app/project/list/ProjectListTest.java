package app.project.list;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.issue.di.ProjectSyncFragment;
import app.login.ui.SignInTest;
import app.bravevan.ProjectSelectorTest;
import app.session.RootFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.projects.list.ProjectListActivity;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim360.docs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * A signed-in user without a chosen project is sent to the project list, sees the
 * stand-in's projects and taps one; the project is prepared for offline use on the list's sync
 * panel, the choice is stored, the list closes and the main screen opens on that project. The list
 * opened from the main screen's project selector: {@link ProjectSelectorTest}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class ProjectListTest {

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
    public void signedInUserChoosesProjectFromList() {
        BimDocsApplication app = (BimDocsApplication) RuntimeEnvironment.getApplication();
        MainActivity main = SignInTest.openWelcome();
        SignInTest.signInFromWelcome(main, server.signInCallback(null));

        ProjectListActivity list = openedProjectList(main);
        RecyclerView recycler = projectList(list);
        View harbour = waitFor(() -> rowWithText(recycler, "Harbour Tower"));
        assertNotNull(rowWithText(recycler, "Riverside Clinic"));

        // The toolbar's bars open the list's drawer, which lists Settings and Sign out; Settings
        // opens the settings screen.
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = list.findViewById(R.id.drawer_layout);
        // Each frame of the phone's screen moves the sliding drawer on (computeScroll).
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START) ? Boolean.TRUE : null;
        });
        RecyclerView drawerItems = (RecyclerView) ((ViewGroup) list.findViewById(R.id.nav_view)).getChildAt(0);
        // Its header names the signed-in user.
        waitFor(() -> rowWithText(drawerItems, "Sam Field"));
        assertNotNull(rowWithText(drawerItems, "Sign out"));
        rowWithText(drawerItems, "Settings").performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Search closed by its field's own arrow gives the bars back, as Back does.
        toolbar.performClick();
        ArrayList<View> found = new ArrayList<>();
        toolbar.findViewsWithText(found, "Collapse", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        found.clear();
        toolbar.findViewsWithText(found, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());

        // Search keeps the projects whose name holds the typed text, in any case.
        toolbar.performClick();
        ((TextView) list.findViewById(androidx.appcompat.R.id.search_src_text)).setText("Harb");
        harbour = waitFor(() -> rowWithText(recycler, "Riverside Clinic") == null ? rowWithText(recycler, "Harbour Tower") : null);

        harbour.performClick();
        ProjectSyncFragment sync = waitFor(() -> find(list.getSupportFragmentManager(), ProjectSyncFragment.class));
        assertEquals("Harbour Tower", ((TextView) sync.getView().findViewById(R.id.project_name)).getText().toString());
        ProgressBar progress = sync.getView().findViewById(R.id.sync_progress_bar);
        waitFor(() -> list.isFinishing() ? Boolean.TRUE : null);
        waitFor(() -> progress.getProgress() == 100 ? Boolean.TRUE : null);
        assertEquals("p-1001", app.getAppComponent().projectSelector().selectedIdChanges().toBlocking().first());
        RootFragment root = SignInTest.rootOf(main);
        waitFor(() -> root.getChildFragmentManager().findFragmentByTag(MainNavigationFragment.class.getName()));
    }

    /** The project list screen the main screen starts for its result (request code 1729). */
    public static ProjectListActivity openedProjectList(MainActivity main) {
        ShadowActivity.IntentForResult forList = waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            return started == null || started.intent.getComponent().getClassName()
                    .equals(ProjectListActivity.class.getName()) ? started : null;
        });
        assertEquals(1729, forList.requestCode);
        assertTrue(forList.intent.getBooleanExtra("PROJECT_LIST_CLOSE_APP", false));
        return Robolectric.buildActivity(ProjectListActivity.class, forList.intent).setup().get();
    }

    /** The list of the project list screen, once its fragment has a view. */
    public static RecyclerView projectList(ProjectListActivity list) {
        ProjectListFragment fragment = waitFor(() -> find(list.getSupportFragmentManager(), ProjectListFragment.class));
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The fragment of the type, with a view, anywhere under the fragment manager. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The row of the list that shows the text, after a layout pass. */
    public static View rowWithText(RecyclerView recycler, String text) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (hasText(recycler.getChildAt(i), text)) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
