package app.bravevan;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.storage.ui.BrowseDocumentsTest.findView;
import static org.junit.Assert.assertEquals;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.login.ui.SignInTest;
import app.session.RootFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.projects.spinner.ProjectsSpinner;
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
 * Job 11: on the main screen the project selector in the drawer header shows the current project;
 * picking the other project from its drop-down makes that project the current one.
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
        BimDocsApplication app = (BimDocsApplication) RuntimeEnvironment.getApplication();
        MainActivity main = SignInTest.signIn(server);
        ProjectsSpinner spinner = drawerSelector(main);
        TextView title = spinner.findViewById(android.R.id.text1);
        waitFor(() -> "Harbour Tower".contentEquals(title.getText()) ? title : null);

        // The drop-down closes whenever the drawer header is laid out anew; tap until it stays open.
        ListPopupWindow popup = waitFor(() -> {
            ListPopupWindow shown = shadowOf(app).getLatestListPopupWindow();
            if (shown != null && shown.isShowing()) {
                return shown;
            }
            if (spinner.isAttachedToWindow()) {
                spinner.performClick();
            }
            return null;
        });
        popup.performItemClick(1);

        waitFor(() -> "p-1002".equals(app.getAppComponent().projectSelector().selectedIdChanges()
                .toBlocking().first()) ? Boolean.TRUE : null);
        assertEquals("Riverside Clinic", title.getText().toString());
    }

    /** The project selector in the main screen's drawer header, once the main screen is up. */
    public static ProjectsSpinner drawerSelector(MainActivity main) {
        RootFragment root = SignInTest.rootOf(main);
        Fragment page = waitFor(() -> {
            Fragment f = root.getChildFragmentManager().findFragmentByTag(MainNavigationFragment.class.getName());
            return f != null && f.getView() != null ? f : null;
        });
        NavigationView drawer = page.getView().findViewById(R.id.navigation_view);
        return waitFor(() -> findView(drawer.getHeaderView(0), ProjectsSpinner.class));
    }
}
