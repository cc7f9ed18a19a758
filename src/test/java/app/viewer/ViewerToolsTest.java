package app.viewer;

import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.login.ui.SignInTest;
import app.storage.ui.BrowseDocumentsTest;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Viewer tools: markup styling, model browser, measuring, callouts, pin filter. Like
 * ViewerTest, the tests stand in for the viewer engine page through the bridge, and read what the
 * app sends the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class ViewerToolsTest {

    /** The way into the viewer, and the server, as ViewerTest has them. */
    private final ViewerTest way = new ViewerTest();

    @Before
    public void startServer() throws Exception {
        way.startServer();
    }

    @After
    public void stopServer() {
        way.stopServer();
    }

    /**
     * On the markup toolbar the user picks the cloud tool, opens its line style, picks
     * blue and the widest brush; each choice goes to the viewer's markup tool. A fill colour picked
     * then shows its opacity swatches at their size, under the plan and above the tools.
     */
    @Test
    public void markupToolbarChoicesStyleTheViewersMarkup() throws Exception {
        ViewerActivity viewer = way.openSheetInViewer();
        WebView webView = ViewerTest.webView(viewer);
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.markup_menu_tool));
        waitFor(() -> "createNewLayer()".equals(shadowOf(webView).getLastEvaluatedJavascript()) ? true : null);
        RecyclerView toolbar = waitFor(() -> viewer.findViewById(R.id.color_list));

        waitFor(() -> itemWith(toolbar, viewer.getString(R.string.markup_tool_cloud))).performClick();
        lastScript(webView, "changeMarkupTool(\"cloud\")");

        // Single tool: the tool, then its line and fill styles. The line item opens the line panel.
        View lineItem = waitFor(() -> toolbar.getAdapter().getItemCount() == 3 ? itemAt(toolbar, 1) : null);
        lineItem.performClick();
        View linePanel = viewer.findViewById(R.id.line_style);
        RecyclerView colors = linePanel.findViewById(app.res.AppResourceIds.ResourceIds.panelList);
        RecyclerView brushes = linePanel.findViewById(app.res.AppResourceIds.ResourceIds.panelSecondList);
        waitFor(() -> linePanel.getVisibility() == View.VISIBLE
                && itemAt(toolbar, 1).findViewById(R.id.viewer_markup_sub_menu_item_indicator).isSelected() ? true : null);

        // The palette: red, black, orange, yellow, pink, green, white, cyan, blue, purple.
        View blue = waitFor(() -> colors.getAdapter().getItemCount() == 10 ? itemAt(colors, 8) : null);
        blue.performClick();
        lastScript(webView, "changeMarkupStyle(\"stroke-color\",\"#0000ff\")");
        waitFor(() -> itemAt(colors, 8).findViewById(R.id.contentView).isSelected() ? true : null);

        View widest = waitFor(() -> brushes.getAdapter().getItemCount() == 4 ? itemAt(brushes, 3) : null);
        widest.performClick();
        lastScript(webView, "changeMarkupStyle(\"stroke-width\",\"60\")");

        // A fill colour picked, its three opacity swatches keep their size, and the tools and the
        // plan stay in view. (The sub menus take one tap in 300 ms, as a user taps.)
        Thread.sleep(300);
        itemAt(toolbar, 2).performClick();
        View fillPanel = viewer.findViewById(R.id.fill_style);
        RecyclerView fills = fillPanel.findViewById(app.res.AppResourceIds.ResourceIds.panelList);
        waitFor(() -> fills.getAdapter().getItemCount() == 11 ? itemAt(fills, 0) : null).performClick();
        RecyclerView swatches = fillPanel.findViewById(R.id.panelSecondList);
        View swatch = waitFor(() -> swatches.isShown() && swatches.getChildCount() == 3 && swatches.getHeight() > 0
                ? swatches.getChildAt(0).findViewById(R.id.contentView) : null);
        int screen = viewer.getWindow().getDecorView().getHeight();
        assertTrue(swatch.getHeight() + " px", swatch.getHeight() == swatch.getWidth() && swatch.getHeight() < screen / 10);
        assertTrue(fillPanel.getHeight() + " of " + screen, fillPanel.getHeight() < screen / 2 && toolbar.isShown() && webView.isShown());
    }

    /**
     * On a sheet (2D), the text tool's smallest text size goes to the viewer's markup tool
     * at its 2D size.
     */
    @Test
    public void markupTextSizeOnASheetIsTheSheetsSize() {
        ViewerActivity viewer = way.openSheetInViewer();
        WebView webView = ViewerTest.webView(viewer);
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.markup_menu_tool));
        waitFor(() -> "createNewLayer()".equals(shadowOf(webView).getLastEvaluatedJavascript()) ? true : null);
        RecyclerView toolbar = waitFor(() -> viewer.findViewById(R.id.color_list));

        waitFor(() -> itemWith(toolbar, viewer.getString(R.string.markup_tool_text))).performClick();
        lastScript(webView, "changeMarkupTool(\"text\")");

        // The text tool: the tool, then its text, line and fill styles. The text item opens the text panel.
        waitFor(() -> toolbar.getAdapter().getItemCount() == 4 ? itemAt(toolbar, 1) : null).performClick();
        View textPanel = viewer.findViewById(R.id.text_style);
        RecyclerView sizes = textPanel.findViewById(app.res.AppResourceIds.ResourceIds.panelSecondList);
        waitFor(() -> textPanel.getVisibility() == View.VISIBLE && sizes.getAdapter().getItemCount() == 4 ? itemAt(sizes, 0) : null).performClick();
        lastScript(webView, "changeMarkupStyle(\"font-size\",\"10\")");
    }

    /**
     * The user taps a callout on a sheet; the callout panel names the sheet it links to,
     * and its open button shows that sheet in the viewer.
     */
    @Test
    public void calloutPanelOpensTheLinkedSheet() {
        ViewerActivity viewer = way.openInViewer("project files", "S-201 Structural Drawings.pdf");
        WebView webView = ViewerTest.webView(viewer);
        String target = way.viewableGuid("S-201 Structural Drawings.pdf", "S-202 Framing");
        ViewerTest.bridge(webView).onCalloutLinkSelected(target, "", "S-202", "");

        app.callout.view.CalloutFragment panel = waitFor(() -> {
            app.callout.view.CalloutFragment shown = ViewerTest.find(viewer.getSupportFragmentManager().getFragments(),
                    app.callout.view.CalloutFragment.class);
            return shown != null && shown.getDialog() != null && shown.getDialog().isShowing() ? shown : null;
        });
        View content = panel.getDialog().findViewById(R.id.item_title_text);
        assertTrue(((android.widget.TextView) content).getText().toString(),
                ((android.widget.TextView) content).getText().toString().contains("S-202 Framing"));
        panel.getDialog().findViewById(R.id.action_button).performClick();

        waitFor(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            return js != null && js.startsWith("loadModel(") && js.contains(target) ? js : null;
        });
        waitFor(() -> ViewerTest.find(viewer.getSupportFragmentManager().getFragments(),
                app.callout.view.CalloutFragment.class) == null ? true : null);
    }

    /**
     * With filters on, the markups list's filter bar opens the filter panel; picking Sam
     * Field under "created by" leaves only his markups in the list, and the page is told to show
     * only his markups. Status lists the markup statuses; Published and Confirm leave only
     * his published markup. (The panel's button under filterApplyButton clears the filters: it is
     * enabled while any is set.)
     */
    @Test
    @Config(shadows = ScriptLogWebView.class)
    public void markupsFilteredByCreator() {
        way.seedMarkup("markup-seeded", "Level 1 cloud");
        way.seedMarkup("markup-other", "Roof note");
        way.seedMarkup("markup-draft", "Stair note");
        com.google.gson.JsonObject draft = way.server.getStore().get("markups:issues-1001", "markup-draft");
        draft.getAsJsonObject("attributes").addProperty("status", "private");
        way.server.getStore().put("markups:issues-1001", "markup-draft", draft);
        com.google.gson.JsonObject other = way.server.getStore().get("markups:issues-1001", "markup-other");
        other.getAsJsonObject("attributes").addProperty("created_by", "OX-SOMEONE-ELSE");
        way.server.getStore().put("markups:issues-1001", "markup-other", other);
        // Its creator is another member of the project.
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("id", "user-ria");
        member.addProperty("name", "Ria Site");
        member.addProperty("oxygen_id", "OX-SOMEONE-ELSE");
        member.addProperty("extra_project_id", "p-1001");
        member.addProperty("project_status", "active");
        com.google.gson.JsonObject company = new com.google.gson.JsonObject();
        company.addProperty("name", "Stand-in Builders");
        member.add("company", company);
        way.server.getStore().put("projectUsers:p-1001", "user-ria", member);
        ViewerActivity viewer = way.openSheetInViewer();
        WebView webView = ViewerTest.webView(viewer);
        java.util.List<String> scripts = ((ScriptLogWebView) org.robolectric.shadow.api.Shadow.extract(webView)).scripts;
        // The page's markup tool is loaded: it shows the markups of every creator.
        ViewerTest.bridge(webView).onMarkupToolLoaded();
        waitFor(() -> scripts.contains("filterMarkupsByCreator(\"[]\")") ? true : null);
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.modify_markups));
        markup.MarkupListFragment list = waitFor(() -> {
            markup.MarkupListFragment shown = ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), markup.MarkupListFragment.class);
            return shown != null && shown.getView() != null ? shown : null;
        });
        ViewerTest.drawerOpened(viewer);
        ViewerTest.pullToRefresh(list.getView().findViewById(R.id.refresh_layout));
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 3 ? true : null);
        // The other creator's card names him.
        String card = ViewerTest.texts(waitFor(() -> ViewerTest.rowWith(rows, "Roof note")));
        assertTrue(card, card.contains("Ria Site") && !card.contains("null"));

        // Filter sits beside the search in one row, and the Filters panel opens over the whole list.
        View search = list.getView().findViewById(R.id.header_panel), filterButton = list.getView().findViewById(R.id.retry_layout);
        assertTrue(filterButton.getTop() < search.getBottom() && filterButton.getBottom() > search.getTop());
        filterButton.performClick();
        app.filter.FilterFragment<?, ?> filter = waitFor(() -> {
            app.filter.FilterFragment<?, ?> shown = ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), app.filter.FilterFragment.class);
            return shown != null && shown.getView() != null && shown.getView().isShown() && shown.getView().getHeight() >= list.getView().getHeight() ? shown : null;
        });
        RecyclerView filters = filter.getView().findViewById(R.id.filterList);
        waitFor(() -> ViewerTest.rowWith(filters, viewer.getString(R.string.filterCreatedBy))).performClick();
        waitFor(() -> ViewerTest.rowWith(filter.getView(), "Sam Field")).performClick();
        String shown = waitFor(() -> rows.getAdapter().getItemCount() == 2 ? ViewerTest.texts(rows) : null);
        assertTrue(shown, shown.contains("[Level 1 cloud]") && shown.contains("[Stair note]") && !shown.contains("Roof note"));
        waitFor(() -> scripts.contains("filterMarkupsByCreator(\"[\\\"OX-SAMFIELD\\\"]\")") ? true : null);
        // The Status filter lists the markup statuses, not the issue ones.
        ViewerTest.rowWith(filters, viewer.getString(R.string.filterStatus)).performClick();
        View status = waitFor(() -> {
            markup.status.MarkupStatusFragment picker = ViewerTest.find(filter.getChildFragmentManager().getFragments(), markup.status.MarkupStatusFragment.class);
            return picker != null && picker.getView() != null && ViewerTest.texts(picker.getView()).contains("[Archived]") ? picker.getView() : null;
        });
        String statuses = ViewerTest.texts(status);
        assertTrue(statuses, statuses.contains("[Private]") && statuses.contains("[Published]") && !statuses.contains("Open"));
        ViewerTest.rowWith(status, "Published").performClick();
        status.findViewById(R.id.action_confirm).performClick();
        shown = waitFor(() -> rows.getAdapter().getItemCount() == 1 ? ViewerTest.texts(rows) : null);
        assertTrue(shown, shown.contains("[Level 1 cloud]") && !shown.contains("Stair note"));
    }

    /**
     * With Files as the way in, the viewer's issue tool starts a field issue pin; the page
     * reports it placed, the sidebar opens the create screen with the container's issue type, and
     * the described issue is saved to the server with its pin and type.
     */
    @Test
    public void issuePinPlacedOnSheetCreatesIssue() {
        ViewerActivity viewer = way.openSheetInViewer();
        WebView webView = ViewerTest.webView(viewer);
        waitFor(() -> shadowOf(viewer).getOptionsMenu().findItem(R.id.issue_menu_tool).isVisible() ? true : null);
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.issue_menu_tool));
        String start = waitFor(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            return js != null && js.startsWith("startCreatePushpin(") ? js : null;
        });
        // The page: the user tapped the sheet, the pin stands there.
        String pinId = start.substring(start.indexOf('"') + 1, start.indexOf('"', start.indexOf('"') + 1));
        ViewerTest.bridge(webView).onPushPinCreated(pinId, "quality_issues", "", "", 12.5f, 40f, 0f, 0, "", "", 0, "", "");

        app.issue.edit.IssueStatusFragment form = waitFor(() -> {
            app.issue.edit.IssueStatusFragment shown = ViewerTest.find(viewer.getSupportFragmentManager().getFragments(),
                    app.issue.edit.IssueStatusFragment.class);
            return shown != null && shown.getView() != null ? shown : null;
        });
        // The sidebar drawer slides open as the device draws its frames.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470,
                android.graphics.Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            viewer.getWindow().getDecorView().draw(frame);
            return com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts(form.getView()).contains("[Quality > Defect]") ? true : null;
        });
        app.issues.FieldIssuesTest.fillIssueForm(form, "Crack at grid B2", "Hairline crack in the topping", "Bay 3");
        form.getView().findViewById(R.id.details_header_section).performClick();
        String created = waitFor(() -> {
            java.util.List<?> all = way.server.getStore().list("issues:issues-1001");
            return all.size() > 2 ? all.get(2).toString() : null;
        });
        assertTrue(created, created.contains("\"title\":\"Crack at grid B2\"") && created.contains("\"description\":\"Hairline crack in the topping\"")
                && created.contains("\"locationDetails\":\"Bay 3\"") && created.contains("\"issueSubtypeId\":\"subtype-defect-1001\"")
                && created.contains("\"position\":{\"x\":12.5,\"y\":40.0") && created.contains(way.documentUrn()));
    }

    /**
     * Moving a pin: with pins from the issue view on, an issue's pin row opens the document
     * picker; the plan, downloaded first (online the picker takes a document whose sheets are on the
     * device), opens in the viewer, which places the issue's pin and lets it be dragged; "Save pin"
     * sends the moved position to the server.
     */
    @Test
    @Config(shadows = ScriptLogWebView.class)
    public void issuePinMovedFromIssueViewIsSaved() {
        MainActivity main = SignInTest.signIn(way.server);
        // The Files page shows first and chooses the folder the picker lists.
        waitFor(() -> BrowseDocumentsTest.findText(main.getWindow().getDecorView(), "a-101 ground floor plan.pdf"));
        ((NavigationView) SignInTest.mainScreen(main).getView().findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_project_field_issues, 0);
        app.issues.FieldIssuesTest.tapRow(main, "Cracked slab on level 2");
        View pinRow = waitFor(() -> main.findViewById(R.id.pushpin_row));
        waitFor(() -> pinRow.isShown() ? true : null);
        pinRow.performClick();
        View picker = waitFor(() -> ViewerTest.find(main.getSupportFragmentManager().getFragments(),
                galtenor.SelectGalteNorFragment.class)).getView();
        BrowseDocumentsTest.findText(waitFor(() -> ViewerTest.rowWith(picker, "a-101 ground floor plan.pdf")), "Download").performClick();
        waitFor(() -> {
            app.folder.DownloadsTest.completeQueuedDownloads(true);
            View row = ViewerTest.rowWith(picker, "a-101 ground floor plan.pdf");
            return row != null && BrowseDocumentsTest.findText(row, "Actions") != null ? row : null;
        }).performClick();
        Intent intent = waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && ViewerActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        WebView webView = waitFor(() -> ViewerTest.webView(viewer));
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());

        // The page: its pin tool is loaded, the user taps the sheet, then drags the pin.
        ViewerTest.bridge(webView).onPushPinToolLoaded();
        java.util.List<String> scripts = ((ScriptLogWebView) org.robolectric.shadow.api.Shadow.extract(webView)).scripts;
        String start = waitFor(() -> scripts.stream().filter(js -> js.startsWith("startCreatePushpin(")).findFirst().orElse(null));
        String pinId = start.substring(start.indexOf('"') + 1, start.indexOf('"', start.indexOf('"') + 1));
        ViewerTest.bridge(webView).onPushPinCreated(pinId, "quality_issues", "", "", 12.5f, 40f, 0f, 0, "", "", 0, "", "");
        waitFor(() -> scripts.contains("setPushpinDraggable(\"issue-slab-1001\",true)") ? true : null);
        waitFor(() -> shadowOf(viewer).getOptionsMenu().findItem(R.id.accept_current_pin).isVisible() ? true : null);
        ViewerTest.bridge(webView).onPushPinMoved(pinId, "quality_issues", "", "", 30f, 55f, 0f, 0, "", "", 0, "issue-slab-1001", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(viewer).clickMenuItem(R.id.accept_current_pin));
        String stored = waitFor(() -> {
            String issue = way.server.getStore().get("issues:issues-1001", "issue-slab-1001").toString();
            return issue.contains("\"position\":{\"x\":30.0,\"y\":55.0") ? issue : null;
        });
        assertTrue(stored, stored.contains(way.documentUrn()));
    }

    /** The pin row's document picker, opened, left with Back and opened again: the plan picked opens the viewer once. */
    @Test
    public void pinPickerOpenedTwiceOpensViewerOnce() {
        MainActivity main = SignInTest.signIn(way.server);
        waitFor(() -> BrowseDocumentsTest.findText(main.getWindow().getDecorView(), "a-101 ground floor plan.pdf"));
        ((NavigationView) SignInTest.mainScreen(main).getView().findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_project_field_issues, 0);
        app.issues.FieldIssuesTest.tapRow(main, "Cracked slab on level 2");
        View pinRow = waitFor(() -> main.findViewById(R.id.pushpin_row));
        waitFor(() -> pinRow.isShown() ? true : null);
        pinRow.performClick();
        galtenor.SelectGalteNorFragment first = waitFor(() -> ViewerTest.find(main.getSupportFragmentManager().getFragments(),
                galtenor.SelectGalteNorFragment.class));
        waitFor(() -> first.getView() != null ? true : null);
        main.onBackPressed();
        waitFor(() -> !first.isAdded() && pinRow.isShown() ? true : null);
        pinRow.performClick();
        View picker = waitFor(() -> {
            galtenor.SelectGalteNorFragment f = ViewerTest.find(main.getSupportFragmentManager().getFragments(), galtenor.SelectGalteNorFragment.class);
            return f != null && f != first && f.getView() != null ? f.getView() : null;
        });
        BrowseDocumentsTest.findText(waitFor(() -> ViewerTest.rowWith(picker, "a-101 ground floor plan.pdf")), "Download").performClick();
        waitFor(() -> {
            app.folder.DownloadsTest.completeQueuedDownloads(true);
            View row = ViewerTest.rowWith(picker, "a-101 ground floor plan.pdf");
            return row != null && BrowseDocumentsTest.findText(row, "Actions") != null ? row : null;
        }).performClick();
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && ViewerActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end ? true : null);
        Intent again = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(again), again == null || !ViewerActivity.class.getName().equals(again.getComponent().getClassName()));
    }

    /**
     * The viewer sends the page the pins of the plan's field issues, not another plan's; a
     * tapped pin opens the sidebar's field issues with that issue's detail, a tapped row shows the
     * other's, and a pin of no issue selects nothing.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void fieldIssuePinsSelectTheirIssuesInTheSidebar() {
        pinIssue("issue-slab-1001", way.documentUrn(), 12.5);
        pinIssue("issue-handrail-1001", way.documentUrn(), 60);
        com.google.gson.JsonObject other = way.server.getStore().get("issues:issues-1001", "issue-slab-1001").deepCopy();
        other.addProperty("id", "issue-lift-1001");
        way.server.getStore().put("issues:issues-1001", "issue-lift-1001", other);
        pinIssue("issue-lift-1001", way.documentUrn("A-102 First Floor Plan.pdf"), 30);
        com.google.gson.JsonObject rfi = way.server.getStore().get("rfis:rfis-1001", "rfi-1-1001");
        rfi.addProperty("galteNor", way.documentUrn());
        rfi.add("pushpinAttributes", com.google.gson.JsonParser.parseString("{\"type\":\"rfis\",\"location\":{\"x\":80,\"y\":20,\"z\":0}}"));
        way.server.getStore().put("rfis:rfis-1001", "rfi-1-1001", rfi);
        ViewerActivity viewer = way.openSheetInViewer();
        WebView webView = ViewerTest.webView(viewer);
        ViewerTest.bridge(webView).onPushPinToolLoaded();
        String pins = waitFor(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            return js.startsWith("refreshAllPushpins(") && js.contains("issue-slab-1001") && js.contains("issue-handrail-1001") ? js : null;
        });
        assertTrue(pins, !pins.contains("issue-lift-1001"));

        // A pin of no issue selects nothing; the pin of the slab opens the sidebar with its detail.
        ViewerTest.bridge(webView).onPushPinActived("issue-gone", "quality_issues", "", "", 1f, 1f, 0f, 0, "", "", 0, "", "");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(null, ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), ui.briberia.BribeRiaListFragment.class));
        ViewerTest.bridge(webView).onPushPinActived("issue-slab-1001", "quality_issues", "", "", 12.5f, 40f, 0f, 0, "", "", 0, "", "");
        ViewerTest.drawerOpened(viewer);
        detailShowing(viewer, "Hairline crack near grid C4");
        RecyclerView rows = waitFor(() -> ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), ui.briberia.BribeRiaListFragment.class))
                .getView().findViewById(R.id.issueRecyclerView);
        waitFor(() -> rows.getChildCount() == 2 && ViewerTest.texts(rows).contains("Cracked slab on level 2") ? true : null);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ViewerTest.texts(rows.getChildAt(i)).contains("Missing handrail at stair B")) rows.getChildAt(i).performClick();
        }
        detailShowing(viewer, "Handrail not fitted on flight 3");

        // Back leaves the detail and Create opens a new field issue; the RFI pin tapped then opens
        // that RFI in the sidebar, not an RFI form with no RFI behind it (which ended the app).
        viewer.onBackPressed();
        View create = waitFor(() -> ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), app.issue.list.FieldIssuesFragment.class)
                .getView().findViewById(R.id.action_button));
        waitFor(() -> create.getVisibility() == View.VISIBLE ? true : null);
        create.performClick();
        waitFor(() -> {
            app.issue.edit.IssueStatusFragment form = ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), app.issue.edit.IssueStatusFragment.class);
            return form != null && form.getView() != null && create.getVisibility() == View.GONE ? true : null;
        });
        // What would end the app on a phone reaches the main thread's uncaught exception handler.
        java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            ViewerTest.bridge(webView).onPushPinActived("rfi-1-1001", "rfis", "", "", 80f, 20f, 0f, 0, "", "", 0, "", "");
            waitFor(() -> {
                androidx.fragment.app.Fragment detail = ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), dratevel.DrateVelFragment.class);
                return detail != null && detail.getView() != null && ViewerTest.texts(detail.getView()).contains("Stair handrail height") ? true : null;
            });
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        assertEquals("[]", uncaught.toString());
        assertEquals(null, ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), app.reviewer.ui.CreateRfiFragment.class));

        // A field issue pin tapped then opens that issue's detail, not a new field issue form.
        ViewerTest.bridge(webView).onPushPinActived("issue-slab-1001", "quality_issues", "", "", 12.5f, 40f, 0f, 0, "", "", 0, "", "");
        detailShowing(viewer, "Hairline crack near grid C4");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(null, ViewerTest.find(viewer.getSupportFragmentManager().getFragments(), app.issue.edit.IssueStatusFragment.class));
    }

    /** The server's field issue gets a pin on the document with this urn. */
    private void pinIssue(String id, String urn, double x) {
        com.google.gson.JsonObject issue = way.server.getStore().get("issues:issues-1001", id);
        issue.add("linkedDocuments", com.google.gson.JsonParser.parseString("[{\"type\":\"TwoDVectorPushpin\",\"urn\":\"" + urn
                + "\",\"createdAtVersion\":1,\"details\":{\"position\":{\"x\":" + x + ",\"y\":40,\"z\":0}}}]"));
        way.server.getStore().put("issues:issues-1001", id, issue);
    }

    /** Waits for the sidebar's field issue detail to show this text. */
    private static void detailShowing(ViewerActivity viewer, String text) {
        waitFor(() -> {
            app.issue.detail.CustomAttributeEditFragment panel = ViewerTest.find(viewer.getSupportFragmentManager().getFragments(),
                    app.issue.detail.CustomAttributeEditFragment.class);
            return panel != null && panel.getView() != null && ViewerTest.texts(panel.getView()).contains(text) ? true : null;
        });
    }

    /**
     * In a 3D model the user taps an object; its selection menu offers Properties, which
     * opens the sidebar panel with the object's name, categories and values, and a long press on a
     * value copies it. Another object shows its own, and one the page finds none for the empty
     * state.
     */
    @Test
    @Config(shadows = ScriptLogWebView.class)
    public void selectedObjectsPropertiesShowInTheSidebar() {
        ViewerActivity viewer = way.openInViewer("project files", "Harbour Tower Model.rvt", "Models");
        WebView webView = ViewerTest.webView(viewer);
        java.util.List<String> scripts = ((ScriptLogWebView) org.robolectric.shadow.api.Shadow.extract(webView)).scripts;
        // The page: the model's object tree is ready, and it sends the tree when asked.
        ViewerTest.bridge(webView).objectTreeCreated();
        waitFor(() -> scripts.contains("getInstanceTree(false)") ? true : null);
        ViewerTest.bridge(webView).instanceTree("{\"treeNodes\":{\"dbId\":1,\"name\":\"Model\",\"children\":[{\"dbId\":2,"
                + "\"name\":\"Walls\",\"children\":[{\"dbId\":4711,\"name\":\"Basic Wall\"},"
                + "{\"dbId\":4712,\"name\":\"Door\"},{\"dbId\":4713,\"name\":\"Opening\"}]}]}}");

        RecyclerView rows = openProperties(viewer, webView, 4711, "{\"Dimensions\":{\"properties\":{\"Width\":\"200 mm\"}}}");
        waitFor(() -> ViewerTest.rowWith(rows, "Basic Wall"));
        waitFor(() -> ViewerTest.rowWith(rows, "Dimensions"));
        View width = waitFor(() -> ViewerTest.rowWith(rows, "Width"));
        assertTrue(ViewerTest.texts(width), ViewerTest.texts(width).contains("[200 mm]"));
        // The viewer's toolbar beside the panel keeps to the tools the viewer offers here (no photo pin).
        android.view.Menu tools = ((androidx.appcompat.widget.Toolbar) viewer.findViewById(R.id.toolbar)).getMenu();
        assertTrue(tools.findItem(R.id.issue_menu_placement).isVisible() && !tools.findItem(R.id.photo_menu_placement).isVisible());
        width.performLongClick();
        android.content.ClipboardManager clipboard = viewer.getSystemService(android.content.ClipboardManager.class);
        assertEquals("Width\n200 mm", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Back closes the panel; the user goes on to the next objects.
        viewer.onBackPressed();

        RecyclerView none = openProperties(viewer, webView, 4713, null);
        waitFor(() -> BrowseDocumentsTest.findText(propertiesPanel(viewer), viewer.getString(R.string.empty_state_message)));
        assertTrue(!none.isShown());
        viewer.onBackPressed();

        RecyclerView doorRows = openProperties(viewer, webView, 4712, "{\"Constraints\":{\"properties\":{\"Level\":\"Level 1\"}}}");
        waitFor(() -> ViewerTest.rowWith(doorRows, "Door"));
        View level = waitFor(() -> ViewerTest.rowWith(doorRows, "Level"));
        assertTrue(ViewerTest.texts(level), ViewerTest.texts(level).contains("[Level 1]"));
        assertTrue(ViewerTest.texts(doorRows), ViewerTest.rowWith(doorRows, "Width") == null
                && BrowseDocumentsTest.findText(propertiesPanel(viewer), viewer.getString(R.string.empty_state_message)) == null);
    }

    /**
     * The user taps the object in the model (the page reports it selected and tapped) and picks
     * Properties from its menu; the page answers the app's request with the object's property
     * sections, or that it found none (null). Gives the list of the panel the drawer shows.
     */
    private RecyclerView openProperties(ViewerActivity viewer, WebView webView, long id, String sections) {
        ViewerTest.bridge(webView).onSelectionChanged(new long[]{id});
        ViewerTest.bridge(webView).onSingleTap(120, 200);
        View menu = waitFor(() -> {
            android.widget.PopupWindow popup = shadowOf(viewer.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && BrowseDocumentsTest.findText(popup.getContentView(), "Hide") != null
                    ? popup.getContentView() : null;
        });
        BrowseDocumentsTest.tap(menu, viewer.getString(R.string.label_next_page_button));
        BrowseDocumentsTest.tap(menu, viewer.getString(R.string.properties));
        java.util.List<String> scripts = ((ScriptLogWebView) org.robolectric.shadow.api.Shadow.extract(webView)).scripts;
        waitFor(() -> scripts.contains("getObjectProperties(" + id + ")") ? true : null);
        if (sections != null) {
            ViewerTest.bridge(webView).putProperties("properties", sections);
            ViewerTest.bridge(webView).onPropertyRetrievedSuccess();
        } else {
            ViewerTest.bridge(webView).onPropertyRetrievedFailOrEmptyProperties();
        }
        ViewerTest.drawerOpened(viewer);
        return propertiesPanel(viewer).findViewById(R.id.recycler_view);
    }

    private static View propertiesPanel(ViewerActivity viewer) {
        return waitFor(() -> {
            app.modelproperties.PropertiesFragment shown = ViewerTest.find(viewer.getSupportFragmentManager().getFragments(),
                    app.modelproperties.PropertiesFragment.class);
            return shown != null ? shown.getView() : null;
        });
    }

    /** The item at this place of a list, scrolled to. */
    static View itemAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    /** The item of a sideways list whose texts include text, scrolling along as the user would. */
    static View itemWith(RecyclerView list, String text) {
        View found = ViewerTest.rowWith(list, text);
        if (found == null) {
            list.scrollBy(list.canScrollHorizontally(1) ? Math.max(list.getWidth() / 2, 1) : -list.computeHorizontalScrollOffset(), 0);
        }
        return found;
    }

    /** Waits until the script the app last sent the viewer page is this one. */
    static void lastScript(WebView webView, String script) {
        waitFor(() -> script.equals(shadowOf(webView).getLastEvaluatedJavascript()) ? true : null);
    }
}
