/*
 * Runs a Robolectric test of signing in through a Custom Tabs browser against a StubServer that
 * the setup method starts with the app and the teardown method ends. The feature flag is switched
 * on and a fake browser is registered before any activity is built. The test then follows the
 * launcher into MainActivity, taps sign-in on the welcome screen and checks the browser intent's
 * URL. Finally it feeds the server's callback URI back into the running activity and waits for the
 * main navigation screen.
 */
package app.injection2;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.startRequestedServices;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import app.prefs.RemotePreferences;
import app.settings2.FeatureFlag;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import com.evrinex.bim360.docs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * With the Custom Tabs flag on and a browser that offers Custom Tabs, the sign-in page opens
 * in a custom tab, and the browser's b3docsoauth callback, delivered to MainActivity, signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class ChromeTabLoginTest {

    /**
     * One package name serves the activity, the service and the bind intent's setPackage, so the
     * binding set up below matches only intents aimed at this package.
     */
    private static final String BROWSER = "com.android.chrome";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The server returned here is the one endApp receives after the test, so each test gets
        // its own running server.
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void customTabSignInCompletesThroughTheDeepLink() {
        new RemotePreferences(RuntimeEnvironment.getApplication()).setBoolean(FeatureFlag.CHROME_TABS_LOGIN_ENABLED, true);
        installCustomTabsBrowser();

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher only forwards; the intent it started is replayed into MainActivity so the
        // main screen starts with whatever the launcher put in it.
        Intent next = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        startRequestedServices();
        WelcomeFragment welcome = waitFor(() -> {
            Fragment child = rootOf(main).getChildFragmentManager().findFragmentByTag(WelcomeFragment.class.getName());
            // A WelcomeFragment counts only once its view exists, since the sign-in button is
            // looked up in that view.
            return child instanceof WelcomeFragment && child.getView() != null ? (WelcomeFragment) child : null;
        });
        welcome.getView().findViewById(R.id.btn_signin).performClick();

        // The custom tab opens the stand-in's sign-in page.
        Intent tab = waitFor(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            // Each call takes the next started intent, so intents that are not ACTION_VIEW are
            // passed over until the browser's intent turns up.
            return started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
        });
        assertEquals(server.getSignInUrl(), tab.getDataString());

        // The page sends the browser to the app's callback, which Android hands to MainActivity.
        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse(server.signInCallback(null)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // newIntent hands the callback to the running MainActivity rather than building a new one;
        // the BROWSABLE category matches how a browser sends links.
        controller.newIntent(callback);
        // The navigation fragment appearing under the root fragment is what shows that sign-in
        // finished.
        waitFor(() -> rootOf(main).getChildFragmentManager().findFragmentByTag(MainNavigationFragment.class.getName()));
    }

    /** A browser package with a browsable activity and a Custom Tabs service that accepts every call. */
    private static void installCustomTabsBrowser() {
        ComponentName activity = new ComponentName(BROWSER, BROWSER + ".Main");
        ComponentName service = new ComponentName(BROWSER, BROWSER + ".CustomTabs");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A browsable http VIEW filter makes the package resolve as a browser.
        pm.addActivityIfNotPresent(activity);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addDataScheme("http");
        pm.addIntentFilterForActivity(activity, view);
        pm.addServiceIfNotPresent(service);
        // The Custom Tabs action filter lets a query for Custom Tabs services find this package.
        pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        // Binding to the Custom Tabs intent for this package yields the Binder below instead of a
        // real service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage(BROWSER), service,
                new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        // Every call is answered with no exception and the int 1, which an AIDL
                        // boolean result reads as true.
                        reply.writeNoException();
                        reply.writeInt(1);
                        return true;
                    }
                });
    }
}
