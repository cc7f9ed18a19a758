package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.prefs.RemotePreferences;
import app.project.list.ProjectListTest;
import app.session.RootFragment;
import app.settings2.FeatureFlag;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.projects.list.ProjectListActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import com.evrinex.bim360.docs.R;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer;

/**
 * Sign-in through the embedded WebView. The welcome screen's Sign in button opens the login
 * screen; the stand-in's sign-in page redirects to the b3docsoauth callback, which the test hands
 * to the login screen's WebViewClient as the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class SignInTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Sign-in cancels the previous user's work (WorkCanceller) through WorkManager.
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void signInThroughWebViewStoresUserAndMovesOn() {
        MainActivity main = signIn(server);
        RootFragment root = rootOf(main);
        // Signed in: the app leaves the login screen for the project list or the main page.
        Object next = waitFor(() -> {
            Intent started = shadowOf(main).peekNextStartedActivity();
            if (started != null && ProjectListActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
            return root.getChildFragmentManager().findFragmentByTag(MainNavigationFragment.class.getName());
        });
        assertNotNull(next);
        // The signed-in user's id is stored in the app's settings.
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(server.getStore().defaultUserId(), android.preference.PreferenceManager
                .getDefaultSharedPreferences(context).getString(context.getString(app.res.ResourceIds2.loggedInUserId), null));
    }

    /**
     * Starts a test's stand-in server, and the WorkManager of the test's app: WorkManager is a
     * process-wide instance, and each test's app gets its own, not the previous test's.
     */
    public static StubServer startApp(StubServer server) throws Exception {
        server.start(StubServer.DEFAULT_PORT);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().build());
        }
        return server;
    }

    /** Turns the remote feature flags on, as the server's remote configuration would. */
    public static void enableFlags(FeatureFlag... flags) {
        RemotePreferences prefs = new RemotePreferences(RuntimeEnvironment.getApplication());
        for (FeatureFlag flag : flags) {
            prefs.setBoolean(flag, true);
        }
    }

    /**
     * Ends a test's app: its activities' windows are closed, as Android closes them with the app,
     * so that the app's background work, which goes on after the test, lays out none of this test's
     * views while the next test's app starts. Then the server and Koin (which BimDocsApplication starts
     * once per application) stop.
     */
    public static void endApp(StubServer server) {
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            for (android.app.Activity activity : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
                    .getInstance().getActivitiesInStage(stage)) {
                android.view.View decor = activity.getWindow().peekDecorView();
                if (decor != null && decor.isAttachedToWindow()) {
                    activity.getWindowManager().removeViewImmediate(decor);
                }
            }
        }
        server.stop();
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Signs in the stand-in's seeded user the way the program joins it: launcher, welcome screen's
     * Sign in button, then the sign-in page's callback URL given to the login WebView's client;
     * then the user chooses Harbour Tower on the project list that the first sign-in opens.
     */
    public static MainActivity signIn(StubServer server) {
        return signIn(server.signInCallback(null));
    }

    /** As {@link #signIn(StubServer)}, with a callback URL from {@code server.signInCallback(user)}. */
    public static MainActivity signIn(String callbackUrl) {
        MainActivity main = openWelcome();
        signInFromWelcome(main, callbackUrl);
        chooseProject(main, "Harbour Tower");
        return main;
    }

    /**
     * Taps the project on the project list that the main activity opens for a user without a
     * chosen project; once the project is prepared the list closes, and Android ends it.
     */
    public static void chooseProject(MainActivity main, String name) {
        ProjectListActivity list = ProjectListTest.openedProjectList(main);
        RecyclerView projects = ProjectListTest.projectList(list);
        waitFor(() -> ProjectListTest.rowWithText(projects, name)).performClick();
        waitFor(() -> list.isFinishing() ? list : null);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(list);
        instrumentation.callActivityOnStop(list);
        instrumentation.callActivityOnDestroy(list);
    }

    /** Starts the launcher, which routes a user not signed in to the main activity's welcome screen. */
    public static MainActivity openWelcome() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        startRequestedServices();
        RootFragment root = rootOf(main);
        waitFor(() -> {
            Fragment child = root.getChildFragmentManager().findFragmentByTag(WelcomeFragment.class.getName());
            return child instanceof WelcomeFragment && child.getView() != null ? (WelcomeFragment) child : null;
        });
        return main;
    }

    /** Taps the welcome screen's Sign in button and hands the callback URL to the login WebView. */
    public static void signInFromWelcome(MainActivity main, String callbackUrl) {
        RootFragment root = rootOf(main);
        WelcomeFragment welcome = (WelcomeFragment) root.getChildFragmentManager()
                .findFragmentByTag(WelcomeFragment.class.getName());
        welcome.getView().findViewById(R.id.btn_signin).performClick();
        LoginFragment login = waitFor(() -> {
            Fragment child = root.getChildFragmentManager().findFragmentByTag(LoginFragment.class.getName());
            return child instanceof LoginFragment && child.getView() != null ? (LoginFragment) child : null;
        });
        WebView webView = login.getContentView();
        String signInUrl = waitFor(() -> shadowOf(webView).getLastLoadedUrl());
        assertTrue(signInUrl, signInUrl.endsWith("/signin?agent=mobile"));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, callbackUrl));
    }

    /**
     * Creates each service that the activities asked for, once, as Android would; Robolectric only
     * records the requests (the activities start SyncService, the sync engine). Android also keeps
     * a sticky connectivity broadcast, which a receiver gets as it registers.
     */
    public static void startRequestedServices() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Set<String> created = new HashSet<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (created.add(name)) {
                try {
                    Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** The main screen, once its view is there. */
    public static MainNavigationFragment mainScreen(MainActivity main) {
        return waitFor(() -> {
            MainNavigationFragment f = (MainNavigationFragment) rootOf(main).getChildFragmentManager()
                    .findFragmentByTag(MainNavigationFragment.class.getName());
            return f != null && f.getView() != null ? f : null;
        });
    }

    public static RootFragment rootOf(MainActivity main) {
        return waitFor(() -> (RootFragment) main.getSupportFragmentManager()
                .findFragmentByTag(RootFragment.class.getName()));
    }
}
