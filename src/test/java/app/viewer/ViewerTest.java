package app.viewer;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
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

import app.forms.FormsFragment;
import app.login.ui.SignInTest;
import app.session.RootFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.lmv.bridge.LmvWebFragment;
import com.evrinex.lmv.bridge.model.LmvJsCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The viewer engine is JavaScript that Robolectric's WebView does not run, so the
 * tests call the bridge (LmvJsCallbacks, the WebView's client) the way the engine page would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class ViewerTest {

    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /** A document tapped on the Files page opens in the viewer, which loads its model. */
    @Test
    public void documentFromFilesPageOpensInViewer() {
        ViewerActivity viewer = openSheetInViewer();
        String shown = shownTexts(viewer.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[A-101 Ground Floor Plan.pdf]"));

        WebView webView = webView(viewer);
        assertEquals("file:///android_asset/lmv/viewer.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface(LmvWebFragment.JS_INTERFACE_NAME) instanceof LmvJsCallbacks);
        String load = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(load, load.startsWith("loadModel(") && load.contains("A-101 Ground Floor Plan.pdf")
                && load.contains(server.getStore().get("documents", documentUrn()).get("current_version_urn").getAsString()));
        // Loading shows its progress; once the page reports the plan shown, none stays over it.
        View progress = viewer.findViewById(com.evrinex.bim360.docs.R.id.progress_view);
        assertTrue(progress.isShown());
        reportModelShown(webView);
        waitFor(() -> !progress.isShown() && !viewer.findViewById(com.evrinex.bim360.docs.R.id.loading_view).isShown() ? true : null);
    }

    /** The viewer page asks for another sheet of the document, and the viewer loads it. */
    @Test
    public void viewerSwitchesToTheSheetThePageAsksFor() {
        ViewerActivity viewer = openInViewer("project files", "S-201 Structural Drawings.pdf");
        WebView webView = webView(viewer);
        String first = shadowOf(webView).getLastEvaluatedJavascript();
        String secondGuid = viewableGuid("S-201 Structural Drawings.pdf", "S-202 Framing");
        assertTrue(first, first.contains(viewableGuid("S-201 Structural Drawings.pdf", "S-201 Foundations"))
                && !first.contains(secondGuid));

        bridge(webView).changeSheetRequired(secondGuid);
        String load = waitFor(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            return js != null && js.contains(secondGuid) ? js : null;
        });
        assertTrue(load, load.startsWith("loadModel("));
        System.out.println("Sheet screen: " + shownTexts(viewer.getWindow().getDecorView()));
    }

    /**
     * Next and previous document: the page asks for the plan's neighbours in its folder,
     * the viewer names the next plan's sheet (there is no previous one) and loads no document for
     * that, also when the page asks again while the first answer is on its way; when the page asks
     * for that document the viewer loads it, in its own version, and shows its name.
     */
    @Test
    @Config(shadows = ScriptLogWebView.class)
    public void viewerOffersAndOpensTheNextDocument() {
        ViewerActivity viewer = openSheetInViewer();
        WebView webView = webView(viewer);
        java.util.List<String> scripts = ((ScriptLogWebView) org.robolectric.shadow.api.Shadow.extract(webView)).scripts;
        String nextGuid = viewableGuid("A-102 First Floor Plan.pdf", "A-102 First Floor Plan");
        // The page asks for the neighbours once the first document's model is loaded and shown.
        waitFor(() -> scripts.stream().anyMatch(js -> js.startsWith("loadModel(")) ? true : null);
        reportModelShown(webView);

        bridge(webView).prevNextDocumentsRequest();
        waitFor(() -> scripts.contains("updatePrevDocument(\"\",\"\")") ? true : null);
        // Told there is no previous plan, the page asks again while the next one may be on its way.
        bridge(webView).prevNextDocumentsRequest();
        waitFor(() -> scripts.stream().filter(js -> js.startsWith("updateNextDocument(")).count() >= 2
                || scripts.stream().filter(js -> js.startsWith("loadModel(")).count() > 1 ? true : null);
        assertEquals(scripts.toString(), 1, scripts.stream().filter(js -> js.startsWith("loadModel(")).count());
        String next = scripts.stream().filter(js -> js.startsWith("updateNextDocument(")).findFirst().get();
        assertTrue(next, next.contains(nextGuid));

        bridge(webView).changeDocumentRequired(next.substring(next.indexOf('"') + 1, next.indexOf('"', next.indexOf('"') + 1)), nextGuid);
        String load = waitFor(() -> scripts.stream().filter(js -> js.startsWith("loadModel(") && js.contains(nextGuid)).findFirst().orElse(null));
        assertTrue(load, load.contains(server.getStore().get("documents", documentUrn("A-102 First Floor Plan.pdf"))
                .get("current_version_urn").getAsString()));
        reportModelShown(webView);
        String shown = waitFor(() -> {
            String texts = shownTexts(viewer.getWindow().getDecorView());
            return texts.contains("[A-102 First Floor Plan.pdf]") ? texts : null;
        });
        assertTrue(shown, !shown.contains("A-101"));
        assertTrue(scripts.toString(), scripts.stream().filter(js -> js.startsWith("loadModel(")).skip(1).allMatch(js -> js.contains(nextGuid)));
    }

    /**
     * The markup tool opens the markup screen, which starts a layer in the viewer; Done
     * asks the viewer for the drawn layer and the posted layer is created on the server. The
     * markup screen then closes with its message, and a second markup can be started (and left
     * with Back).
     */
    @Test
    @Config(shadows = ScriptLogWebView.class)
    public void markupDrawnOnSheetIsSavedToServer() {
        ViewerActivity viewer = openSheetInViewer();
        WebView webView = webView(viewer);
        waitFor(() -> shadowOf(viewer).getOptionsMenu().findItem(com.evrinex.bim360.docs.R.id.markup_menu_tool).isVisible() ? true : null);
        String addPin = viewer.getString(com.evrinex.bim360.docs.R.string.viewer_menu_issue_placement);
        assertTrue(shownTexts(viewer.getWindow().getDecorView()).contains(addPin));
        assertTrue(shadowOf(viewer).clickMenuItem(com.evrinex.bim360.docs.R.id.markup_menu_tool));
        View done = waitFor(() -> viewer.findViewById(com.evrinex.bim360.docs.R.id.primary_button));
        waitFor(() -> "createNewLayer()".equals(shadowOf(webView).getLastEvaluatedJavascript()) ? true : null);
        // The markup screen's toolbar takes the viewer's place: no viewer tool shows over it.
        assertTrue(!shownTexts(viewer.getWindow().getDecorView()).contains(addPin));

        // The page: the user drew a cloud, the layer can be saved.
        bridge(webView).onMarkupDrawingEnd("{\"id\":1}");
        bridge(webView).onLayerReadyToSaveChanged("{\"isLayerReadyToSave\":true}");
        waitFor(() -> done.isEnabled() ? true : null);
        done.performClick();
        waitFor(() -> "saveLayer()".equals(shadowOf(webView).getLastEvaluatedJavascript()) ? true : null);

        // The page posts the saved layer.
        bridge(webView).onPostLayer("{\"guid\":\"layer-1\",\"layerName\":\"Cloud\",\"svg\":\"<svg><path d='M0 0L9 9'/></svg>\","
                + "\"screenshot\":\"png-bytes\",\"metadata\":{\"sheet\":\"A-101\"}}");
        com.google.gson.JsonObject markup = waitFor(() -> {
            java.util.List<com.google.gson.JsonObject> markups = server.getStore().list("markups:issues-1001");
            return markups.isEmpty() ? null : markups.get(0);
        });
        com.google.gson.JsonObject attributes = markup.getAsJsonObject("attributes");
        assertEquals(documentUrn(), attributes.get("target_urn").getAsString());
        assertEquals("A-101", attributes.getAsJsonObject("markup_metadata").get("sheet").getAsString());
        // The drawing went up as the markup's svg object.
        String svgUrn = attributes.getAsJsonObject("resource_urns").get("svg").getAsString();
        String object = svgUrn.substring(svgUrn.lastIndexOf(':') + 1);
        byte[] svg = server.getStore().getObject(object.substring(0, object.indexOf('/')),
                object.substring(object.indexOf('/') + 1)).data;
        assertEquals("<svg><path d='M0 0L9 9'/></svg>", new String(svg, java.nio.charset.StandardCharsets.UTF_8));

        // Saved, the markup screen closes with its message, and a second markup can be started.
        waitFor(() -> find(viewer.getSupportFragmentManager().getFragments(),
                com.evrinex.bim.docs.ui.viewer.markup.MarkupFragment.class) == null ? true : null);
        assertEquals(viewer.getString(com.evrinex.bim360.docs.R.string.markupSavedMessage),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(viewer).getOptionsMenu().findItem(com.evrinex.bim360.docs.R.id.markup_menu_tool).isVisible() ? true : null);
        java.util.List<String> scripts = ((ScriptLogWebView) org.robolectric.shadow.api.Shadow.extract(webView)).scripts;
        assertTrue(shadowOf(viewer).clickMenuItem(com.evrinex.bim360.docs.R.id.markup_menu_tool));
        waitFor(() -> viewer.findViewById(com.evrinex.bim360.docs.R.id.primary_button));
        waitFor(() -> scripts.stream().filter("createNewLayer()"::equals).count() == 2 ? true : null);
        // Back leaves the new, untouched markup screen.
        viewer.onBackPressed();
        waitFor(() -> find(viewer.getSupportFragmentManager().getFragments(),
                com.evrinex.bim.docs.ui.viewer.markup.MarkupFragment.class) == null ? true : null);
        assertTrue(!viewer.isFinishing());
    }

    /**
     * The viewer's markups list (menu Edit markups) opens in the sidebar drawer, fetches
     * the document's markups from the server on a pull and lists them; a row selects its markup
     * on the page, and a card's status menu archives one markup and deletes another (the page
     * is asked first and answers), each reaching the server.
     */
    @Test
    @Config(shadows = ScriptLogWebView.class)
    public void markupsListShowsTheDocumentsMarkups() {
        seedMarkup("markup-seeded", "Level 1 cloud");
        seedMarkup("markup-draft", "Stair note");
        com.google.gson.JsonObject draft = server.getStore().get("markups:issues-1001", "markup-draft");
        draft.getAsJsonObject("attributes").addProperty("status", "private");
        server.getStore().put("markups:issues-1001", "markup-draft", draft);
        ViewerActivity viewer = openSheetInViewer();
        WebView webView = webView(viewer);
        java.util.List<String> scripts = ((ScriptLogWebView) org.robolectric.shadow.api.Shadow.extract(webView)).scripts;
        assertTrue(shadowOf(viewer).clickMenuItem(com.evrinex.bim360.docs.R.id.modify_markups));
        markup.MarkupListFragment list = waitFor(() -> {
            markup.MarkupListFragment shown = find(viewer.getSupportFragmentManager().getFragments(), markup.MarkupListFragment.class);
            return shown != null && shown.getView() != null ? shown : null;
        });
        drawerOpened(viewer);
        pullToRefresh(list.getView().findViewById(com.evrinex.bim360.docs.R.id.refresh_layout));
        RecyclerView rows = list.getView().findViewById(com.evrinex.bim360.docs.R.id.recycler_view);
        View row = waitFor(() -> rowWith(rows, "Level 1 cloud"));
        assertEquals(2, rows.getAdapter().getItemCount());
        String shown = texts(row);
        assertTrue(shown, shown.contains("Sam Field"));

        row.performClick();
        waitFor(() -> scripts.contains("selectLayer(\"[\\\"markup-seeded\\\"]\")") ? true : null);

        // Archive from the card's status menu; the page archives the layer and says so.
        pickMarkupAction(row, markup.MarkupAction.ARCHIVE);
        confirmLatestDialog();
        waitFor(() -> scripts.contains("archiveLayer(\"[\\\"markup-seeded\\\"]\")") ? true : null);
        bridge(webView).onArchiveLayer("{\"layerName\":\"Level 1 cloud\",\"timestamp\":1,\"guid\":\"markup-seeded\"}");
        waitFor(() -> "archived".equals(server.getStore().get("markups:issues-1001", "markup-seeded")
                .getAsJsonObject("attributes").get("status").getAsString()) ? true : null);
        // The card's menu button still reads Actions, not the action picked.
        assertEquals("[Actions] ", texts(row.findViewById(com.evrinex.bim360.docs.R.id.action_menu)));

        // Delete the private one from its status menu, confirmed; the page deletes the layer.
        pickMarkupAction(waitFor(() -> rowWith(rows, "Stair note")), markup.MarkupAction.DELETE);
        confirmLatestDialog();
        waitFor(() -> scripts.contains("deleteLayer(\"[\\\"markup-draft\\\"]\")") ? true : null);
        bridge(webView).onDeleteLayer("{\"layerName\":\"Stair note\",\"guid\":\"markup-draft\"}");
        waitFor(() -> server.getStore().get("markups:issues-1001", "markup-draft") == null ? true : null);
    }

    /** Waits for the sidebar drawer to slide open, as it does while the screen is drawn frame by frame. */
    public static void drawerOpened(ViewerActivity viewer) {
        com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout drawer = viewer.findViewById(com.evrinex.bim360.docs.R.id.drawer);
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpened() ? true : null;
        });
    }

    /** Opens a markup card's status menu and picks the action there. */
    static void pickMarkupAction(View card, markup.MarkupAction action) {
        View menu = waitFor(() -> {
            View m = card.findViewById(com.evrinex.bim360.docs.R.id.action_menu);
            return m != null && m.getVisibility() == View.VISIBLE ? m : null;
        });
        menu.performClick();
        android.widget.ListPopupWindow popup = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        android.widget.ListAdapter actions = popup.getListView().getAdapter();
        for (int i = 0; i < actions.getCount(); i++) {
            if (((markup.MarkupActionSpinnerItem) actions.getItem(i)).getAction() == action) {
                popup.performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no " + action + " in the markup's menu");
    }

    static void confirmLatestDialog() {
        androidx.appcompat.app.AlertDialog dialog = waitFor(() -> {
            android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return shown instanceof androidx.appcompat.app.AlertDialog && shown.isShowing()
                    ? (androidx.appcompat.app.AlertDialog) shown : null;
        });
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * A plan viewed before is offered in the viewer's recently viewed list, and choosing
     * it shows that plan in the viewer.
     */
    @Test
    public void recentlyViewedPlanReopensFromViewer() {
        ViewerActivity first = openInViewer("plans", "A-102 First Floor Plan.pdf");
        first.finish();
        ViewerActivity viewer = openAgain("A-101 Ground Floor Plan.pdf");
        assertTrue(shadowOf(viewer).clickMenuItem(com.evrinex.bim360.docs.R.id.menu_measure));
        app.filelist.RecentlyViewedFragment recent = waitFor(() -> {
            app.filelist.RecentlyViewedFragment shown = find(viewer.getSupportFragmentManager().getFragments(),
                    app.filelist.RecentlyViewedFragment.class);
            return shown != null && shown.getDialog() != null ? shown : null;
        });
        View row = waitFor(() -> rowWith(recent.getDialog().getWindow().getDecorView(), "A-102 First Floor Plan.pdf"));
        row.performClick();
        // The viewer opens the chosen plan as it opens any file: in a viewer of its own.
        Intent intent = waitFor(() -> {
            Intent next = shadowOf(viewer).getNextStartedActivity();
            return next != null && ViewerActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ViewerActivity reopened = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        String shown = waitFor(() -> {
            String texts = shownTexts(reopened.getWindow().getDecorView());
            return texts.contains("[A-102 First Floor Plan.pdf]") ? texts : null;
        });
        assertTrue(shown, !shown.contains("A-101"));
    }

    /** The texts of a view's text views, shown or not (the sidebar drawer may be closed). */
    static String texts(View view) {
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            return text.length() > 0 ? "[" + text + "] " : "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    // --- the way there -------------------------------------------------------------------------

    /** Signs in, taps the plan on the Files page and starts the viewer the tap asked for. */
    /** The page's loadModel reports the model loaded and shown, as the stand-in page does. */
    void reportModelShown(WebView webView) {
        bridge(webView).onViewerCreated();
        bridge(webView).geometryLoaded();
        bridge(webView).setLoadingProgress(2, 100);
        bridge(webView).hideLoadingView();
    }

    ViewerActivity openSheetInViewer() {
        return openInViewer("plans", "A-101 Ground Floor Plan.pdf");
    }

    /**
     * Signs in, picks the Files page's tab, opens the folders in it, taps the document there and
     * starts the viewer it asked for.
     */
    ViewerActivity openInViewer(String tab, String fileName, String... folders) {
        MainActivity main = SignInTest.signIn(server);
        RootFragment root = SignInTest.rootOf(main);
        MainNavigationFragment nav = waitFor(() -> (MainNavigationFragment) root.getChildFragmentManager()
                .findFragmentByTag(MainNavigationFragment.class.getName()));
        FormsFragment files = waitFor(() -> (FormsFragment) nav.getChildFragmentManager()
                .findFragmentByTag(FormsFragment.class.getName()));
        com.google.android.material.tabs.TabLayout tabs = waitFor(() -> files.getView() == null ? null
                : (com.google.android.material.tabs.TabLayout) files.getView().findViewById(com.evrinex.bim360.docs.R.id.tab_layout));
        waitFor(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                CharSequence title = tabs.getTabAt(i).getText();
                if (title != null && title.toString().toLowerCase().endsWith(tab)) {
                    tabs.getTabAt(i).view.performClick();
                    return true;
                }
            }
            return null;
        });
        for (String folder : folders) {
            app.storage.ui.BrowseDocumentsTest.tap(main, folder);
        }
        this.main = main;
        this.files = files;
        return openAgain(fileName);
    }

    private MainActivity main;
    private FormsFragment files;

    /** Back on the Files page: taps the document on the shown tab and starts the viewer it asked for. */
    ViewerActivity openAgain(String fileName) {
        View item = waitFor(() -> {
            for (Fragment page : files.getChildFragmentManager().getFragments()) {
                View found = rowWith(page.getView(), fileName.toLowerCase());
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
        item.performClick();
        Intent intent = waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && ViewerActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        WebView webView = waitFor(() -> webView(viewer));
        // The page has loaded: the WebView tells its client so.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        return viewer;
    }

    /** A markup someone saved on the plan before: the server holds it. */
    void seedMarkup(String id, String description) {
        String now = java.time.Instant.now().toString();
        com.google.gson.JsonObject attributes = new com.google.gson.JsonObject();
        attributes.addProperty("target_urn", documentUrn());
        attributes.addProperty("starting_version", 1);
        attributes.addProperty("status", "published");
        attributes.addProperty("description", description);
        attributes.addProperty("created_by", "OX-SAMFIELD");
        attributes.addProperty("created_at", now);
        attributes.addProperty("updated_at", now);
        attributes.add("markup_metadata", new com.google.gson.JsonObject());
        com.google.gson.JsonArray statuses = new com.google.gson.JsonArray();
        statuses.add("archived");
        attributes.add("permitted_statuses", statuses);
        com.google.gson.JsonObject urns = new com.google.gson.JsonObject();
        server.getStore().putObject("container-issues-1001", id + ".svg",
                "<svg/>".getBytes(java.nio.charset.StandardCharsets.UTF_8), "image/svg+xml");
        server.getStore().putObject("container-issues-1001", id + ".png", stubserver.Seed.THUMBNAIL, "image/png");
        urns.addProperty("svg", "urn:adsk.objects:os.object:container-issues-1001/" + id + ".svg");
        urns.addProperty("screencapture", "urn:adsk.objects:os.object:container-issues-1001/" + id + ".png");
        attributes.add("resource_urns", urns);
        com.google.gson.JsonObject markup = new com.google.gson.JsonObject();
        markup.addProperty("id", id);
        markup.addProperty("type", "markups");
        markup.add("attributes", attributes);
        server.getStore().put("markups:issues-1001", id, markup);
    }

    /** What a pull on the list does: the refresh layout tells its listener. */
    static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    String documentUrn() {
        return documentUrn("A-101 Ground Floor Plan.pdf");
    }

    String documentUrn(String fileName) {
        for (com.google.gson.JsonObject doc : server.getStore().list("documents")) {
            if (fileName.equals(doc.get("file_name").getAsString())
                    && "p-1001".equals(doc.get("project_id").getAsString())) {
                return doc.get("urn").getAsString();
            }
        }
        throw new AssertionError("no seeded " + fileName);
    }

    /** The guid of the seeded plan's viewable of this name. */
    String viewableGuid(String fileName, String name) {
        String versionUrn = server.getStore().get("documents", documentUrn(fileName)).get("current_version_urn").getAsString();
        com.google.gson.JsonObject folder = server.getStore().get("manifests", versionUrn).getAsJsonObject("manifest")
                .getAsJsonArray("children").get(0).getAsJsonObject();
        for (com.google.gson.JsonElement viewable : folder.getAsJsonArray("children")) {
            if (name.equals(viewable.getAsJsonObject().get("name").getAsString())) {
                return viewable.getAsJsonObject().get("guid").getAsString();
            }
        }
        throw new AssertionError("no viewable " + name);
    }

    /** What the page calls: the bridge object the app gave the WebView. */
    static LmvJsCallbacks bridge(WebView webView) {
        return (LmvJsCallbacks) shadowOf(webView).getJavascriptInterface(LmvWebFragment.JS_INTERFACE_NAME);
    }

    static WebView webView(ViewerActivity viewer) {
        LmvWebFragment lmv = find(viewer.getSupportFragmentManager().getFragments(), LmvWebFragment.class);
        return lmv != null && lmv.getView() instanceof WebView ? (WebView) lmv.getView() : null;
    }

    static <F extends Fragment> F find(java.util.List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The row of a shown list under view whose texts include text. */
    static View rowWith(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shownTexts(list.getChildAt(i)).contains("[" + text + "]")) {
                    return list.getChildAt(i);
                }
            }
            // Not on screen: scroll on down as the user would, back to the top at the end.
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, Math.max(list.getHeight() / 2, 1));
            } else if (list.canScrollVertically(-1)) {
                list.scrollToPosition(0);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
