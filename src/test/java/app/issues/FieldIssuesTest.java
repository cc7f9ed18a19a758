package app.issues;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.storage.ui.BrowseDocumentsTest;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Field issues: list, search, filter, detail, create, edit, status, comments, attachments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class FieldIssuesTest {

    private StubServer server;

    /** The collections the stand-in has listed: what the app has fetched. */
    private final java.util.Set<String> listed = java.util.concurrent.ConcurrentHashMap.newKeySet();

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer(new stubserver.Store() {
            @Override
            public synchronized java.util.List<com.google.gson.JsonObject> list(String collection) {
                listed.add(collection);
                return super.list(collection);
            }
        }));
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /** Signs in and opens the drawer's field issues item; answers once the list shows both seeded issues. */
    static MainActivity openIssueList(StubServer server) {
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_field_issues, 0);
        waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Cracked slab on level 2") && s.contains("Missing handrail at stair B") ? s : null;
        });
        return main;
    }

    /** Taps the list row whose text holds the title. */
    public static void tapRow(MainActivity main, String title) {
        rowWith(main, R.id.issueRecyclerView, title).performClick();
    }

    /** Waits for a row of the list with the given id whose text holds the given text. */
    static View rowWith(MainActivity main, int listId, String text) {
        return waitFor(() -> shownRow(main, listId, text));
    }

    /** The row of the list with the given id whose text holds the given text, or null. */
    static View shownRow(MainActivity main, int listId, String text) {
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the issue screen's "+" and answers the create form once it stands. */
    static app.issue.edit.IssueStatusFragment openCreateForm(MainActivity main) {
        main.findViewById(R.id.action_button).performClick();
        return waitFor(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                app.issue.edit.IssueStatusFragment found = findForm(f);
                if (found != null && found.getView() != null) {
                    return found;
                }
            }
            return null;
        });
    }

    /**
     * The drawer's field issues item lists the project's issues from the server, each row
     * with its status and its assignee's name.
     */
    @Test
    public void listShowsProjectIssues() {
        MainActivity main = openIssueList(server);
        String shown = shownTexts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1 Cracked slab on level 2"));
        assertTrue(shown, shown.contains("2 Missing handrail at stair B"));
        String slab = waitFor(() -> {
            String s = shownTexts(rowWith(main, R.id.issueRecyclerView, "Cracked slab on level 2"));
            return s.contains("Sam Field") ? s : null;
        });
        assertTrue(slab, slab.contains("[Open]") && !slab.contains("Assignee not found"));
        String handrail = shownTexts(rowWith(main, R.id.issueRecyclerView, "Missing handrail at stair B"));
        assertTrue(handrail, handrail.contains("[Reviewed]") && handrail.contains("Sam Field"));
    }

    /**
     * A query in the list's search box narrows the list to the matching issues; once the
     * queries are cleared, each row shows its own location and due date (the slab has neither).
     */
    @Test
    public void searchNarrowsList() {
        stubserver.Store store = server.getStore();
        com.google.gson.JsonObject slab = store.get("issues:issues-1001", "issue-slab-1001");
        slab.remove("locationDetails");
        store.put("issues:issues-1001", "issue-slab-1001", slab);
        com.google.gson.JsonObject handrail = store.get("issues:issues-1001", "issue-handrail-1001");
        handrail.addProperty("locationId", "lbs-level1-1001");
        handrail.addProperty("dueDate", "2030-12-19");
        store.put("issues:issues-1001", "issue-handrail-1001", handrail);
        MainActivity main = openIssueList(server);
        androidx.appcompat.widget.SearchView search = main.findViewById(R.id.searchView);
        search.setQuery("handrail", false);
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Cracked slab on level 2") ? null : s;
        });
        assertTrue(shown, shown.contains("Missing handrail at stair B"));
        search.setQuery("slab", false);
        waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Cracked slab on level 2") && !s.contains("Missing handrail at stair B") ? true : null;
        });
        search.setQuery("slabs", false);
        waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("Cracked slab on level 2") ? null : true);
        search.setQuery("", false);
        waitFor(() -> rowWith(main, R.id.issueRecyclerView, "Missing handrail at stair B"));
        String slabRow = shownTexts(rowWith(main, R.id.issueRecyclerView, "Cracked slab on level 2"));
        String handrailRow = shownTexts(rowWith(main, R.id.issueRecyclerView, "Missing handrail at stair B"));
        assertTrue(handrailRow, handrailRow.contains("Level 1") && handrailRow.contains("Dec 19"));
        assertFalse(slabRow, slabRow.contains("Level 1") || slabRow.contains("Dec 19"));
    }

    /**
     * The filter control the list shows opens the filter screen; each filter applied there
     * narrows the list to the issue it matches, and the list's reset brings both back. The slab has
     * a root cause, a location and an assignee; the handrail is of another type and unassigned.
     * The screen is a phone's height: the list's create button, shown to a user allowed to create
     * issues, leaves the smaller default screen too short for every filter row.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void filtersNarrowList() {
        stubserver.Store store = server.getStore();
        com.google.gson.JsonObject slab = store.get("issues:issues-1001", "issue-slab-1001");
        slab.addProperty("rootCauseId", "rc-workmanship-1001");
        slab.addProperty("locationId", "lbs-level1-1001");
        store.put("issues:issues-1001", "issue-slab-1001", slab);
        store.put("issueTypes:issues-1001", "type-safety-1001", stubserver.AreaHandler.obj("id", "type-safety-1001",
                "containerId", "issues-1001", "title", "Safety", "isActive", true, "orderIndex", 1,
                "subtypes", stubserver.AreaHandler.arr(stubserver.AreaHandler.obj("id", "subtype-hazard-1001",
                        "issueTypeId", "type-safety-1001", "title", "Hazard", "code", "HAZ", "isActive", true,
                        "orderIndex", 0, "containerId", "issues-1001"))));
        com.google.gson.JsonObject handrail = store.get("issues:issues-1001", "issue-handrail-1001");
        handrail.remove("assignedTo");
        handrail.addProperty("issueTypeId", "type-safety-1001");
        handrail.addProperty("issueSubtypeId", "subtype-hazard-1001");
        store.put("issues:issues-1001", "issue-handrail-1001", handrail);
        MainActivity main = openIssueList(server);

        applyFilter(main, "Missing handrail at stair B", "Status", "Open");
        applyFilter(main, "Missing handrail at stair B", "Type", "Hazard", "Done");
        applyFilter(main, "Cracked slab on level 2", "Location", "Level 1");
        applyFilter(main, "Cracked slab on level 2", "Assigned to", "Sam Field");
        // The root cause filter lists the categories once the app has fetched them.
        waitFor(() -> listed.contains("rootCauseCategories:issues-1001") ? true : null);
        applyFilter(main, "Cracked slab on level 2", "Root cause", "Workmanship", "Done");
    }

    /**
     * On a phone's screen the Created on filter shows its choices (the calendar stays
     * hidden, as the issue list's filter offers no range); the one tapped shows in the filter's row.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void createdOnChoicesShowOnPhone() {
        MainActivity main = openIssueList(server);
        tap(main.getWindow().getDecorView(), "Filter");
        rowWith(main, R.id.filterList, "Created on").performClick();
        tap(main.getWindow().getDecorView(), "Last 7 days");
        waitFor(() -> shownTexts(rowWith(main, R.id.filterList, "Created on")).contains("Last 7 days") ? true : null);
    }

    /**
     * The Created on filter's confirm, tapped before any choice, changes nothing; a choice
     * tapped then still shows in the filter's row.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void createdOnConfirmBeforeChoiceChangesNothing() {
        MainActivity main = openIssueList(server);
        tap(main.getWindow().getDecorView(), "Filter");
        rowWith(main, R.id.filterList, "Created on").performClick();
        waitFor(() -> BrowseDocumentsTest.findText(main.getWindow().getDecorView(), "Last 7 days"));
        BrowseDocumentsTest.tapMenuItem(main, R.id.menuConfirm);
        tap(main.getWindow().getDecorView(), "Last 7 days");
        waitFor(() -> shownTexts(rowWith(main, R.id.filterList, "Created on")).contains("Last 7 days") ? true : null);
    }

    /**
     * Taps the list's filter control, the filter and then each choice on the filter screen, and
     * leaves it; the list then shows only the issue titled kept. The list's reset shows both again.
     */
    static void applyFilter(MainActivity main, String kept, String filter, String... choices) {
        String other = kept.startsWith("Cracked") ? "Missing handrail at stair B" : "Cracked slab on level 2";
        tap(main.getWindow().getDecorView(), "Filter");
        app.filter.FilterFragment<?, ?> screen = waitFor(() -> {
            app.filter.FilterFragment<?, ?> shown = find(main.getSupportFragmentManager().getFragments(), app.filter.FilterFragment.class);
            return shown != null && shown.getView() != null && shown.getView().isShown() ? shown : null;
        });
        View row = rowWith(main, R.id.filterList, filter);
        String before = shownTexts(row);
        row.performClick();
        for (String choice : choices) {
            waitFor(() -> screen.getView() != null ? BrowseDocumentsTest.findText(screen.getView(), choice) : null);
            tap(screen.getView(), choice);
        }
        // The status and location lists stay open for more choices until Back closes them; the
        // other pickers close once their choice is applied. The choice is saved in the background
        // and shows in the filter's row once saved; the screen is left only then, as a user sees
        // it, since leaving the screen drops a save still under way.
        if (filter.equals("Status") || filter.equals("Location")) {
            main.onBackPressed();
        }
        waitFor(() -> {
            View now = shownRow(main, R.id.filterList, filter);
            return screen.getView() == null || !screen.getView().isShown()
                    || now != null && !shownTexts(now).equals(before) ? true : null;
        });
        for (int i = 0; i < 3 && screen.getView() != null && screen.getView().isShown(); i++) {
            main.onBackPressed();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains(kept) && !s.contains(other) ? s : null;
        });
        assertTrue(filter + ": " + shown, shown.contains(kept));
        tap(main.getWindow().getDecorView(), "Reset filters");
        waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains(kept) && s.contains(other) ? s : null;
        });
    }

    /** Taps the view showing the text (the nearest clickable view around it), once it shows. */
    static void tap(View root, String text) {
        View view = waitFor(() -> BrowseDocumentsTest.findText(root, text));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static <F extends androidx.fragment.app.Fragment> F find(java.util.List<androidx.fragment.app.Fragment> fragments, Class<F> type) {
        for (androidx.fragment.app.Fragment f : fragments) {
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

    /** Tapping an issue opens its detail with the issue's fields, its root cause among them. */
    @Test
    public void tapOpensIssueDetail() {
        giveSlabRootCause(server);
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Hairline crack near grid C4") ? s : null;
        });
        assertTrue(shown, shown.contains("Hairline crack near grid C4"));
        assertTrue(shown, shown.contains("[Cracked slab on level 2]"));
        String assignee = waitFor(() -> {
            View value = shownView(main.getWindow().getDecorView(), R.id.assignee_value);
            String s = value == null ? "" : shownTexts(value);
            return s.contains("Sam Field") || s.contains("Unknown assignee") ? s : null;
        });
        assertTrue(assignee, assignee.contains("[Sam Field (Stand-in Builders)]"));
        waitFor(() -> {
            View rootCause = shownView(main.getWindow().getDecorView(), R.id.field_issue_subtitle);
            return rootCause != null && shownTexts(rootCause).contains("Workmanship") ? true : null;
        });
        // The detail's bar tops the screen: no blank band above it.
        int[] at = new int[2];
        shownView(main.getWindow().getDecorView(), R.id.app_bar).getLocationInWindow(at);
        assertTrue("bar at " + at[1], at[1] == 0);
    }

    static void giveSlabRootCause(StubServer server) {
        com.google.gson.JsonObject slab = server.getStore().get("issues:issues-1001", "issue-slab-1001");
        slab.addProperty("rootCauseId", "rc-workmanship-1001");
        server.getStore().put("issues:issues-1001", "issue-slab-1001", slab);
    }

    /**
     * The issue screen's "+" starts a new draft issue and opens the create form
     * on it; its Type row lists the project's types. Back leaves the picker, then the form. Back in
     * a level of the location picker goes up a level.
     */
    @Test
    public void addButtonOpensCreateFormOnNewDraft() {
        MainActivity main = openIssueList(server);
        app.issue.edit.IssueStatusFragment form = openCreateForm(main);
        String shown = waitFor(() -> {
            String s = shownTexts(form.getView());
            return s.contains("[Quality > Defect]") ? s : null;
        });
        assertTrue(shown, shown.contains("Sam Field"));
        form.getView().findViewById(R.id.editButton).performClick();
        waitFor(() -> shownTexts(form.getView()).contains("[Quality] [Defect]") ? true : null);
        // Back closes the picker, then asks whether to discard the form; discarding closes it.
        main.onBackPressed();
        waitFor(() -> shownTexts(form.getView()).contains("[Select issue type]") ? null : true);
        // Back in a level of the location picker goes up to the level above; Back there closes it.
        form.getView().findViewById(R.id.removeButton).performClick();
        View tower = waitFor(() -> BrowseDocumentsTest.findText(form.getView(), "Harbour Tower"));
        while (tower.findViewById(R.id.right_icon) == null) {
            tower = (View) tower.getParent();
        }
        tower.findViewById(R.id.right_icon).performClick();
        waitFor(() -> shownTexts(form.getView()).contains("[Level 1]") ? true : null);
        main.onBackPressed();
        waitFor(() -> {
            String s = shownTexts(form.getView());
            return s.contains("[Harbour Tower]") && !s.contains("[Level 1]") ? true : null;
        });
        main.onBackPressed();
        waitFor(() -> shownTexts(form.getView()).contains("[Harbour Tower]") ? null : true);
        main.onBackPressed();
        androidx.appcompat.app.AlertDialog discard = waitFor(() ->
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertTrue(shownTexts(discard.getWindow().getDecorView()), discard.isShowing());
        discard.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> form.isAdded() ? null : true);
    }

    /**
     * A title is needed before the form saves; the typed title, description and location
     * and the root cause picked in its picker, which then closes, reach the server as such, and the
     * list then shows the new issue numbered under its title.
     */
    @Test
    public void savedDraftReachesServerAndList() {
        MainActivity main = openIssueList(server);
        app.issue.edit.IssueStatusFragment form = openCreateForm(main);
        waitFor(() -> shownTexts(form.getView()).contains("[Quality > Defect]") ? true : null);
        form.getView().findViewById(R.id.copyButton).performClick();
        tap(form.getView(), "Workmanship");
        waitFor(() -> shownTexts(form.getView()).contains("[Root cause] [Workmanship]") ? true : null);
        // The picker closes once its choice is made.
        waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("[Select root cause]") ? null : true);
        View save = form.getView().findViewById(R.id.details_header_section);
        fillIssueForm(form, "", "Rebar tie wire missing", "North face");
        assertFalse("saves without a title", save.isEnabled());
        fillIssueForm(form, "Loose rebar at column C5", "Rebar tie wire missing", "North face");
        assertTrue(save.isEnabled());
        save.performClick();
        String created = waitFor(() -> {
            java.util.List<?> all = server.getStore().list("issues:issues-1001");
            return all.size() > 2 ? all.get(2).toString() : null;
        });
        assertTrue(created, created.contains("\"title\":\"Loose rebar at column C5\"")
                && created.contains("\"description\":\"Rebar tie wire missing\"")
                && created.contains("\"locationDetails\":\"North face\"") && created.contains("rc-workmanship-1001"));
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("3 Loose rebar at column C5") ? s : null;
        });
        assertTrue(shown, shown.contains("2 Missing handrail at stair B"));
    }

    /**
     * A root cause category mapped both to the whole project and to the issue's type is
     * listed once in the create form's root cause picker.
     */
    @Test
    public void rootCausePickerListsCategoryOnce() {
        server.getStore().put("root-cause-categories-mappings:issues-1001", "rcm-type-1001",
                stubserver.AreaHandler.obj("id", "rcm-type-1001", "mappedItemId", "type-quality-1001",
                        "mappedItemType", "issueType", "rootCauseCategoryId", "rcc-1001"));
        MainActivity main = openIssueList(server);
        app.issue.edit.IssueStatusFragment form = openCreateForm(main);
        waitFor(() -> shownTexts(form.getView()).contains("[Quality > Defect]") ? true : null);
        form.getView().findViewById(R.id.copyButton).performClick();
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("[Workmanship]") ? s : null;
        });
        assertTrue(shown, shown.indexOf("[Workmanship]") == shown.lastIndexOf("[Workmanship]"));
    }

    /** Types the issue's title, description and location description into the create form's fields. */
    public static void fillIssueForm(app.issue.edit.IssueStatusFragment form, String title, String description, String location) {
        ((android.widget.EditText) form.getView().findViewById(R.id.title)).setText(title);
        ((android.widget.EditText) form.getView().findViewById(R.id.description)).setText(description);
        ((android.widget.EditText) form.getView().findViewById(R.id.location_edittext)).setText(location);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The detail's title row opens the title editor; the new title reaches the server and
     * the list. The assignee row opens the picker; the member picked reaches the server and shows
     * on the detail and the list's row. The owner row opens its picker; the member picked reaches the
     * server, the picker closes and the detail shows the new owner. The issue has a root cause. The
     * location chosen for it can then be chosen for the next issue too.
     */
    @Test
    public void editedTitleReachesServerAndList() {
        com.google.gson.JsonObject dana = server.getStore().get("projectUsers:p-1001", stubserver.Seed.USER_ID).deepCopy();
        dana.addProperty("id", "OX-DANA");
        dana.addProperty("oxygen_id", "OX-DANA");
        dana.addProperty("name", "Dana Reviewer");
        dana.addProperty("first_name", "Dana");
        dana.addProperty("last_name", "Reviewer");
        dana.addProperty("email", "dana.reviewer@example.test");
        server.getStore().put("projectUsers:p-1001", "OX-DANA", dana);
        giveSlabRootCause(server);
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("Hairline crack near grid C4") ? true : null);
        main.findViewById(R.id.detail_status_row).performClick();
        androidx.appcompat.app.AlertDialog editor = waitFor(() ->
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        ((android.widget.EditText) editor.findViewById(R.id.INPUT_FIELD)).setText("Cracked slab on level 2 east");
        editor.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String stored = waitFor(() -> {
            String s = server.getStore().list("issues:issues-1001").get(0).toString();
            return s.contains("\"title\":\"Cracked slab on level 2 east\"") ? s : null;
        });
        assertTrue(stored, stored.contains("issue-slab-1001"));
        waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("1 Cracked slab on level 2 east") ? true : null);
        // The accepted edit leaves the issue synced: its row no longer shows the not-synced mark.
        waitFor(() -> rowWith(main, R.id.issueRecyclerView, "Cracked slab on level 2 east")
                .findViewById(R.id.end_icon).isShown() ? null : true);

        waitFor(() -> shownView(main.getWindow().getDecorView(), R.id.assignee_row)).performClick();
        tap(main.getWindow().getDecorView(), "Dana Reviewer");
        String assigned = waitFor(() -> {
            String s = server.getStore().get("issues:issues-1001", "issue-slab-1001").toString();
            return s.contains("\"assignedTo\":\"OX-DANA\"") ? s : null;
        });
        assertTrue(assigned, assigned.contains("\"assignedToType\":\"user\""));
        waitFor(() -> {
            View value = shownView(main.getWindow().getDecorView(), R.id.assignee_value);
            return value != null && shownTexts(value).contains("[Dana Reviewer (Stand-in Builders)]") ? true : null;
        });
        waitFor(() -> shownTexts(rowWith(main, R.id.issueRecyclerView, "Cracked slab on level 2 east"))
                .contains("Dana Reviewer") ? true : null);

        waitFor(() -> shownView(main.getWindow().getDecorView(), R.id.owner_row)).performClick();
        app.owner.OwnerPickerFragment owners = waitFor(() -> find(main.getSupportFragmentManager().getFragments(),
                app.owner.OwnerPickerFragment.class));
        tap(waitFor(owners::getView), "Dana Reviewer");
        waitFor(() -> server.getStore().get("issues:issues-1001", "issue-slab-1001").toString()
                .contains("\"ownerId\":\"OX-DANA\"") ? true : null);
        waitFor(() -> owners.isAdded() ? null : true);
        waitFor(() -> shownTexts(shownView(main.getWindow().getDecorView(), R.id.field_issue_assignee))
                .contains("Dana Reviewer") ? true : null);

        // The location chosen for one issue can be chosen for the next one too.
        for (String[] issue : new String[][] {{"Cracked slab on level 2 east", "issue-slab-1001"},
                {"Missing handrail at stair B", "issue-handrail-1001"}}) {
            tapRow(main, issue[0]);
            // The detail shows this issue before its location row is tapped.
            waitFor(() -> {
                View title = shownView(main.getWindow().getDecorView(), R.id.detail_status_row);
                return title != null && shownTexts(title).contains(issue[0]) ? true : null;
            });
            waitFor(() -> shownView(main.getWindow().getDecorView(), R.id.field_issue_lbs_location_row)).performClick();
            View tower = waitFor(() -> {
                for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                    app.lbs.picker.LbsPickerFragment picker = BrowseDocumentsTest.findFragment(f, app.lbs.picker.LbsPickerFragment.class);
                    View found = picker == null ? null : BrowseDocumentsTest.findText(picker.getView(), "Harbour Tower");
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            });
            ((View) tower.getParent()).performClick();
            waitFor(() -> server.getStore().get("issues:issues-1001", issue[1]).toString()
                    .contains("lbs-root-1001") ? true : null);
            // The picker closes on the choice.
            waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("[Select a location]") ? null : true);
        }
    }

    /** The detail's status spinner offers the permitted statuses; the one picked reaches the server. */
    @Test
    public void statusPickedInDetailReachesServer() {
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        View spinner = waitFor(() -> {
            View s = findView(main.getWindow().getDecorView(),
                    com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusSpinner.class);
            return s != null && shownTexts(s).contains("Open") ? s : null;
        });
        spinner.performClick();
        android.widget.ListPopupWindow popup = org.robolectric.shadows.ShadowListPopupWindow.getLatestListPopupWindow();
        android.widget.ListAdapter statuses = popup.getListView().getAdapter();
        for (int i = 0; i < statuses.getCount(); i++) {
            if (((com.evrinex.bim.docs.ui.issues.common.status.spinner.IssueStatusItem<?>) statuses.getItem(i)).getStatus()
                    == com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus.CLOSED) {
                popup.performItemClick(i);
            }
        }
        String stored = waitFor(() -> {
            String s = server.getStore().get("issues:issues-1001", "issue-slab-1001").toString();
            return s.contains("\"status\":\"closed\"") ? s : null;
        });
        assertTrue(stored, stored.contains("closedBy"));
    }

    /** The first shown view with the id, or null. */
    static View shownView(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shownView(((android.view.ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View findView(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = findView(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A comment typed in the issue's comment box and sent reaches the server; its "@"
     * offers the project's members, and the one picked is sent as a mention, which the history
     * tab shows by name.
     */
    @Test
    public void commentOnIssueReachesServer() {
        com.google.gson.JsonObject priya = server.getStore().get("projectUsers:p-1001", stubserver.Seed.USER_ID).deepCopy();
        priya.addProperty("id", "OX-PRIYAMASON");
        priya.addProperty("oxygen_id", "OX-PRIYAMASON");
        priya.addProperty("name", "Priya Mason");
        priya.addProperty("first_name", "Priya");
        priya.addProperty("last_name", "Mason");
        priya.addProperty("email", "priya.mason@example.test");
        server.getStore().put("projectUsers:p-1001", "OX-PRIYAMASON", priya);
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        android.widget.EditText editor = waitFor(() -> {
            android.widget.EditText e = main.findViewById(R.id.editor_text);
            return e != null && e.isShown() ? e : null;
        });
        editor.requestFocus();
        editor.setText("Please check the rebar cover @");
        editor.setSelection(editor.length());
        waitFor(() -> mentionRow(main, "Priya Mason")).performClick();
        waitFor(() -> editor.getText().toString().equals("Please check the rebar cover @Priya Mason ") ? true : null);
        main.findViewById(R.id.editor_close_button).performClick();
        String comments = waitFor(() -> {
            java.util.List<?> all = server.getStore().list("issueComments:issues-1001");
            return all.isEmpty() ? null : all.toString();
        });
        assertTrue(comments, comments.contains("issue-slab-1001"));
        String body = ((com.google.gson.JsonObject) server.getStore().list("issueComments:issues-1001").get(0)).get("body").getAsString();
        assertTrue(body, body.startsWith("Please check the rebar cover @{") && body.contains("\"id\":\"OX-PRIYAMASON\""));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        String history = waitFor(() -> {
            String s = historyRows(main);
            return s.contains("Please check the rebar cover") ? s : null;
        });
        assertTrue(history, history.contains("[Please check the rebar cover @Priya Mason]"));
    }

    /** The row of the shown mention pop-up whose text is the name, scrolled to as the user would. */
    static View mentionRow(MainActivity main, String name) {
        for (View window : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(main.getWindowManager())).getViews()) {
            androidx.recyclerview.widget.RecyclerView list = window.isShown() ? window.findViewById(R.id.assignee_list) : null;
            for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                if (row != null && shownTexts(row.itemView).equals("[" + name + "] ")) {
                    return row.itemView;
                }
            }
        }
        return null;
    }

    /**
     * The detail's history tab lists the issue's activities from the server, here a title
     * change, each with its author's name; two comments and two documents added to the issue are
     * all listed there too.
     */
    @Test
    public void historyTabListsServerActivity() {
        MainActivity main = signIn(server);
        // The document picker opens on the root folder last shown on the Files page.
        waitFor(() -> BrowseDocumentsTest.findText(main.getWindow().getDecorView(), "a-101 ground floor plan.pdf"));
        ((NavigationView) mainScreen(main).getView().findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_project_field_issues, 0);
        tapRow(main, "Missing handrail at stair B");
        waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("Handrail not fitted on flight 3") ? true : null);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Handrail missing \u2192 Missing handrail at stair B") ? s : null;
        });
        assertTrue(shown, shown.contains("[History]"));

        for (String comment : new String[]{"Rail bracket delivered", "Rail fitted, please inspect"}) {
            int before = server.getStore().list("issueComments:issues-1001").size();
            android.widget.EditText editor = waitFor(() -> main.findViewById(R.id.editor_text));
            editor.setText(comment);
            main.findViewById(R.id.editor_close_button).performClick();
            waitFor(() -> server.getStore().list("issueComments:issues-1001").size() > before ? true : null);
        }
        for (String document : new String[]{"a-101 ground floor plan.pdf", "a-102 first floor plan.pdf"}) {
            int before = server.getStore().list("issueAttachments:issues-1001").size();
            View attach = waitFor(() -> main.<View>findViewById(R.id.editor_first_image));
            attach.performClick();
            tap(main.getWindow().getDecorView(), document);
            waitFor(() -> server.getStore().list("issueAttachments:issues-1001").size() > before ? true : null);
        }
        // Waits for all five rows: a row the list has not laid out again since its last change reads empty.
        String history = waitFor(() -> {
            String s = historyRows(main);
            return s.contains("Rail bracket delivered") && s.contains("Rail fitted, please inspect")
                    && s.contains("A-101 Ground Floor Plan.pdf") && s.contains("A-102 First Floor Plan.pdf")
                    && s.contains("Handrail missing \u2192 Missing handrail at stair B") ? s : null;
        });
        for (String row : history.trim().split("\n")) {
            assertTrue(history, row.contains("[Sam Field (Stand-in Builders)]"));
        }
    }

    /** The texts of the history tab's rows, each scrolled to as the user would, one row a line. */
    static String historyRows(MainActivity main) {
        issue.attachments.BaseIssueActivitiesFragment<?> history = find(main.getSupportFragmentManager().getFragments(),
                issue.attachments.BaseIssueActivitiesFragment.class);
        androidx.recyclerview.widget.RecyclerView list = history == null || history.getView() == null ? null
                : (androidx.recyclerview.widget.RecyclerView) findView(history.getView(), androidx.recyclerview.widget.RecyclerView.class);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            rows.append(row == null ? "" : shownTexts(row.itemView)).append('\n');
        }
        return rows.toString();
    }

    static app.issue.edit.IssueStatusFragment findForm(androidx.fragment.app.Fragment f) {
        if (f instanceof app.issue.edit.IssueStatusFragment) {
            return (app.issue.edit.IssueStatusFragment) f;
        }
        for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
            app.issue.edit.IssueStatusFragment found = findForm(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
