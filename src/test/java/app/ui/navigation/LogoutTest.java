package app.ui.navigation;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.openWelcome;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static app.login.ui.SignInTest.startRequestedServices;
import static app.storage.ui.BrowseDocumentsTest.filesPager;
import static app.storage.ui.BrowseDocumentsTest.findFragment;
import static app.storage.ui.BrowseDocumentsTest.tapMenuItem;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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

import storage.search.StorageSearchPagerFragment;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Log out from the drawer. The confirmed logout dialog revokes the token on the server and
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

        // The main page's toolbar button is the drawer's and opens the drawer. Search, opened above
        // the page, shows an arrow described Navigate up instead, and its tap goes back to the page.
        View screen = main.getWindow().getDecorView();
        filesPager(main);
        DrawerLayout drawerLayout = nav.getView().findViewById(R.id.drawer_layout);
        waitFor(() -> navButton(screen, "Open navigation drawer")).performClick();
        waitFor(() -> {
            drawerLayout.computeScroll(); // a frame of the drawer's slide
            return drawerLayout.isDrawerVisible(GravityCompat.START) ? true : null;
        });
        drawerLayout.closeDrawers();
        tapMenuItem(main, R.id.actionSearch);
        waitFor(() -> findFragment(nav, StorageSearchPagerFragment.class));
        ImageButton up = waitFor(() -> navButton(screen, "Navigate up"));
        assertNull(navButton(screen, "Open navigation drawer"));
        up.performClick();
        waitFor(() -> findFragment(nav, StorageSearchPagerFragment.class) == null ? true : null);
        waitFor(() -> navButton(screen, "Open navigation drawer"));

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

    /** The shown toolbar's navigation button with that description, or null. */
    private static ImageButton navButton(View view, String description) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof Toolbar) {
            for (int i = 0; i < ((Toolbar) view).getChildCount(); i++) {
                View child = ((Toolbar) view).getChildAt(i);
                if (child instanceof ImageButton && child.isShown()
                        && description.contentEquals(String.valueOf(child.getContentDescription()))) {
                    return (ImageButton) child;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageButton found = navButton(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the welcome screen shows its Sign in button. */
    private static boolean welcomeShown(MainActivity main) {
        Fragment welcome = rootOf(main).getChildFragmentManager().findFragmentByTag(WelcomeFragment.class.getName());
        return welcome != null && welcome.getView() != null && welcome.getView().findViewById(R.id.btn_signin).isShown();
    }
}
