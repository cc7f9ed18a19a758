package app.checklist3;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.filesPager;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.checklist2.ChecklistListFragment;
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

/**
 * Checklists: the drawer's Checklists item opens the checklist host, whose list
 * shows the project's checklists synced from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class ChecklistsTest {

    private StubServer server;

    /** An item the server no longer finds to change (its fetches still list it). */
    private volatile String goneItem;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer(new stubserver.Store() {
            @Override
            public synchronized com.google.gson.JsonObject get(String collection, String id) {
                return id.equals(goneItem) ? null : super.get(collection, id);
            }
        }));
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /**
     * The main screen once the selected project's files page lists its folders (the page the app
     * shows after loading the projects, which would otherwise replace a screen opened earlier).
     */
    static MainNavigationFragment mainScreen(MainActivity main) {
        filesPager(main);
        return waitFor(() -> (MainNavigationFragment) rootOf(main).getChildFragmentManager()
                .findFragmentByTag(MainNavigationFragment.class.getName()));
    }

    /** Signs in, taps the drawer's Checklists item and waits for the checklist host's view. */
    static ChecklistFragment openChecklists(StubServer server) {
        MainNavigationFragment nav = mainScreen(signIn(server));
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_checklists, 0);
        return waitFor(() -> {
            Fragment f = nav.getChildFragmentManager().findFragmentByTag(ChecklistFragment.class.getName());
            return f != null && f.getView() != null ? (ChecklistFragment) f : null;
        });
    }

    /** Waits until the view shows the text, and gives what it shows then. */
    static String waitForText(Fragment fragment, String text) {
        return waitFor(() -> {
            String shown = shownTexts(fragment.getView());
            return shown.contains(text) ? shown : null;
        });
    }

    /**
     * The drawer's Checklists item lists the project's checklists (the list pane); with the
     * offline tabs on, the tabs page's bars open the drawer.
     */
    @Test
    public void drawerChecklistsListsTheProjectsChecklists() {
        ChecklistFragment host = openChecklists(server);
        Fragment list = waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.primary_container));
        assertTrue(list instanceof ChecklistListFragment);
        String shown = waitForText(list, "Level 1 slab inspection");
        assertTrue(shown, shown.contains("Harbour Tower"));
        // With the offline tabs on, the page opened again from the drawer shows them as first
        // shown (Available); their bars open the drawer, as the plain list's do.
        new app.prefs.RemotePreferences(RuntimeEnvironment.getApplication())
                .setBoolean(app.settings2.FeatureFlag.CHECKLIST_SELECTIVE_SYNC_ENABLED, true);
        MainNavigationFragment nav = (MainNavigationFragment) host.getParentFragment();
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_files, 0);
        waitFor(() -> host.isAdded() ? null : host);
        drawer.getMenu().performIdentifierAction(R.id.nav_checklists, 0);
        Fragment tabs = tabsOf(waitFor(() -> {
            Fragment f = nav.getChildFragmentManager().findFragmentByTag(ChecklistFragment.class.getName());
            return f != null && f.getView() != null ? (ChecklistFragment) f : null;
        }));
        tapNavigation(tabs.getView().findViewById(R.id.toolbar));
        androidx.drawerlayout.widget.DrawerLayout layout = nav.getView().findViewById(R.id.drawer_layout);
        assertTrue(waitFor(() -> {
            layout.computeScroll(); // a frame of the drawer's slide
            return layout.isDrawerOpen(androidx.core.view.GravityCompat.START) ? true : null;
        }));
    }

    /**
     * A checklist scheduled for a day still to come is listed with its date and the
     * date's icon, not as overdue.
     */
    @Test
    public void checklistScheduledAheadNotListedAsOverdue() {
        com.google.gson.JsonObject checklist = server.getStore().get("checklists:checklists-1001", "1");
        checklist.getAsJsonObject("attributes").addProperty("scheduledDate", "2030-12-19");
        server.getStore().put("checklists:checklists-1001", "1", checklist);
        ChecklistFragment host = openChecklists(server);
        Fragment list = waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.primary_container));
        waitForText(list, "Dec 19");
        assertTrue(rowWith(list, "Dec 19", R.id.statusIcon).isShown());
        assertTrue(!rowWith(list, "Dec 19", R.id.chevronIcon).isShown());
    }

    /**
     * "+" opens the template list; Done on the chosen template creates a checklist, the
     * project's second, numbered so on the server and in the list.
     */
    @Test
    public void createChecklistFromTemplate() {
        ChecklistFragment host = openChecklists(server);
        // The Create button shows once the project's permissions allow creating checklists.
        android.view.View create = waitFor(() -> host.getView().findViewById(R.id.action_button).isShown()
                ? host.getView().findViewById(R.id.action_button) : null);
        assertTrue(create.performClick());
        Fragment templates = waitFor(() -> {
            Fragment f = host.getChildFragmentManager().findFragmentById(R.id.modal_container);
            return f != null && f.getView() != null ? f : null;
        });
        waitForText(templates, "Pre-pour inspection");
        clickText(templates.getView(), "Pre-pour inspection");
        Fragment form = waitFor(() -> {
            Fragment f = templates.getChildFragmentManager().findFragmentByTag(milelio.ui.MileLioFragment.class.getName());
            return f != null && f.getView() != null ? f : null;
        });
        androidx.appcompat.widget.Toolbar toolbar = form.getView().findViewById(R.id.swipe_refresh_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.actionDone, 0));

        // The stand-in now holds a checklist made from template 1001, with the template's section.
        com.google.gson.JsonObject created = waitFor(() -> {
            for (com.google.gson.JsonObject c : server.getStore().list("checklists:checklists-1001")) {
                com.google.gson.JsonObject a = c.getAsJsonObject("attributes");
                if ("Pre-pour inspection".equals(a.get("title").getAsString()) && a.has("templateId")) {
                    return c;
                }
            }
            return null;
        });
        assertEquals(1001, created.getAsJsonObject("attributes").get("templateId").getAsInt());
        assertEquals(2, created.getAsJsonObject("attributes").get("instanceContainerId").getAsInt());
        assertEquals(1, created.getAsJsonObject("relationships").getAsJsonObject("sections")
                .getAsJsonArray("data").size());
        // The list shows it beside the seeded one, each with its number.
        String shown = waitForText(host, "#2 Pre-pour inspection");
        assertTrue(shown, shown.contains("#1 Level 1 slab inspection"));
    }

    /** Taps the seeded checklist in the list; gives its detail pane (overview and items tabs). */
    static Fragment openChecklistDetail(ChecklistFragment host) {
        Fragment list = waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.primary_container));
        waitForText(list, "Level 1 slab inspection");
        clickText(list.getView(), "#1 Level 1 slab inspection");
        Fragment detail = waitFor(() -> {
            Fragment f = host.getChildFragmentManager().findFragmentById(R.id.secondary_container);
            return f instanceof app.checklist.presenter.ChecklistDetailsFragment && f.getView() != null ? f : null;
        });
        return detail;
    }

    /**
     * Opens the seeded checklist from the list (its detail pane, overview and items tabs) and
     * gives its items tab once the tab lists the item the server sent with it.
     */
    static app.checklist.ui.ChecklistFragment openChecklistItems(ChecklistFragment host) {
        Fragment detail = openChecklistDetail(host);
        String shown = waitForText(detail, "Level 1 slab inspection");
        assertTrue(shown, shown.contains("Overview"));
        assertTrue(((android.view.View) findText(detail.getView(), "Items").getParent()).performClick());
        app.checklist.ui.ChecklistFragment items = waitFor(() -> {
            for (Fragment f : detail.getChildFragmentManager().getFragments()) {
                if (f instanceof app.checklist.ui.ChecklistFragment && f.getView() != null) {
                    return (app.checklist.ui.ChecklistFragment) f;
                }
            }
            return null;
        });
        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() >= 2 ? rows : null);
        rows.scrollToPosition(1);
        waitForText(items, "Formwork clean and oiled");
        return items;
    }

    /**
     * A checklist tapped in the list opens with the section and item the server sent;
     * answering the item (Pass) marks it chosen on the row, counts it on the section and sends the
     * answer to the server; the item's note, written and then edited again, reaches the server and
     * shows on the item.
     */
    @Test
    public void answerChecklistItem() {
        app.checklist.ui.ChecklistFragment items = openChecklistItems(openChecklists(server));
        String shown = waitForText(items, "0 of 1 completed");
        assertTrue(shown, shown.contains("0. Formwork"));
        items.getView().findViewById(R.id.positive_button).performClick();

        waitForText(items, "1 of 1 completed");
        // The row shows Pass as the chosen answer.
        waitFor(() -> items.getView().findViewById(R.id.positive_button).isSelected() ? items : null);
        com.google.gson.JsonObject item = waitFor(() -> {
            for (com.google.gson.JsonObject i : server.getStore().list("checklistItems:checklists-1001")) {
                if (i.getAsJsonObject("attributes").has("answer")) {
                    return i;
                }
            }
            return null;
        });
        assertEquals("Formwork clean and oiled", item.getAsJsonObject("attributes").get("title").getAsString());
        assertEquals("true", item.getAsJsonObject("attributes").get("answer").getAsString());

        // The item's note is written, then edited a second time in its editor, which shows the note.
        MainActivity main = (MainActivity) items.requireActivity();
        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        String previous = "";
        for (String note : new String[]{"Oil checked", "Oil checked twice"}) {
            waitFor(() -> rows.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.note_button).performClick();
            app.ui.edit.BaseEditFragment editor = waitFor(() -> app.photos.PhotosTest.findInActivity(main, app.ui.edit.BaseEditFragment.class));
            android.widget.EditText input = editor.getView().findViewById(R.id.editText);
            assertEquals(previous, input.getText().toString());
            input.setText(note);
            tapNavigation(editor.getView().findViewById(R.id.toolbar));
            waitFor(() -> app.photos.PhotosTest.findInActivity(main, app.ui.edit.BaseEditFragment.class) == null ? main : null);
            waitFor(() -> server.getStore().list("checklistItems:checklists-1001").toString().contains("\"" + note + "\"") ? main : null);
            waitForText(items, note);
            previous = note;
        }
    }

    /** Taps the toolbar's navigation button. */
    static void tapNavigation(androidx.appcompat.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Answering the first item starts the checklist (in progress on the server); the
     * section's complete button then completes the section on the server.
     */
    @Test
    public void startAndCompleteChecklistSection() {
        ChecklistFragment host = openChecklists(server);
        app.checklist.ui.ChecklistFragment items = openChecklistItems(host);
        items.getView().findViewById(R.id.positive_button).performClick();
        waitFor(() -> {
            com.google.gson.JsonObject a = server.getStore().list("checklists:checklists-1001").get(0)
                    .getAsJsonObject("attributes");
            return a.getAsJsonObject("status").get("id").getAsInt() == 1 ? a : null;
        });

        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        rows.scrollToPosition(0);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0));
        android.view.View complete = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.complete_button);
        assertTrue(complete.isEnabled() && complete.performClick());
        com.google.gson.JsonObject section = waitFor(() -> {
            com.google.gson.JsonObject a = server.getStore().list("checklistSections:checklists-1001").get(0)
                    .getAsJsonObject("attributes");
            return "Completed".equals(a.get("status").getAsString()) ? a : null;
        });
        assertEquals("Formwork", section.get("title").getAsString());
    }

    /**
     * With section assignment allowed, the expanded section's assignee row shows the checklist's
     * assignee, whom the section inherits.
     */
    @Test
    public void sectionAssigneeRowShowsChecklistAssignee() {
        com.google.gson.JsonObject checklist = server.getStore().get("checklists:checklists-1001", "1");
        checklist.getAsJsonObject("attributes").addProperty("allowSectionAssignee", true);
        checklist.getAsJsonObject("attributes").add("assignees", com.google.gson.JsonParser.parseString(
                "[{\"assigneeId\":\"" + stubserver.Seed.USER_ID + "\",\"name\":\"Sam Field\"}]"));
        server.getStore().put("checklists:checklists-1001", "1", checklist);
        Fragment detail = openChecklistDetail(openChecklists(server));
        waitForText(detail, "Level 1 slab inspection");
        assertTrue(((android.view.View) findText(detail.getView(), "Items").getParent()).performClick());
        Fragment items = waitFor(() -> {
            for (Fragment f : detail.getChildFragmentManager().getFragments()) {
                if (f instanceof app.checklist.ui.ChecklistFragment && f.getView() != null) {
                    return f;
                }
            }
            return null;
        });
        waitForText(items, "Sam Field");
    }

    /**
     * The overview's scheduled-date row opens the date picker over the
     * detail; the picked day is sent to the server and the picker closes.
     */
    @Test
    public void scheduledDatePickedOnOverview() {
        ChecklistFragment host = openChecklists(server);
        Fragment detail = openChecklistDetail(host);
        waitForText(detail, "Not started");
        assertTrue(detail.getView().findViewById(R.id.form_status_layout).performClick());
        app.ui.picker.PickerFragment picker = waitFor(() -> {
            Fragment f = detail.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
            return f instanceof app.ui.picker.PickerFragment && f.getView() != null ? (app.ui.picker.PickerFragment) f : null;
        });
        com.prolificinteractive.materialcalendarview.CalendarDay today =
                com.prolificinteractive.materialcalendarview.CalendarDay.today();
        picker.onDateSelected(picker.getView().findViewById(R.id.calendar), today, true);

        String date = waitFor(() -> {
            com.google.gson.JsonObject a = server.getStore().list("checklists:checklists-1001").get(0)
                    .getAsJsonObject("attributes");
            return a.has("scheduledDate") ? a.get("scheduledDate").getAsString() : null;
        });
        assertTrue(date, date.startsWith(String.format("%04d-%02d-%02d",
                today.getYear(), today.getMonth() + 1, today.getDay())));
        waitFor(() -> detail.getChildFragmentManager().findFragmentById(R.id.fragmentContainer) == null ? detail : null);
    }

    /**
     * The overview's edit-title menu item opens the title dialog; an emptied title
     * shows the required-title error there, and the title typed then reaches the server and the
     * detail's toolbar shows it.
     */
    @Test
    public void titleEditedFromOverviewMenu() {
        Fragment detail = openSyncedChecklistDetail(openChecklists(server), server, "instructions",
                "Check the formwork before the pour", "Check the formwork before the pour");
        androidx.appcompat.widget.Toolbar toolbar = detail.getView().findViewById(R.id.toolbar);
        android.view.MenuItem edit = waitFor(() -> {
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                android.view.MenuItem item = toolbar.getMenu().getItem(i);
                if (item.isVisible() && "Edit title".contentEquals(item.getTitle())) {
                    return item;
                }
            }
            return null;
        });
        toolbar.getMenu().performIdentifierAction(edit.getItemId(), 0);
        app.dialog.ConfirmDialogFragment dialog = waitFor(() -> dialogOf(detail.getChildFragmentManager(),
                app.dialog.ConfirmDialogFragment.class));
        androidx.appcompat.app.AlertDialog titleDialog = (androidx.appcompat.app.AlertDialog) dialog.getDialog();
        ((android.widget.EditText) titleDialog.findViewById(R.id.titleEditText)).setText("");
        titleDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String error = waitFor(() -> {
            String shown = shownTexts(titleDialog.getWindow().getDecorView());
            return shown.contains("Title is") ? shown : null;
        });
        assertTrue(error, error.contains("[Title is required]") && !error.contains("Title is too long"));
        ((android.widget.EditText) titleDialog.findViewById(R.id.titleEditText)).setText("Level 1 slab re-inspection");
        titleDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Level 1 slab re-inspection".equals(checklistAttribute("title")) ? dialog : null);
        waitFor(() -> String.valueOf(toolbar.getTitle()).contains("Level 1 slab re-inspection") ? toolbar : null);
    }

    /**
     * The checklist's location on the server, the project's root, shows on the
     * overview by its name. The location row opens the location picker, filled from the server's
     * location tree with two locations added there under the root (a level and a room on it); a
     * leaf (Level 1) can't be picked, the new level can, which reaches the server, and the overview
     * shows its path.
     */
    @Test
    public void locationPickedOnOverview() {
        server.getStore().put("lbsNodes:lbs-1001", "lbs-level2-1001", com.google.gson.JsonParser.parseString(
                "{id:'lbs-level2-1001',parentId:'lbs-root-1001',name:'Level 2',type:'Area',order:2}").getAsJsonObject());
        server.getStore().put("lbsNodes:lbs-1001", "lbs-room-1001", com.google.gson.JsonParser.parseString(
                "{id:'lbs-room-1001',parentId:'lbs-level2-1001',name:'Room 201',type:'Area',order:1}").getAsJsonObject());
        ChecklistFragment host = openChecklists(server);
        openSyncedChecklistDetail(host, server, "location", "lbs-root-1001", "Harbour Tower");
        assertEquals("Harbour Tower", shownLocation(host));

        Fragment picker = openLocationPicker(host);
        rowWith(picker, "Harbour Tower", R.id.right_icon).performClick();
        waitFor(() -> findText(picker.getView(), "Level 2"));
        assertTrue(!rowWith(picker, "Level 1", R.id.left_icon).isEnabled()
                && rowWith(picker, "Level 2", R.id.left_icon).isEnabled());
        clickText(picker.getView(), "Level 1");
        clickText(picker.getView(), "Level 2");
        waitFor(() -> "lbs-level2-1001".equals(checklistAttribute("location")) ? picker : null);
        waitFor(() -> "Level 2".equals(shownLocation(host)) ? host : null);
    }

    /**
     * Opens the seeded checklist once the list has synced it and the server's copy has changed
     * since (the attribute set to the value), and waits for the detail to show the change: the
     * detail's own sync of the checklist is then over (a sync answered after an edit made here
     * would put the server's older copy back on the screen).
     */
    static Fragment openSyncedChecklistDetail(ChecklistFragment host, StubServer server, String attribute,
                                              String value, String shown) {
        waitForText(waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.primary_container)),
                "Level 1 slab inspection");
        com.google.gson.JsonObject checklist = server.getStore().get("checklists:checklists-1001", "1");
        checklist.getAsJsonObject("attributes").addProperty(attribute, value);
        server.getStore().put("checklists:checklists-1001", "1", checklist);
        Fragment detail = openChecklistDetail(host);
        waitForText(detail, shown);
        return detail;
    }

    /** Taps the location row of the checklist's overview; gives the location picker it opens. */
    static Fragment openLocationPicker(ChecklistFragment host) {
        Fragment detail = host.getChildFragmentManager().findFragmentById(R.id.secondary_container);
        assertTrue(detail.getView().findViewById(R.id.form_value_layout).performClick());
        return waitFor(() -> {
            Fragment f = detail.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
            return f instanceof app.lbs.browse.LbsBrowseFragment && f.getView() != null ? f : null;
        });
    }

    /** The location the checklist's overview shows (in the detail pane as it stands). */
    static String shownLocation(ChecklistFragment host) {
        Fragment detail = host.getChildFragmentManager().findFragmentById(R.id.secondary_container);
        android.view.View text = detail == null || detail.getView() == null ? null
                : detail.getView().findViewById(R.id.form_value_text);
        return text != null && text.isShown() ? ((android.widget.TextView) text).getText().toString() : null;
    }

    /** The seeded checklist's attribute on the server, as text (null while it has none). */
    String checklistAttribute(String name) {
        com.google.gson.JsonElement value = server.getStore().list("checklists:checklists-1001").get(0)
                .getAsJsonObject("attributes").get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /**
     * The list's search box narrows the list to the checklists whose title
     * matches, and shows the seeded one again for a matching query.
     */
    @Test
    public void searchNarrowsChecklistList() {
        ChecklistFragment host = openChecklists(server);
        Fragment list = waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.primary_container));
        waitForText(list, "Level 1 slab inspection");
        androidx.appcompat.widget.SearchView search = list.getView().findViewById(R.id.searchView);
        search.setIconified(false);
        search.setQuery("formwork", false);
        waitFor(() -> shownTexts(list.getView()).contains("Level 1 slab inspection") ? null : list);
        search.setQuery("slab", false);
        String shown = waitForText(list, "Level 1 slab inspection");
        assertTrue(shown, shown.contains("#1 Level 1 slab inspection"));
    }

    /**
     * With filters on, the list's filter button opens the filter screen; the
     * signatures filter opens its list; the status filter with "not started" unticked, stored on
     * leaving, lists only the other checklist.
     */
    @Test
    public void statusFilterNarrowsChecklistList() {
        com.google.gson.JsonObject started = server.getStore().list("checklists:checklists-1001").get(0).deepCopy();
        started.addProperty("id", "checklist-wall");
        started.getAsJsonObject("attributes").addProperty("title", "Level 2 wall inspection");
        started.getAsJsonObject("attributes").getAsJsonObject("status").addProperty("id", 1);
        server.getStore().put("checklists:checklists-1001", "checklist-wall", started);
        ChecklistFragment host = openChecklists(server);
        Fragment list = waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.primary_container));
        waitForText(list, "Level 2 wall inspection");
        list.getView().findViewById(R.id.filterButton).performClick();
        Fragment filters = waitFor(() -> {
            Fragment f = host.getChildFragmentManager().findFragmentById(R.id.modal_container);
            f = f == null ? null : f.getChildFragmentManager().findFragmentById(R.id.filterListContainer);
            return f instanceof checklist.filter.ChecklistFilterFragment && f.getView() != null ? f : null;
        });
        waitFor(() -> findText(filters.getView(), "Status"));
        // The signatures filter opens its list; Back returns to the filters.
        clickText(filters.getView(), "Signatures");
        waitFor(() -> findText(filters.getView(), "Signed"));
        host.requireActivity().onBackPressed();
        waitFor(() -> findText(filters.getView(), "Signed") == null ? filters : null);
        clickText(filters.getView(), "Status");
        Fragment status = waitFor(() -> {
            for (Fragment f : filters.getChildFragmentManager().getFragments()) {
                if (f instanceof app.checklist.status.ChecklistStatusFragment && f.getView() != null) {
                    return f;
                }
            }
            return null;
        });
        waitFor(() -> findText(status.getView(), "Not started") != null
                && ((android.widget.CheckBox) rowWith(status, "Not started", R.id.checkBox)).isChecked() ? status : null);
        clickText(status.getView(), "Not started");
        waitFor(() -> ((android.widget.CheckBox) rowWith(status, "Not started", R.id.checkBox)).isChecked() ? null : status);
        host.requireActivity().onBackPressed();
        String shown = waitFor(() -> {
            String texts = shownTexts(list.getView());
            return texts.contains("Level 1 slab inspection") ? null : texts;
        });
        assertTrue(shown, shown.contains("Level 2 wall inspection"));
    }

    /**
     * With selective sync on, a checklist's download icon in the Available tab downloads
     * it; the app stores it as downloaded, and the Downloaded tab lists it with the downloaded mark.
     */
    @Test
    public void downloadChecklistForOffline() {
        Fragment tabs = openChecklistTabs(server);
        Fragment available = waitFor(() -> tabWithText(tabs, false, "Level 1 slab inspection"));
        rowWith(available, "#1 Level 1 slab inspection", R.id.iconView).performClick();
        waitFor(() -> shownTexts(available.getView()).contains("Level 1 slab inspection") ? null : available);
        ((androidx.viewpager.widget.ViewPager) tabs.getView().findViewById(R.id.view_pager)).setCurrentItem(0);
        Fragment downloaded = waitFor(() -> tabWithText(tabs, true, "Level 1 slab inspection"));
        assertTrue(rowWith(downloaded, "#1 Level 1 slab inspection", R.id.actionIcon).isShown());
    }

    /**
     * With selective sync on, opens the checklist host and closes its onboarding intro with the
     * intro's Dismiss; gives its list tabs.
     */
    static Fragment openChecklistTabs(StubServer server) {
        new app.prefs.RemotePreferences(RuntimeEnvironment.getApplication())
                .setBoolean(app.settings2.FeatureFlag.CHECKLIST_SELECTIVE_SYNC_ENABLED, true);
        return tabsOf(openChecklists(server));
    }

    /** Closes the checklist host's onboarding intro with the intro's Dismiss; gives its list tabs. */
    static Fragment tabsOf(ChecklistFragment host) {
        androidx.fragment.app.FragmentManager fm = host.requireActivity().getSupportFragmentManager();
        clickText(waitFor(() -> dialogOf(fm, onboarding.OnboardingIntroDialog.class)).getDialog()
                .getWindow().getDecorView(), "Dismiss");
        waitFor(() -> dialogOf(fm, onboarding.OnboardingIntroDialog.class) == null ? fm : null);
        return waitFor(() -> {
            Fragment f = host.getChildFragmentManager().findFragmentById(R.id.primary_container);
            return f instanceof app.checklist2.ChecklistTabsFragment && f.getView() != null ? f : null;
        });
    }

    /** The Downloaded (canEdit) or Available tab's list once it shows the text. */
    static Fragment tabWithText(Fragment tabs, boolean downloaded, String text) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (((ChecklistListFragment) f).isCanEdit() == downloaded && f.getView() != null
                    && shownTexts(f.getView()).contains(text)) {
                return f;
            }
        }
        return null;
    }

    /** The view of the given id in the list row that shows the text, scrolling the list to it. */
    static android.view.View rowWith(Fragment list, String text, int id) {
        androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        int[] next = {0};
        android.view.View row = waitFor(() -> {
            android.view.View found = findText(list.getView(), text);
            if (found == null && rows != null) {
                rows.scrollToPosition(next[0]++ % rows.getAdapter().getItemCount());
            }
            return found;
        });
        while (row.findViewById(id) == null) {
            row = (android.view.View) row.getParent();
        }
        return row.findViewById(id);
    }

    /**
     * The onboarding dialogs: with checklist selective sync on, the checklist host opens the
     * intro dialog; its button opens the paged onboarding, whose Next moves to the second page.
     */
    @Test
    public void checklistsShowOnboardingIntroThenPages() {
        new app.prefs.RemotePreferences(RuntimeEnvironment.getApplication())
                .setBoolean(app.settings2.FeatureFlag.CHECKLIST_SELECTIVE_SYNC_ENABLED, true);
        ChecklistFragment host = openChecklists(server);
        androidx.fragment.app.FragmentManager fm = host.requireActivity().getSupportFragmentManager();
        onboarding.OnboardingIntroDialog intro = waitFor(() -> dialogOf(fm, onboarding.OnboardingIntroDialog.class));
        assertTrue(intro.getDialog().isShowing());
        String introShown = shownTexts(intro.getDialog().getWindow().getDecorView());
        assertTrue(introShown, introShown.contains("[Show pages]") && introShown.contains("[Dismiss]"));
        intro.getDialog().findViewById(R.id.showPagesButton).performClick();

        onboarding.OnboardingPagesDialog pages = waitFor(() -> dialogOf(fm, onboarding.OnboardingPagesDialog.class));
        android.view.View pager = pages.getDialog().findViewById(R.id.viewPager);
        waitFor(() -> shownTexts(pager).contains("Your project files, anywhere") ? pager : null);
        assertTrue(dialogOf(fm, onboarding.OnboardingIntroDialog.class) == null);
        clickText(pager, "Next");
        String shown = waitFor(() -> {
            String texts = shownTexts(pager);
            return texts.contains("Mark up and track issues") ? texts : null;
        });
        assertTrue(shown, shown.contains("Back"));
    }

    /**
     * With selective sync on, the list tabs' "Select" menu item opens the
     * checklist selection screen (the action-mode checklist fragment) in the host's modal pane; the
     * Downloaded tab's Select all opens it on the downloaded checklists, whose box ticks them all,
     * with Remove from device.
     */
    @Test
    public void selectMenuOpensChecklistSelection() {
        Fragment tabs = openChecklistTabs(server);
        Fragment menuSelect = openSelection(tabs);
        String shown = waitForText(menuSelect, "0 selected");
        assertTrue(shown, shown.contains("Harbour Tower"));
        tabs.requireActivity().onBackPressed();
        Fragment available = waitFor(() -> menuSelect.isAdded() ? null : tabWithText(tabs, false, "Level 1 slab inspection"));
        rowWith(available, "#1 Level 1 slab inspection", R.id.iconView).performClick();
        ((androidx.viewpager.widget.ViewPager) tabs.getView().findViewById(R.id.view_pager)).setCurrentItem(0);
        Fragment downloaded = waitFor(() -> tabWithText(tabs, true, "Level 1 slab inspection"));
        assertTrue(downloaded.getView().findViewById(R.id.selectAllButton).isShown());
        downloaded.getView().findViewById(R.id.selectAllButton).performClick();
        Fragment select = waitFor(() -> {
            Fragment f = tabs.getParentFragment().getChildFragmentManager().findFragmentById(R.id.modal_container);
            return f != menuSelect && f instanceof app.checklist2.ChecklistFragment && f.getView() != null ? f : null;
        });
        waitForText(select, "Level 1 slab inspection");
        select.getView().findViewById(R.id.selectAllCheckBox).performClick();
        waitForText(select, "1 selected");
        androidx.appcompat.widget.Toolbar bar = select.getView().findViewById(R.id.subtitle_toolbar);
        assertTrue(bar.getMenu().findItem(R.id.checklist_remove_from_device).isVisible());
        // The bar's ⋮, tapped where it shows, offers Remove checklists: choosing it closes the selection on the Available tab.
        java.util.ArrayList<android.view.View> more = new java.util.ArrayList<>();
        bar.findViewsWithText(more, "More options", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(more.get(0).isShown() && more.get(0).performClick());
        android.widget.ListView items = waitFor(() -> app.storage.ui.BrowseDocumentsTest.findView(org.robolectric.Shadows
                .shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class));
        android.view.View remove = waitFor(() -> findText(items, "Remove checklists"));
        items.performItemClick(remove, items.getPositionForView(remove), 0);
        androidx.viewpager.widget.ViewPager pager = tabs.getView().findViewById(R.id.view_pager);
        waitFor(() -> !select.isAdded() && pager.getCurrentItem() == 1 ? pager : null);
        // Back on the Downloaded tab, tapped, the removed checklist is no longer listed.
        assertTrue(((android.view.View) findTextContaining(tabs.getView(), "Downloaded (").getParent()).performClick());
        waitFor(() -> pager.getCurrentItem() == 0 && findText(tabs.getView(), "Downloaded (0)") != null
                && !shownTexts(downloaded.getView()).contains("Level 1 slab inspection") ? pager : null);
    }

    /** The selection screen the list tabs' "Select" menu item opens. */
    static Fragment openSelection(Fragment tabs) {
        androidx.appcompat.widget.Toolbar toolbar = tabs.getView().findViewById(R.id.toolbar);
        assertTrue(tabs.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.checklist_select)));
        return waitFor(() -> {
            Fragment f = tabs.getParentFragment().getChildFragmentManager().findFragmentById(R.id.modal_container);
            return f instanceof app.checklist2.ChecklistFragment && f.getView() != null ? f : null;
        });
    }

    /**
     * In the selection screen, Download with nothing ticked downloads
     * nothing (the screen says so and stays); with two checklists ticked, it downloads both: the
     * Downloaded tab lists each with the downloaded mark.
     */
    @Test
    public void selectedChecklistDownloaded() {
        com.google.gson.JsonObject wall = server.getStore().list("checklists:checklists-1001").get(0).deepCopy();
        wall.addProperty("id", "2");
        wall.getAsJsonObject("attributes").addProperty("title", "Level 2 wall inspection");
        wall.getAsJsonObject("attributes").addProperty("instanceContainerId", 2);
        server.getStore().put("checklists:checklists-1001", "2", wall);
        Fragment tabs = openChecklistTabs(server);
        Fragment select = openSelection(tabs);
        waitForText(select, "Level 2 wall inspection");
        androidx.appcompat.widget.Toolbar bar = select.getView().findViewById(R.id.subtitle_toolbar);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.checklist_download, 0));
        // Nothing ticked: the download is refused with the code's message, and the screen stays.
        assertEquals(select.getString(app.res.StringIds.sync_in_progress_message),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(select.isAdded());
        rowWith(select, "#1 Level 1 slab inspection", R.id.checkBox).performClick();
        rowWith(select, "#2 Level 2 wall inspection", R.id.checkBox).performClick();
        waitForText(select, "2 selected");
        assertTrue(bar.getMenu().performIdentifierAction(R.id.checklist_download, 0));
        Fragment downloaded = waitFor(() -> {
            Fragment f = tabWithText(tabs, true, "Level 1 slab inspection");
            return f != null && shownTexts(f.getView()).contains("Level 2 wall inspection") ? f : null;
        });
        assertTrue(rowWith(downloaded, "#1 Level 1 slab inspection", R.id.actionIcon).isShown());
        assertTrue(rowWith(downloaded, "#2 Level 2 wall inspection", R.id.actionIcon).isShown());
    }

    /**
     * Once its section is complete, the checklist's signature line opens the signature
     * pad over the host; the drawn signature (SVG) is sent to the server and the pad closes.
     */
    @Test
    public void signChecklist() {
        com.google.gson.JsonObject checklist = server.getStore().list("checklists:checklists-1001").get(0);
        String id = checklist.get("id").getAsString();
        checklist.add("meta", com.google.gson.JsonParser.parseString("{totalRequiredSignatures:1}"));
        server.getStore().put("checklists:checklists-1001", id, checklist);
        server.getStore().put("checklistSignatures:checklists-1001", "sig-1", com.google.gson.JsonParser.parseString(
                "{id:'sig-1',type:'instance_signatures',attributes:{instanceId:'" + id + "',index:0,displayIndex:1,"
                + "isRequired:true,requiredName:'Site manager',isSigned:false,permittedActions:['canEdit']}}")
                .getAsJsonObject());
        ChecklistFragment host = openChecklists(server);
        app.checklist.ui.ChecklistFragment items = openChecklistItems(host);
        items.getView().findViewById(R.id.positive_button).performClick();
        waitFor(() -> server.getStore().list("checklists:checklists-1001").get(0).getAsJsonObject("attributes")
                .getAsJsonObject("status").get("id").getAsInt() == 1 ? items : null);
        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        rows.scrollToPosition(0);
        android.view.View complete = waitFor(() -> rows.findViewHolderForAdapterPosition(0)).itemView
                .findViewById(R.id.complete_button);
        waitFor(() -> complete.isEnabled() ? complete : null).performClick();
        waitFor(() -> complete.isShown() ? null : complete);
        android.view.View line = waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return findText(rows, "Signature 1");
        });
        // Unsigned and synced, the line shows no signed-by text and no sync error.
        String unsigned = shownTexts((android.view.View) line.getParent());
        assertTrue(unsigned, !unsigned.contains("Signed") && !unsigned.contains("synced"));
        // The line's name button opens the signer's name dialog; the name typed there is the one signed.
        ((android.view.View) line.getParent()).findViewById(R.id.action_button).performClick();
        androidx.appcompat.app.AlertDialog nameDialog = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() && d.findViewById(R.id.edit_text) != null
                    ? (androidx.appcompat.app.AlertDialog) d : null;
        });
        android.widget.EditText name = nameDialog.findViewById(R.id.edit_text);
        assertEquals("Site manager", name.getText().toString());
        name.setText("Site lead");
        nameDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.getStore().get("checklistSignatures:checklists-1001", "sig-1").toString().contains("Site lead")
                ? line : null);
        ((android.view.View) line.getParent()).findViewById(R.id.attach_button).performClick();

        app.checklist.signature.ChecklistSignatureFragment pad = waitFor(() -> {
            Fragment f = host.getChildFragmentManager().findFragmentById(R.id.modal_container);
            return f instanceof app.checklist.signature.ChecklistSignatureFragment && f.getView() != null
                    ? (app.checklist.signature.ChecklistSignatureFragment) f : null;
        });
        android.view.View sign = pad.getView().findViewById(R.id.signature_pad);
        for (int action : new int[]{0, 2, 1}) {
            sign.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10 + action * 20, 10 + action * 10, 0));
        }
        androidx.appcompat.widget.Toolbar toolbar = pad.getView().findViewById(R.id.checklist_signature_toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_done) != null
                && toolbar.getMenu().findItem(R.id.action_done).isEnabled() ? toolbar : null);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_done, 0));
        com.google.gson.JsonObject signed = waitFor(() -> {
            com.google.gson.JsonObject a = server.getStore().get("checklistSignatures:checklists-1001", "sig-1")
                    .getAsJsonObject("attributes");
            return a.get("isSigned").getAsBoolean() ? a.getAsJsonObject("formalSignature") : null;
        });
        assertEquals("Site lead", signed.get("signedName").getAsString());
        assertTrue(signed.getAsJsonObject("graphic").get("content").getAsString().startsWith("<svg"));
        waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.modal_container) == null ? host : null);
        String shown = waitFor(() -> {
            android.view.View row = findText(rows, "Signature 1");
            String texts = row == null ? "" : shownTexts((android.view.View) row.getParent());
            return texts.contains("Signed by Site lead") ? texts : null;
        });
        assertTrue(shown, !shown.contains("synced") && !shown.contains("Site manager"));
    }

    /**
     * The item's photo button takes a photo with the camera; reviewed and sent, it is
     * attached to the item on the server and listed on the item.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void photoAttachedToChecklistItem() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.evrinex.bim.docs.data.contentprovider.FilesProvider.class);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA);
        app.checklist.ui.ChecklistFragment items = openChecklistItems(openChecklists(server));
        MainActivity main = (MainActivity) items.requireActivity();
        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.photoButton).performClick());
        android.widget.ListView sources = (android.widget.ListView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        sources.getAdapter().getView(app.photos.PhotoSource.CAMERA.ordinal(), null, sources).performClick();
        app.photos.PhotosTest.takePhoto(main);
        app.markup.ui.MarkupFragment review = waitFor(() -> app.photos.PhotosTest.findInActivity(main, app.markup.ui.MarkupFragment.class));
        waitFor(() -> ((android.widget.ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());
        review.getView().findViewById(R.id.add_button).performClick();
        String attachments = waitFor(() -> {
            java.util.List<?> all = server.getStore().list("checklistAttachments:checklists-1001");
            return all.isEmpty() ? null : all.toString();
        });
        assertTrue(attachments, attachments.contains("instance_items"));
        // The review closes after Send.
        waitFor(() -> app.photos.PhotosTest.findInActivity(main, app.markup.ui.MarkupFragment.class) == null ? main : null);
        // The item lists the photo.
        waitFor(() -> {
            androidx.recyclerview.widget.RecyclerView files = rows.findViewHolderForAdapterPosition(1) == null ? null
                    : rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.attachment_file_list);
            return files != null && files.isShown() && files.getAdapter().getItemCount() == 1 ? files : null;
        });
        // No label beside it claims the item has no attachments (that row counts the item's documents).
        assertEquals(null, findText(rows.findViewHolderForAdapterPosition(1).itemView, "No attachments"));
    }

    /**
     * The item's document button opens the folder picker; the project document
     * picked there is attached to the item on the server, and the item's attachments row counts it.
     */
    @Test
    public void documentAttachedToChecklistItem() {
        attachDocument(server);
        for (com.google.gson.JsonObject item : server.getStore().list("checklistItems:checklists-1001")) {
            com.google.gson.JsonArray docs = item.getAsJsonObject("attributes").getAsJsonArray("instanceItemDocAttachments");
            if (docs != null) {
                String urn = docs.get(0).getAsJsonObject().get("lineageUrn").getAsString();
                assertEquals("A-101 Ground Floor Plan.pdf", server.getStore().get("documents", urn).get("file_name").getAsString());
            }
        }
    }

    /** Attaches the plans folder's first document to the seeded item; gives the item rows. */
    static androidx.recyclerview.widget.RecyclerView attachDocument(StubServer server) {
        app.checklist.ui.ChecklistFragment items = openChecklistItems(openChecklists(server));
        android.view.View window = items.requireActivity().getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.document_button).performClick());
        waitFor(() -> findText(window, "a-101 ground floor plan.pdf"));
        clickText(window, "a-101 ground floor plan.pdf");
        waitFor(() -> server.getStore().list("checklistItems:checklists-1001").toString().contains("dm.lineage") ? rows : null);
        waitFor(() -> findText(rows, "Attachments (1)"));
        return rows;
    }

    /**
     * In the item's document picker, Back in a folder two deep goes up one
     * folder, and the picker still shows.
     */
    @Test
    public void backInItemDocumentPickerGoesUpOneFolder() {
        app.checklist.ui.ChecklistFragment items = openChecklistItems(openChecklists(server));
        MainActivity main = (MainActivity) items.requireActivity();
        android.view.View window = main.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.document_button).performClick());
        app.checklist.ChecklistAddAttachmentsFragment picker = waitFor(() -> app.photos.PhotosTest.findInActivity(
                main, app.checklist.ChecklistAddAttachmentsFragment.class));
        androidx.viewpager.widget.ViewPager pager = waitFor(() -> app.storage.ui.BrowseDocumentsTest.findPager(picker.getView()));
        pager.setCurrentItem(app.storage.ui.BrowseDocumentsTest.indexOfTab(pager, "project files"));
        app.storage.ui.BrowseDocumentsTest.tap(main, "Survey Drawings");
        app.storage.ui.BrowseDocumentsTest.tap(main, "Superseded");
        waitFor(() -> findText(window, "c-300 site survey rev a.pdf"));

        main.onBackPressed();
        waitFor(() -> findText(window, "c-304 utilities survey.pdf"));
        assertEquals(null, findText(window, "c-300 site survey rev a.pdf"));
        assertTrue(picker.isAdded() && picker.getView().isShown());
    }

    /**
     * The item's attachments row lists the document; with the
     * item's section completed, Remove in the document's menu asks to reopen the section, and
     * Proceed reopens it and takes the document off the item on the server.
     */
    @Test
    public void documentRemovedFromChecklistItem() {
        androidx.recyclerview.widget.RecyclerView rows = attachDocument(server);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.positive_button).performClick();
        rows.scrollToPosition(0);
        android.view.View complete = waitFor(() -> rows.findViewHolderForAdapterPosition(0)).itemView
                .findViewById(R.id.complete_button);
        waitFor(() -> complete.isEnabled() ? complete : null).performClick();
        waitFor(() -> "Completed".equals(server.getStore().list("checklistSections:checklists-1001").get(0)
                .getAsJsonObject("attributes").get("status").getAsString()) ? rows : null);
        rows.scrollToPosition(1);
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.action_button).performClick());
        removeDocument((MainActivity) rows.getContext());
        android.app.Dialog reopen = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
        ((androidx.appcompat.app.AlertDialog) reopen).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.getStore().list("checklistItems:checklists-1001").toString().contains("dm.lineage") ? null : rows);
        assertEquals("Not Completed", server.getStore().list("checklistSections:checklists-1001").get(0)
                .getAsJsonObject("attributes").get("status").getAsString());
    }

    /**
     * Remove in the menu of the first document on the attachments screen, confirmed; the menu's
     * dialog shows its title and its Remove and Cancel buttons.
     */
    static void removeDocument(MainActivity main) {
        app.checklist.files.ChecklistAttachmentsFragment files = waitFor(() -> app.photos.PhotosTest.findInActivity(
                main, app.checklist.files.ChecklistAttachmentsFragment.class));
        waitFor(() -> {
            android.view.View menu = files.getView().findViewById(R.id.overflow_menu_button);
            return menu != null && menu.isShown() ? menu : null;
        }).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String shown = shownTexts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[Remove this file") && shown.contains("[Remove] ")
                && shown.contains("[Cancel] "));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The overview's add-document row opens the folder picker; the
     * picked document is attached to the checklist on the server, and Remove in the checklist's
     * attachments takes it off there again.
     */
    @Test
    public void documentRemovedFromChecklist() {
        ChecklistFragment host = openChecklists(server);
        Fragment detail = openChecklistDetail(host);
        waitFor(() -> {
            android.view.View add = detail.getView().findViewById(R.id.form_secondary_text);
            return add.isShown() ? add : null;
        }).performClick();
        android.view.View window = host.requireActivity().getWindow().getDecorView();
        waitFor(() -> findText(window, "a-101 ground floor plan.pdf"));
        clickText(window, "a-101 ground floor plan.pdf");
        waitFor(() -> server.getStore().list("checklists:checklists-1001").toString().contains("dm.lineage") ? host : null);
        waitFor(() -> {
            android.view.View files = detail.getView().findViewById(R.id.form_details_layout);
            return files.isShown() ? files : null;
        }).performClick();
        removeDocument((MainActivity) host.requireActivity());
        waitFor(() -> server.getStore().list("checklists:checklists-1001").toString().contains("dm.lineage") ? null : host);
    }

    /**
     * A failed item's issue button opens the field issue create form over the checklist
     * host (CREATE_FIELD_ISSUE); its save sends one issue, with the title typed and carrying the
     * item's urn among its quality urns, to the server.
     */
    @Test
    public void createIssueFromFailedItem() {
        // A project chosen on the project screen is prepared there, with the user's issue permissions.
        MainActivity main = signIn(server);
        android.view.View selector = app.bravevan.ProjectSelectorTest.drawerSelector(main);
        waitFor(() -> "Harbour Tower".contentEquals(((android.widget.TextView) selector.findViewById(android.R.id.text1))
                .getText()) ? selector : null);
        selector.performClick();
        android.content.Intent forList = waitFor(() -> org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        android.app.Activity list = org.robolectric.Robolectric.buildActivity(
                com.evrinex.bim.docs.ui.projects.list.ProjectListActivity.class, forList).setup().get();
        androidx.recyclerview.widget.RecyclerView projects = app.project.list.ProjectListTest.projectList(
                (com.evrinex.bim.docs.ui.projects.list.ProjectListActivity) list);
        waitFor(() -> app.project.list.ProjectListTest.rowWithText(projects, "Riverside Clinic")).performClick();
        waitFor(() -> list.isFinishing() ? list : null);
        MainNavigationFragment nav = mainScreen(main);
        ((NavigationView) nav.getView().findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_checklists, 0);
        ChecklistFragment host = waitFor(() -> {
            Fragment f = nav.getChildFragmentManager().findFragmentByTag(ChecklistFragment.class.getName());
            return f != null && f.getView() != null ? (ChecklistFragment) f : null;
        });
        app.checklist.ui.ChecklistFragment items = openChecklistItems(host);
        items.getView().findViewById(R.id.negative_button).performClick();
        items.getView().findViewById(R.id.issue_button).performClick();
        app.issue.edit.IssueStatusFragment form = waitFor(() -> {
            Fragment f = host.getChildFragmentManager().findFragmentById(R.id.modal_container);
            return f instanceof app.issue.edit.IssueStatusFragment && f.getView() != null
                    ? (app.issue.edit.IssueStatusFragment) f : null;
        });
        waitForText(form, "Formwork clean and oiled");
        ((android.widget.EditText) form.getView().findViewById(R.id.title)).setText("Anchor bolts under-torqued at grid C4");
        form.getView().findViewById(R.id.details_header_section).performClick();
        com.google.gson.JsonObject created = waitFor(() -> {
            java.util.List<com.google.gson.JsonObject> all = server.getStore().list("issues:issues-1002");
            return all.size() > 2 ? all.get(2) : null;
        });
        waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.modal_container) == null ? host : null);
        assertEquals(3, server.getStore().list("issues:issues-1002").size());
        assertTrue(created.toString(), created.toString().contains("instance_item:"));
        assertEquals("Anchor bolts under-torqued at grid C4", created.get("title").getAsString());
        // The failed item's row lists the issue.
        waitForText(items, "Anchor bolts under-torqued at grid C4");
    }

    /**
     * With its section completed, the items' Complete button completes the checklist on
     * the server; changing an answer then asks to reopen it, and the answer and a second change
     * reach the server.
     */
    @Test
    public void answerChangedOnCompletedChecklist() {
        app.checklist.ui.ChecklistFragment items = openChecklistItems(openChecklists(server));
        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        items.getView().findViewById(R.id.positive_button).performClick();
        rows.scrollToPosition(0);
        android.view.View complete = waitFor(() -> rows.findViewHolderForAdapterPosition(0)).itemView
                .findViewById(R.id.complete_button);
        waitFor(() -> complete.isEnabled() ? complete : null).performClick();
        android.widget.TextView done = items.getView().findViewById(R.id.bottom_nav_action_button);
        waitFor(() -> done.isShown() ? done : null);
        assertEquals("Complete", done.getText().toString());
        done.performClick();
        waitFor(() -> server.getStore().list("checklists:checklists-1001").get(0).getAsJsonObject("attributes")
                .getAsJsonObject("status").get("id").getAsInt() == 2 ? done : null);
        // A changed answer asks to reopen the checklist; Reopen saves it, and a second change is saved too.
        for (int button : new int[]{R.id.negative_button, R.id.positive_button}) {
            String answer = button == R.id.positive_button ? "true" : "false";
            waitFor(() -> {
                rows.scrollToPosition(1);
                android.view.View title = findTextContaining(rows, "Formwork clean and oiled");
                while (title != null && title.findViewById(button) == null) {
                    title = (android.view.View) title.getParent();
                }
                // The row shows the answer saved before (a tap on the chosen answer clears it).
                return title != null && !title.findViewById(button).isSelected() ? title : null;
            }).findViewById(button).performClick();
            if (button == R.id.negative_button) {
                androidx.appcompat.app.AlertDialog reopen = waitFor(() -> {
                    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                    return d != null && d.isShowing() ? (androidx.appcompat.app.AlertDialog) d : null;
                });
                String shown = shownTexts(reopen.getWindow().getDecorView());
                assertTrue(shown, shown.contains("Reopen checklist?") && shown.contains("[Reopen] "));
                reopen.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
            waitFor(() -> String.valueOf(server.getStore().list("checklistItems:checklists-1001").get(0)
                    .getAsJsonObject("attributes").get("answer")).contains(answer) ? rows : null);
        }
    }

    /**
     * An answer the server refuses (the item is gone there) shows the sync
     * error footer on the checklist's overview; the footer opens the failed-items screen, which
     * lists the item under its section and no other item; its discard gives the item's row the
     * server's value again.
     */
    @Test
    public void failedItemReviewed() {
        // A second section, "Reinforcement", with one item.
        String container = "checklists-1001";
        com.google.gson.JsonObject checklist = server.getStore().list("checklists:" + container).get(0);
        com.google.gson.JsonObject section = server.getStore().list("checklistSections:" + container).get(0).deepCopy();
        com.google.gson.JsonObject item = server.getStore().list("checklistItems:" + container).get(0).deepCopy();
        section.addProperty("id", "section-rebar");
        section.getAsJsonObject("attributes").addProperty("title", "Reinforcement");
        section.getAsJsonObject("attributes").addProperty("index", 1);
        section.getAsJsonObject("relationships").getAsJsonObject("items").getAsJsonArray("data").get(0)
                .getAsJsonObject().addProperty("id", "item-rebar");
        item.addProperty("id", "item-rebar");
        item.getAsJsonObject("attributes").addProperty("title", "Rebar spacing checked");
        item.getAsJsonObject("attributes").addProperty("sectionId", "section-rebar");
        item.getAsJsonObject("attributes").addProperty("sectionIndex", 1);
        checklist.getAsJsonObject("relationships").getAsJsonObject("sections").getAsJsonArray("data")
                .add(com.google.gson.JsonParser.parseString("{\"id\":\"section-rebar\",\"type\":\"instance_sections\"}"));
        server.getStore().put("checklists:" + container, checklist.get("id").getAsString(), checklist);
        server.getStore().put("checklistSections:" + container, "section-rebar", section);
        server.getStore().put("checklistItems:" + container, "item-rebar", item);
        ChecklistFragment host = openChecklists(server);
        app.checklist.ui.ChecklistFragment items = openChecklistItems(host);
        androidx.recyclerview.widget.RecyclerView rows = items.getView().findViewById(R.id.recycler_view);
        android.view.View row = waitFor(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            android.view.View title = findTextContaining(rows, "Rebar spacing checked");
            while (title != null && title.findViewById(R.id.positive_button) == null) {
                title = (android.view.View) title.getParent();
            }
            return title;
        });
        goneItem = "item-rebar";
        row.findViewById(R.id.positive_button).performClick();
        Fragment detail = items.getParentFragment();
        assertTrue(((android.view.View) findText(detail.getView(), "Overview").getParent()).performClick());
        android.view.View footer = waitFor(() -> {
            android.view.View f = detail.getView().findViewById(app.res.ResourceIds.footerLayout);
            return f.isShown() ? f : null;
        });
        goneItem = null;
        footer.performClick();
        MainActivity main = (MainActivity) host.requireActivity();
        app.checklist.ui.ChecklistFailedItemsFragment failed = waitFor(() -> app.photos.PhotosTest.findInActivity(
                main, app.checklist.ui.ChecklistFailedItemsFragment.class));
        androidx.recyclerview.widget.RecyclerView list = failed.getView().findViewById(R.id.list_view);
        String listed = waitFor(() -> {
            if (list.getAdapter() != null) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            String shown = shownTexts(list);
            return shown.contains("Rebar spacing checked") ? shown : null;
        });
        assertTrue(listed, listed.indexOf("1. Reinforcement") < listed.indexOf("Rebar spacing checked"));
        // Only the failed item is listed: the list's top shows no other section or item.
        list.scrollToPosition(0);
        String top = waitFor(() -> {
            String shown = shownTexts(list);
            return shown.contains("Reinforcement") || shown.contains("Formwork") ? shown : null;
        });
        assertTrue(top, !top.contains("Formwork"));
        failed.getView().findViewById(R.id.title_view).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.isShown() ? null : list);
        // The page then says so, and a tap on that message goes back.
        clickText(failed.getView(), "Changes discarded");
        assertTrue(((android.view.View) findText(detail.getView(), "Items").getParent()).performClick());
        waitFor(() -> {
            android.view.View title = findTextContaining(rows, "Rebar spacing checked");
            while (title != null && title.findViewById(R.id.positive_button) == null) {
                title = (android.view.View) title.getParent();
            }
            return title != null && !title.findViewById(R.id.positive_button).isSelected()
                    && !shownTexts(rows).contains("1 of 1 completed") ? title : null;
        });
    }

    static android.view.View findTextContaining(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findTextContaining(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T dialogOf(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the row that shows the text (the nearest clickable view around it). */
    static void clickText(android.view.View root, String text) {
        android.view.View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (android.view.View) view.getParent();
        }
        assertTrue(text, view != null && view.performClick());
    }

    static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
