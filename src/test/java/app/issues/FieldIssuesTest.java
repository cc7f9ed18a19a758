package app.issues;

import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** Field issues (jobs 34-44): list, search, filter, detail, create, edit, status, comments, attachments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class FieldIssuesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        timber.log.Timber.plant(new timber.log.Timber.DebugTree() {
            @Override protected void log(int p, String tag, String msg, Throwable t) {
                System.out.println("T/" + tag + ": " + msg + (t != null ? " " + android.util.Log.getStackTraceString(t) : ""));
            }
        });
        rx.plugins.RxJavaHooks.setOnError(e -> { System.out.println("RX1 ERR"); e.printStackTrace(System.out); });
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> { System.out.println("RX2 ERR"); e.printStackTrace(System.out); });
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

    private MainNavigationFragment mainScreen(MainActivity main) {
        return waitFor(() -> {
            MainNavigationFragment f = (MainNavigationFragment) rootOf(main).getChildFragmentManager()
                    .findFragmentByTag(MainNavigationFragment.class.getName());
            return f != null && f.getView() != null ? f : null;
        });
    }

    @Test
    public void listShowsProjectIssues() {
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_field_issues, 0);
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            System.out.println("SCREEN: " + s);
            return s.contains("Cracked slab") ? s : null;
        });
        assertTrue(shown, shown.contains("Cracked slab"));
    }
}
