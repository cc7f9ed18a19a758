package app.rfi;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.pager.DrateVelFragment;
import app.rfi.list.RfiListFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import issue.create.view.RfiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.AreaHandler;
import stubserver.StubServer;

/**
 * RFI job 68, workflow (the status picker), from an RFI's detail on the drawer's "RFIs" screen,
 * against the stand-in server's seeded RFIs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class, qualifiers = "h1600dp")
public class RfiWorkflowTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /** Signs in, opens the drawer's "RFIs" item and taps the seeded RFI: its detail. */
    private DrateVelFragment openStairRfi() {
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);
        waitForText(nav.getView(), "Harbour Tower");
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_rfis, 0);
        RfiFragment rfis = shownChild(nav, RfiFragment.class);
        RfiListFragment list = shownChild(rfis, RfiListFragment.class);
        waitForText(list.getView(), "Stair handrail height");
        androidx.recyclerview.widget.RecyclerView recycler = list.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (shownTexts(recycler.getChildAt(i)).contains("Stair handrail height")) {
                recycler.getChildAt(i).performClick();
            }
        }
        return shownChild(rfis, DrateVelFragment.class);
    }

    private static String waitForText(View view, String text) {
        String[] last = {""};
        try {
            return waitFor(() -> {
                last[0] = shownTexts(view);
                return last[0].contains(text) ? last[0] : null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown: " + last[0], e);
        }
    }

    private static <T extends Fragment> T shownChild(Fragment host, Class<T> type) {
        return waitFor(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    /**
     * Job 68, workflow: the detail's status picker offers "void"; picking it opens the void screen,
     * whose done button sends the new status.
     */
    @Test
    public void voidRfiThroughStatusPicker() {
        DrateVelFragment detail = openStairRfi();
        RfiFragment rfis = (RfiFragment) detail.getParentFragment();
        waitForText(detail.getView(), "What height do the stair handrails take on level 2?");
        com.evrinex.rfi.views.spinner.BrisaLixSpinner statuses = waitFor(() -> {
            android.view.ViewGroup container = detail.getView().findViewById(R.id.K2);
            return container.getChildCount() > 0 ? (com.evrinex.rfi.views.spinner.BrisaLixSpinner) container.getChildAt(0) : null;
        });
        waitForText(statuses, "open");
        statuses.setSelection(1);
        MainNavigationFragment nav = (MainNavigationFragment) rfis.getParentFragment();
        app.rfi.distribution.RfiCommentFragment voidScreen = shownChild(nav, app.rfi.distribution.RfiCommentFragment.class);
        ((EditText) voidScreen.getView().findViewById(R.id.commentEdit)).setText("Duplicate of RFI 2.");
        ((Toolbar) voidScreen.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.actionCommentDone, 0);
        waitFor(() -> "void".equals(AreaHandler.str(
                server.getStore().get("rfis:rfis-1001", "rfi-1-1001"), "status")) ? Boolean.TRUE : null);
    }

}
