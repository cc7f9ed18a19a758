package app.ui.navigation;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.openWelcome;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static app.login.ui.SignInTest.startRequestedServices;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 8: log out from the drawer. The confirmed logout dialog revokes the token on the server and
 * sends the app back to its launcher, which shows the welcome screen; the user stays logged out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class LogoutTest {

    private StubServer server;
    private final List<String> revokedUsers = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Records each token the server is asked to forget, with the user it belonged to.
        server = new StubServer(new Store() {
            @Override
            public synchronized void revokeToken(String token) {
                revokedUsers.add(String.valueOf(userForToken(token)));
                super.revokeToken(token);
            }
        });
        startApp(server);
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void logoutRevokesTokenAndReturnsToLauncher() {
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);

        // The screens the sign-in opened are passed; each screen opened from here on is the logout's.
        shadowOf(main).clearNextStartedActivities();
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_log_out, 0);
        AlertDialog dialog = waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // POST /oauth/revoke forgot the signed-in user's token, and the app restarts at its launcher.
        waitFor(() -> revokedUsers.contains(server.getStore().defaultUserId()) ? Boolean.TRUE : null);
        Intent restart = waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next == null || next.getComponent() == null
                    || LauncherActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        assertNotNull(restart);

        // The restarted app shows the welcome screen, and it stays: a while later it still shows,
        // with no main screen and no project list opened for the logged-out user.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, restart).setup().get();
        MainActivity welcome = Robolectric.buildActivity(MainActivity.class,
                waitFor(() -> shadowOf(launcher).getNextStartedActivity())).setup().get();
        startRequestedServices();
        waitFor(() -> welcomeShown(welcome) ? Boolean.TRUE : null);
        long until = System.currentTimeMillis() + 4000;
        waitFor(() -> System.currentTimeMillis() > until ? Boolean.TRUE : null);
        assertTrue(welcomeShown(welcome));
        assertNull(rootOf(welcome).getChildFragmentManager().findFragmentByTag(MainNavigationFragment.class.getName()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The next start asks for a sign-in again.
        assertTrue(welcomeShown(openWelcome()));
    }

    /** Whether the welcome screen shows its Sign in button. */
    private static boolean welcomeShown(MainActivity main) {
        Fragment welcome = rootOf(main).getChildFragmentManager().findFragmentByTag(WelcomeFragment.class.getName());
        return welcome != null && welcome.getView() != null && welcome.getView().findViewById(R.id.btn_signin).isShown();
    }
}
