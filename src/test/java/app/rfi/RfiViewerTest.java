package app.rfi;

import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.signIn;
import static app.rfi.RfisTest.shownChild;
import static app.rfi.RfisTest.waitForText;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.pager.DrateVelFragment;
import app.rfi.list.RfiListFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.model.LmvJsCallbacks;

import issue.create.view.RfiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * An RFI's linked document opens in the viewer for the RFI; the viewer draws the
 * document's RFI pins, and a tapped pin selects its RFI, which the sidebar lists. A class of its
 * own, so that it runs in a fresh JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class, qualifiers = "h1600dp")
public class RfiViewerTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /** The RFI detail's linked document opens in the viewer. */
    @Test
    public void rfiDocumentOpensInViewer() {
        server.getStore().put("rfis:rfis-1001", "rfi-1-1001", rfiOnPlan());

        // The plan is listed once on the Files page's "plans" tab, then the drawer's "RFIs" item is opened.
        MainNavigationFragment nav = plansShown();
        ((NavigationView) nav.getView().findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_project_rfis, 0);
        RfiFragment rfis = shownChild(nav, RfiFragment.class);
        RfiListFragment list = shownChild(rfis, RfiListFragment.class);
        waitForText(list.getView(), "Stair handrail height");
        RfisTest.tapRow(list.getView().findViewById(R.id.recycler_view), "Stair handrail height");
        DrateVelFragment detail = shownChild(rfis, DrateVelFragment.class);
        dratevel.DrateVelFragment details = shownChild(detail, dratevel.DrateVelFragment.class);
        waitForText(details.getView(), "A-101 Ground Floor Plan.pdf");
        details.getView().findViewById(R.id.documentNameTV).performClick();
        Intent intent = waitFor(() -> {
            Intent next = shadowOf(rfis.getActivity()).getNextStartedActivity();
            return next != null && ViewerActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // The viewer opens the linked document, for the RFI.
        android.os.Bundle extras = intent.getBundleExtra("EXTRA_BUNDLE");
        assertTrue(String.valueOf(extras), "rfi-1-1001".equals(extras.getString("EXTRA_SELECTED_ISSUE_ID")));
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        String shown = waitFor(() -> {
            String texts = shownTexts(viewer.getWindow().getDecorView());
            return texts.contains("[A-101 Ground Floor Plan.pdf]") ? texts : null;
        });
        System.out.println("Viewer: " + shown);
    }

    /**
     * The viewer sends the page the pin of the document's RFI; the page reports the pin
     * tapped, and the viewer's sidebar lists the RFI. (The stand-in page reports its pushpin tool
     * loaded as the engine does.)
     */
    @Test
    public void rfiPinTappedInViewerShowsRfiInSidebarList() {
        JsonObject pinned = rfiOnPlan();
        pinned.add("pushpinAttributes", JsonParser.parseString("{\"type\":\"rfis\",\"location\":{\"x\":12.5,\"y\":40,\"z\":0}}"));
        server.getStore().put("rfis:rfis-1001", "rfi-1-1001", pinned);
        MainNavigationFragment nav = plansShown();
        RfisTest.tapRow(waitFor(() -> listWith(nav.getView(), "a-101 ground floor plan.pdf")), "a-101 ground floor plan.pdf");
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, waitFor(() -> shadowOf(nav.getActivity()).getNextStartedActivity())).setup().get();
        WebView webView = (WebView) waitFor(() -> find(viewer.getSupportFragmentManager().getFragments(), LmvWebFragment.class)).getView();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        LmvJsCallbacks page = (LmvJsCallbacks) shadowOf(webView).getJavascriptInterface(LmvWebFragment.JS_INTERFACE_NAME);
        page.onPushPinToolLoaded();
        waitFor(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            return js.startsWith("refreshAllPushpins(") && js.contains("rfi-1-1001") && js.contains("12.5") ? js : null;
        });

        // A pin of an RFI that is gone selects nothing, and the app goes on.
        page.onPushPinActived("rfi-gone", "rfis", "", "", 1f, 1f, 0f, 0, "", "", 0, "", "");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(null, find(viewer.getSupportFragmentManager().getFragments(), rfi.list.RfiListFragment.class));
        page.onPushPinActived("rfi-1-1001", "rfis", "", "", 12.5f, 40f, 0f, 0, "", "", 0, "", "");
        rfi.list.RfiListFragment list = waitFor(() -> find(viewer.getSupportFragmentManager().getFragments(), rfi.list.RfiListFragment.class));
        // The rows are read whether or not the sidebar drawer stands open.
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 1 && texts(rows).contains("Stair handrail height") ? true : null);
        assertEquals("RFIs (1)", String.valueOf(((androidx.appcompat.widget.Toolbar) list.getView().findViewById(R.id.toolbar)).getTitle()));
    }

    /**
     * With the sidebar's list opened by a tapped pin, a tap on another RFI's row selects
     * that row and shows that RFI's detail in the sidebar.
     */
    @Test
    public void rfiRowTappedInViewerSidebarShowsItsDetail() {
        JsonObject pinned = rfiOnPlan();
        pinned.add("pushpinAttributes", JsonParser.parseString("{\"type\":\"rfis\",\"location\":{\"x\":12.5,\"y\":40,\"z\":0}}"));
        server.getStore().put("rfis:rfis-1001", "rfi-1-1001", pinned);
        JsonObject other = server.getStore().get("rfis:rfis-1001", "rfi-2-1001");
        other.add("galteNor", pinned.get("galteNor"));
        other.add("pushpinAttributes", JsonParser.parseString("{\"type\":\"rfis\",\"location\":{\"x\":60,\"y\":20,\"z\":0}}"));
        server.getStore().put("rfis:rfis-1001", "rfi-2-1001", other);
        MainNavigationFragment nav = plansShown();
        RfisTest.tapRow(waitFor(() -> listWith(nav.getView(), "a-101 ground floor plan.pdf")), "a-101 ground floor plan.pdf");
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, waitFor(() -> shadowOf(nav.getActivity()).getNextStartedActivity())).setup().get();
        WebView webView = (WebView) waitFor(() -> find(viewer.getSupportFragmentManager().getFragments(), LmvWebFragment.class)).getView();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        LmvJsCallbacks page = (LmvJsCallbacks) shadowOf(webView).getJavascriptInterface(LmvWebFragment.JS_INTERFACE_NAME);
        page.onPushPinToolLoaded();
        waitFor(() -> shadowOf(webView).getLastEvaluatedJavascript().contains("rfi-2-1001") ? true : null);

        // The first pin is tapped: the sidebar slides open on the list, with the pin's RFI in its detail.
        page.onPushPinActived("rfi-1-1001", "rfis", "", "", 12.5f, 40f, 0f, 0, "", "", 0, "", "");
        app.viewer.ViewerTest.drawerOpened(viewer);
        detailShowing(viewer, "Stair handrail height");
        RecyclerView rows = waitFor(() -> find(viewer.getSupportFragmentManager().getFragments(), rfi.list.RfiListFragment.class)).getView().findViewById(R.id.recycler_view);
        waitForText(rows, "Lobby floor finish");

        // The other RFI's row is tapped: it is selected, and its detail replaces the first one.
        RfisTest.tapRow(rows, "Lobby floor finish");
        detailShowing(viewer, "Lobby floor finish");
        waitFor(() -> row(rows, "Lobby floor finish").isSelected() && !row(rows, "Stair handrail height").isSelected() ? true : null);
    }

    /** The row of the RFI with this title, as the list's selection marks it. */
    private static View row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(title)) return rows.getChildAt(i).findViewById(R.id.itemContainer);
        }
        throw new AssertionError(title + " not in the list: " + texts(rows));
    }

    /** Waits for the sidebar's RFI detail to show the RFI with this title. */
    private static void detailShowing(ViewerActivity viewer, String title) {
        waitFor(() -> {
            Fragment detail = find(viewer.getSupportFragmentManager().getFragments(), dratevel.DrateVelFragment.class);
            return detail != null && shownTexts(detail.getView()).contains("[" + title + "]") ? true : null;
        });
    }

    /** The RFI the tests look at, linked to the plan A-101. */
    private JsonObject rfiOnPlan() {
        JsonObject rfi = server.getStore().get("rfis:rfis-1001", "rfi-1-1001");
        for (JsonObject doc : server.getStore().list("documents")) {
            if ("A-101 Ground Floor Plan.pdf".equals(stubserver.AreaHandler.str(doc, "file_name"))
                    && "p-1001".equals(stubserver.AreaHandler.str(doc, "project_id"))) {
                rfi.addProperty("galteNor", stubserver.AreaHandler.str(doc, "urn"));
            }
        }
        return rfi;
    }

    /** Signs in and picks the Files page's "plans" tab, which lists the plan A-101. */
    private MainNavigationFragment plansShown() {
        MainNavigationFragment nav = mainScreen(signIn(server));
        com.google.android.material.tabs.TabLayout tabs = waitFor(() -> nav.getView().findViewById(R.id.tab_layout));
        waitFor(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (String.valueOf(tabs.getTabAt(i).getText()).toLowerCase().endsWith("plans")) return tabs.getTabAt(i).view.performClick();
            }
            return null;
        });
        waitForText(nav.getView(), "a-101 ground floor plan.pdf");
        return nav;
    }

    private static RecyclerView listWith(View view, String text) {
        if (view instanceof RecyclerView && shownTexts(view).contains(text)) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of a view's text views, shown or not. */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder(view instanceof android.widget.TextView ? "[" + ((android.widget.TextView) view).getText() + "] " : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static <F extends Fragment> F find(java.util.List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }
}
