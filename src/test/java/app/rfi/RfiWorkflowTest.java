package app.rfi;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.rfi.RfisTest.shownChild;
import static app.rfi.RfisTest.openStairRfi;
import static app.rfi.RfisTest.waitForText;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.pager.DrateVelFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim360.docs.R;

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
 * RFI workflow (the status picker), from an RFI's detail on the drawer's "RFIs" screen,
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

    /**
     * The detail's status picker offers "void"; picking it opens the void screen,
     * whose done button sends the new status and closes the screen over the detail, which shows it.
     */
    @Test
    public void voidRfiThroughStatusPicker() {
        DrateVelFragment detail = openStairRfi(server);
        RfiFragment rfis = (RfiFragment) detail.getParentFragment();
        waitForText(detail.getView(), "What height do the stair handrails take on level 2?");
        // A newly opened detail that synced tells of no sync error.
        String syncError = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.syncStatusError);
        org.junit.Assert.assertFalse(shownTexts(detail.getView()), shownTexts(detail.getView()).contains(syncError));
        com.evrinex.rfi.views.spinner.BrisaLixSpinner statuses = waitFor(() -> {
            android.view.ViewGroup container = detail.getView().findViewById(R.id.K2);
            return container.getChildCount() > 0 ? (com.evrinex.rfi.views.spinner.BrisaLixSpinner) container.getChildAt(0) : null;
        });
        waitForText(statuses, "Open");
        statuses.setSelection(1);
        MainNavigationFragment nav = (MainNavigationFragment) rfis.getParentFragment();
        // Void then Back on the void screen leaves the status as it was, in the header and on the server.
        app.rfi.distribution.RfiCommentFragment cancelled = shownChild(nav, app.rfi.distribution.RfiCommentFragment.class);
        detail.getActivity().onBackPressed();
        waitFor(() -> cancelled.isAdded() ? null : Boolean.TRUE);
        waitForText(statuses, "Open");
        org.junit.Assert.assertFalse(shownTexts(statuses), shownTexts(statuses).contains("Void"));
        org.junit.Assert.assertEquals("open", AreaHandler.str(server.getStore().get("rfis:rfis-1001", "rfi-1-1001"), "status"));
        statuses.setSelection(1);
        app.rfi.distribution.RfiCommentFragment voidScreen = shownChild(nav, app.rfi.distribution.RfiCommentFragment.class);
        ((EditText) voidScreen.getView().findViewById(R.id.commentEdit)).setText("Duplicate of RFI 2.");
        ((Toolbar) voidScreen.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.actionCommentDone, 0);
        waitFor(() -> "void".equals(AreaHandler.str(
                server.getStore().get("rfis:rfis-1001", "rfi-1-1001"), "status")) ? Boolean.TRUE : null);
        waitFor(() -> nav.getChildFragmentManager().getFragments().contains(voidScreen) ? null : Boolean.TRUE);
        waitForText(detail.getView(), "Void");
        org.junit.Assert.assertFalse(shownTexts(detail.getView()), shownTexts(detail.getView()).contains(syncError));
    }

}
