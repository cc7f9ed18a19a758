package app.issues;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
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
        server = startApp(new StubServer());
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
        return waitFor(() -> {
            androidx.recyclerview.widget.RecyclerView list = main.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (shownTexts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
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

    /** Job 34: the drawer's field issues item lists the project's issues from the server. */
    @Test
    public void listShowsProjectIssues() {
        MainActivity main = openIssueList(server);
        String shown = shownTexts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1 Cracked slab on level 2"));
        assertTrue(shown, shown.contains("2 Missing handrail at stair B"));
    }

    /** Job 35: a query in the list's search box narrows the list to the matching issues. */
    @Test
    public void searchNarrowsList() {
        MainActivity main = openIssueList(server);
        androidx.appcompat.widget.SearchView search = main.findViewById(R.id.searchView);
        search.setQuery("handrail", false);
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Cracked slab on level 2") ? null : s;
        });
        assertTrue(shown, shown.contains("Missing handrail at stair B"));
    }

    /** Job 36: the list's filter, status sub-screen: unticking "open" leaves only the issues of other statuses. */
    @Test
    public void statusFilterNarrowsList() {
        new app.prefs.RemotePreferences(RuntimeEnvironment.getApplication())
                .setBoolean(app.settings2.FeatureFlag.FILTERS_ENABLED, true);
        MainActivity main = openIssueList(server);
        main.findViewById(R.id.createButton).performClick();
        rowWith(main, R.id.filterList, "Filter status").performClick();
        rowWith(main, R.id.recycler_view, "Issue filter open").performClick();
        main.onBackPressed();
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Cracked slab on level 2") ? null : s;
        });
        assertTrue(shown, shown.contains("Missing handrail at stair B"));
    }

    /** Job 37: tapping an issue opens its detail with the issue's fields. */
    @Test
    public void tapOpensIssueDetail() {
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Hairline crack near grid C4") ? s : null;
        });
        assertTrue(shown, shown.contains("Hairline crack near grid C4"));
        assertTrue(shown, shown.contains("[Cracked slab on level 2]"));
    }

    /** Job 38 (the form): the issue screen's "+" starts a new draft issue and opens the create form on it. */
    @Test
    public void addButtonOpensCreateFormOnNewDraft() {
        MainActivity main = openIssueList(server);
        app.issue.edit.IssueStatusFragment form = openCreateForm(main);
        String shown = waitFor(() -> {
            String s = shownTexts(form.getView());
            return s.contains("[Default text]") ? s : null;
        });
        assertTrue(shown, shown.contains("Sam Field"));
    }

    /** Job 38: the create form's save sends the new draft to the server, and the list then shows it numbered. */
    @Test
    public void savedDraftReachesServerAndList() {
        MainActivity main = openIssueList(server);
        app.issue.edit.IssueStatusFragment form = openCreateForm(main);
        waitFor(() -> shownTexts(form.getView()).contains("[Default text]") ? true : null);
        form.getView().findViewById(R.id.details_header_section).performClick();
        String created = waitFor(() -> {
            java.util.List<?> all = server.getStore().list("issues:issues-1001");
            return all.size() > 2 ? all.get(2).toString() : null;
        });
        assertTrue(created, created.contains("\"title\":\"Default text\""));
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("3 Default text") ? s : null;
        });
        assertTrue(shown, shown.contains("2 Missing handrail at stair B"));
    }

    /** Job 40: the detail's title row opens the title editor; the new title reaches the server and the list. */
    @Test
    public void editedTitleReachesServerAndList() {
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
    }

    /** Job 41: the detail's status spinner offers the permitted statuses; the one picked reaches the server. */
    @Test
    public void statusPickedInDetailReachesServer() {
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        View spinner = waitFor(() -> {
            View s = findView(main.getWindow().getDecorView(),
                    com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusSpinner.class);
            return s != null && shownTexts(s).contains("Issue filter open") ? s : null;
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

    /** Job 42: a comment typed in the issue's comment box and sent reaches the server. */
    @Test
    public void commentOnIssueReachesServer() {
        MainActivity main = openIssueList(server);
        tapRow(main, "Cracked slab on level 2");
        android.widget.EditText editor = waitFor(() -> {
            android.widget.EditText e = main.findViewById(R.id.editor_text);
            return e != null && e.isShown() ? e : null;
        });
        editor.setText("Please check the rebar cover");
        main.findViewById(R.id.editor_close_button).performClick();
        String comments = waitFor(() -> {
            java.util.List<?> all = server.getStore().list("issueComments:issues-1001");
            return all.isEmpty() ? null : all.toString();
        });
        assertTrue(comments, comments.contains("Please check the rebar cover"));
        assertTrue(comments, comments.contains("issue-slab-1001"));
    }

    /** Job 43: the detail's history tab lists the issue's activities from the server, here a title change. */
    @Test
    public void historyTabListsServerActivity() {
        new app.prefs.RemotePreferences(RuntimeEnvironment.getApplication())
                .setBoolean(app.settings2.FeatureFlag.RESTRICTED_ASSIGNEE_ISSUE_V2_ENABLED, true);
        MainActivity main = openIssueList(server);
        tapRow(main, "Missing handrail at stair B");
        waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("Handrail not fitted on flight 3") ? true : null);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        String shown = waitFor(() -> {
            String s = shownTexts(main.getWindow().getDecorView());
            return s.contains("Handrail missing \u2192 Missing handrail at stair B") ? s : null;
        });
        assertTrue(shown, shown.contains("[Tab history]"));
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
