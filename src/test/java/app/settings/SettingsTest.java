/*
 * Robolectric tests that drive the app against a stub server to check the settings screen, its
 * About web page and the debug menu. Each test gets a fresh server from startApp before it runs
 * and hands it to endApp afterwards. The tests reach their screens by signing in and tapping
 * drawer items; openSettings is the shared path to the settings screen. Asynchronous UI is polled
 * through waitFor with lambdas that return null until the wanted state is there. Each test ends by
 * checking the settings repository or the URL the WebView loaded, not only the screen.
 */
package app.settings;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.SwitchCompat;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import app.di.DebugMenuFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.settings.SettingsActivity;
import com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionDialog;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment;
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

import stubserver.StubServer;

/**
 * The settings screen the drawer opens, its web pages and the debug menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class SettingsTest {

    /**
     * Stub server for the current test, set by startServer; openSettings signs in against it and
     * the About test builds its expected URL from its base URL.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new server, so data stored by one test does not carry into the next.
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        // JUnit runs this even when the test fails, so the app and server are always torn down.
        endApp(server);
    }

    /** The drawer's settings item opens settings; picking a unit stores it and shows it. */
    @Test
    public void settingsUnitChoiceIsStoredAndShown() {
        SettingsActivity settings = openSettings();
        SettingsFragment fragment = waitFor(() -> (SettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container));
        Preference units = fragment.findPreference(settings.getString(R.string.unitsKey));
        // A null summary means the preference is not bound yet, so the test waits before clicking
        // it.
        waitFor(() -> units.getSummary());
        units.performClick();
        // The dialog is looked up by its class name as tag, and is returned only once it is
        // showing, so the getDialog call below cannot see null.
        UnitSelectionDialog dialog = waitFor(() -> {
            UnitSelectionDialog d = (UnitSelectionDialog) fragment.getChildFragmentManager()
                    .findFragmentByTag(UnitSelectionDialog.class.getName());
            return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
        });
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv);
        String wanted = settings.getString(R.string.unit_centimeters);
        // findRow returns null until the adapter has produced the centimeters row, which keeps
        // waitFor polling.
        View row = waitFor(() -> findRow(list, wanted));
        row.performClick();

        // The summary changes after the click is handled, so it is polled; String.valueOf turns a
        // null summary into "null", which never matches.
        waitFor(() -> wanted.equals(String.valueOf(units.getSummary())) ? Boolean.TRUE : null);
        // Checks that the choice reached the stored settings, not just the summary text.
        assertEquals(MeasurementUnitType.CENTIMETERS,
                ((BimDocsApplication) RuntimeEnvironment.getApplication()).getAppComponent().getSettingsRepository().getMeasurementUnitType());
    }

    /** The settings' About item opens the configured page, with the bundled page as fallback. */
    @Test
    public void aboutOpensConfiguredPageWithLocalFallback() {
        SettingsActivity settings = openSettings();
        SettingsFragment fragment = waitFor(() -> (SettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container));
        fragment.findPreference(settings.getString(R.string.aboutKey)).performClick();
        // Robolectric only records the started intent, so the test launches the page itself below.
        Intent started = waitFor(() -> shadowOf(settings).getNextStartedActivity());
        assertEquals(SimpleUriActivity.class.getName(), started.getComponent().getClassName());

        // setup() drives the activity through create, start and resume so its fragment gets a
        // view.
        SimpleUriActivity page = Robolectric.buildActivity(SimpleUriActivity.class, started).setup().get();
        SimpleUriFragment web = waitFor(() -> {
            SimpleUriFragment f = (SimpleUriFragment) page.getSupportFragmentManager()
                    .findFragmentByTag(SimpleUriFragment.class.getName());
            return f != null && f.getView() != null ? f : null;
        });
        assertEquals(settings.getString(R.string.aboutTitle), String.valueOf(
                ((androidx.appcompat.widget.Toolbar) web.getView().findViewById(R.id.toolbar)).getTitle()));
        WebView webView = web.getContentView();
        String loaded = waitFor(() -> shadowOf(webView).getLastLoadedUrl());
        // The page's address is the stub server's base URL plus /pages/about.
        assertEquals(server.getBaseUrl() + "/pages/about", loaded);
        // The remote page fails to load: the bundled page is shown instead.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, mainFrameRequest(loaded), new WebResourceError() {
            @Override public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override public CharSequence getDescription() {
                return "connection refused";
            }
        });
        // After the main-frame error the client falls back to the page bundled in the app's
        // assets.
        assertEquals("file:///android_asset/about.html", shadowOf(webView).getLastLoadedUrl());
    }

    /** The drawer's debug item shows the debug menu; a switch there stores its flag. */
    @Test
    public void debugMenuSwitchStoresFlag() {
        MainActivity main = signIn(server);
        // The debug page is no regular page: the start's menu refreshes move the drawer back to
        // the default page until the project's first sync is done, so tap again until it stays.
        DebugMenuFragment debug = waitFor(() -> {
            // The main screen is fetched again on each poll, because the start's refreshes can
            // replace the shown page between polls.
            MainNavigationFragment nav = mainScreen(main);
            Fragment f = nav.getChildFragmentManager().findFragmentById(R.id.main_content_container);
            if (!(f instanceof DebugMenuFragment)) {
                NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
                drawer.getMenu().performIdentifierAction(R.id.nav_debug, 0);
            }
            // The fragment's view must exist before its list can be searched.
            return f instanceof DebugMenuFragment && f.getView() != null ? (DebugMenuFragment) f : null;
        });
        RecyclerView list = debug.getView().findViewById(R.id.recycler_view);
        View row = waitFor(() -> findRow(list, "Force update issue fail"));
        SwitchCompat toggle = row.findViewById(R.id.debug_menu_switch);
        // The flag is read right after the click, so storing it must happen inside the click
        // handling.
        toggle.performClick();
        assertTrue(((BimDocsApplication) RuntimeEnvironment.getApplication()).getAppComponent()
                .getSettingsRepository().isForceUpdateIssueFailure());
    }

    /**
     * Signs in, taps the drawer's nav_main_page item, checks that the intent it starts targets
     * SettingsActivity, then builds that activity from the intent.
     */
    private SettingsActivity openSettings() {
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_main_page, 0);
        Intent started = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
    }

    /**
     * A minimal GET request for the main frame, with no headers, no redirect and no gesture, used
     * as the failed load passed to onReceivedError.
     */
    private static WebResourceRequest mainFrameRequest(String url) {
        return new WebResourceRequest() {
            @Override public android.net.Uri getUrl() {
                return android.net.Uri.parse(url);
            }

            @Override public boolean isForMainFrame() {
                return true;
            }

            @Override public boolean isRedirect() {
                return false;
            }

            @Override public boolean hasGesture() {
                return false;
            }

            @Override public String getMethod() {
                return "GET";
            }

            @Override public java.util.Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }

    /** The list row whose shown texts include the text. */
    private static View findRow(RecyclerView list, String text) {
        // Measuring and laying the list out into a 1000 by 2000 box makes the adapter's rows into
        // children; only rows inside that box are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The text is wrapped in brackets before the search, so it matches only when
            // shownTexts lists it as one whole bracketed entry.
            if (com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts(row).contains("[" + text + "]")) {
                return row;
            }
        }
        // Null tells waitFor that no row matches yet, so it polls again.
        return null;
    }
}
