/*
 * Opens Submittals from the drawer after a stub sign-in and checks three things: the list's rows
 * and text layout, the detail view with its official response attachment, and narrowing by the
 * status and priority filters. Test data lives in the StubServer store under keys built from
 * CONTAINER. seedSubmittal writes more submittals based on the seeded submittal-1001 record.
 * respondWithAttachment adds a response and an attachment to that record. openSubmittals,
 * rowWithText and shownTextViews are public static helpers. Every step that waits on the UI goes
 * through waitFor, which returns only a non-null value, so conditions are written as "value or
 * null".
 */
package selranex.list;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.selranex.details.SelranexDetailsFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import dailylog.di.SelranexManagerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static app.storage.ui.BrowseDocumentsTest.findFragment;
import static app.dailylog.widget.DailyLogsTest.scrolledTo;

/**
 * The drawer's Submittals item (shown when its flag is on) opens the submittal
 * modal host with the project's submittals; a tapped submittal opens in its detail with its
 * official response and that response's attachment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class SubmittalsTest {

    /**
     * Both store collections use this id: "submittals:" + CONTAINER and "submittalAttachments:" +
     * CONTAINER.
     */
    private static final String CONTAINER = "submittals-1001";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void drawerItemListsSubmittals() {
        // Together with the seeded submittal-1001, these two make the three rows that the list is
        // expected to hold.
        seedSubmittal(2, "Roof membrane samples", 1, "Normal");
        seedSubmittal(3, "Anchor bolt layout", 2, "High");
        SelranexManagerFragment host = openSubmittals(server);
        View row = waitFor(() -> rowWithText(host.getView(), "Curtain wall shop drawings"));
        String shown = shownTexts(row);
        System.out.println("Submittal row: " + shown);
        // The seeded submittal with its number and spec section.
        assertTrue(shown, shown.contains("#1 08 44 13 Curtain wall shop drawings"));
        // The three submittals are three rows, one under another, each starting within the list.
        RecyclerView list = (RecyclerView) row.getParent();
        // waitFor needs a non-null value, so a false count is turned into null and polling goes on
        // until all three rows are laid out.
        waitFor(() -> list.getChildCount() == 3 ? Boolean.TRUE : null);
        for (int i = 0; i < 3; i++) {
            View r = list.getChildAt(i);
            // Each row must have height, start above the list's bottom edge, and start no higher
            // than the previous row's bottom. For example, with row 0 at 0..120, row 1's top must
            // be at least 120.
            assertTrue("row " + i + " at " + r.getTop() + ".." + r.getBottom() + " of " + list.getHeight(),
                    r.getHeight() > 0 && r.getTop() < list.getHeight() && (i == 0 || r.getTop() >= list.getChildAt(i - 1).getBottom()));
            // Its texts one under another, none over another.
            int bottom = 0;
            // The texts arrive in layout order, which is the order in which they are expected to
            // stack.
            for (android.widget.TextView text : shownTextViews(r, new java.util.ArrayList<>())) {
                int top = 0;
                // Adds the getTop of each view up to the row, giving the text's top relative to
                // the row.
                for (View v = text; v != r; v = (View) v.getParent()) {
                    top += v.getTop();
                }
                // bottom holds the previous text's bottom. For example, a text at top 10 and
                // height 20 sets bottom to 30, so the next text must start at 30 or lower down.
                assertTrue(text.getText() + " at " + top + ", over the text above it (to " + bottom + ")", top >= bottom);
                bottom = top + text.getHeight();
            }
        }
    }

    /** The shown, non-empty texts under view, in layout order. */
    public static java.util.List<android.widget.TextView> shownTextViews(View view, java.util.List<android.widget.TextView> found) {
        // A hidden or empty TextView is skipped. A hidden group is still walked, but its children
        // fail isShown, so nothing under it is added.
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().length() > 0) {
            found.add((android.widget.TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTextViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        // The list passed in is filled and returned, so each call needs a fresh list.
        return found;
    }

    /**
     * The detail shows the official response with its attachment on screen; a failed
     * download offers retry, and the downloaded file opens in the app that views it.
     */
    @Test
    public void submittalDetailShowsResponseAndAttachment() {
        // The response is stored before the screen opens so that the detail loads it with the
        // submittal.
        respondWithAttachment();
        // FilesProvider is registered so that the content URI of the downloaded file can be served
        // when the view intent is built.
        org.robolectric.Robolectric.setupContentProvider(com.evrinex.bim.docs.data.contentprovider.FilesProvider.class);
        // Registers an activity that accepts ACTION_VIEW for content URIs of type application/pdf,
        // so the open intent has something to resolve to.
        android.content.ComponentName pdfApp = new android.content.ComponentName("com.example.pdf", "com.example.pdf.ViewActivity");
        org.robolectric.shadows.ShadowPackageManager packages =
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(pdfApp);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_VIEW);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        try {
            // addDataType throws a checked exception, which is turned into a test failure here.
            filter.addDataType("application/pdf");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packages.addIntentFilterForActivity(pdfApp, filter);
        // Maps the pdf extension to application/pdf, the type the final assertion expects on the
        // view intent.
        org.robolectric.Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        SelranexManagerFragment host = openSubmittals(server);
        waitFor(() -> rowWithText(host.getView(), "Curtain wall shop drawings")).performClick();
        // The detail is searched for among the host's child fragments and accepted only once its
        // view exists.
        SelranexDetailsFragment detail = waitFor(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof SelranexDetailsFragment && f.getView() != null) {
                    return (SelranexDetailsFragment) f;
                }
            }
            return null;
        });
        // The attachment name appearing shows that the response has loaded; the texts read at that
        // moment feed the assertions below.
        String shown = waitFor(() -> {
            String texts = shownTexts(detail.getView());
            return texts.contains("[Curtain wall details.pdf]") ? texts : null;
        });
        System.out.println("Submittal detail: " + shown);
        assertTrue(shown, shown.contains("[Curtain wall shop drawings]"));
        assertTrue(shown, shown.contains("[Shop drawings for review]"));
        // This check has no brackets, so it also passes when the text is part of a longer label.
        assertTrue(shown, shown.contains("08 44 13 - Glazed curtain walls"));
        assertTrue(shown, shown.contains("[Approved]") && shown.contains("[Approved as noted]"));
        // The attachment's row takes room on the screen.
        ViewGroup attachments = detail.getView().findViewById(R.id.selranexDetailsOfficialResponseAttachmentsContainer);
        View name = attachments.getChildAt(0).findViewById(R.id.fileName);
        // A non-zero size shows that the attachment row was actually laid out, not merely added.
        assertTrue("attachment name " + name.getWidth() + "x" + name.getHeight(), name.getWidth() > 0 && name.getHeight() > 0);

        // The file is not on the server yet: its download fails and offers retry.
        attachments.getChildAt(0).performClick();
        // Labels come from resources, so the test follows the app's strings.
        String download = RuntimeEnvironment.getApplication().getString(R.string.label_download_btn);
        waitFor(() -> shownTexts(attachments).contains("[" + RuntimeEnvironment.getApplication().getString(R.string.download_failed) + "]")
                && shownTexts(attachments).contains("[" + download + "]") ? Boolean.TRUE : null);
        // The object is stored under the key that the attachment's upload_urn names, so the retry
        // can now succeed.
        server.getStore().putObject("wip.dm.prod", "att-1.pdf", "%PDF-1.4".getBytes(), "application/pdf");
        attachments.getChildAt(0).findViewById(R.id.downloadBtn).performClick();
        // The actions label replacing the download one marks the download as finished.
        waitFor(() -> shownTexts(attachments).contains("[" + RuntimeEnvironment.getApplication().getString(R.string.label_actions_btn) + "]") ? Boolean.TRUE : null);
        // Downloaded, it opens from the list.
        attachments.getChildAt(0).performClick();
        // Each call to getNextStartedActivity takes one intent off the queue. Intents that are not
        // ACTION_VIEW are dropped and polling continues.
        android.content.Intent view = waitFor(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(detail.getActivity()).getNextStartedActivity();
            return next != null && android.content.Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertTrue(view.toString(), "application/pdf".equals(view.getType()) && view.getData().toString().endsWith("details.pdf"));
    }

    /** The list's filter button opens the filters; a status and a priority picked there narrow the list. */
    @Test
    public void filterByStatusListsOnlyMatchingSubmittals() {
        seedSubmittal(2, "Roof membrane samples", 3, "Normal");
        // High priority, so the Normal pick later in the test removes this one.
        seedSubmittal(3, "Anchor bolt layout", 2, "High");
        SelranexManagerFragment host = openSubmittals(server);
        waitFor(() -> rowWithText(host.getView(), "Anchor bolt layout"));
        // The filter button may exist before it is shown, so the click waits until it is visible.
        waitFor(() -> {
            View v = host.getView().findViewById(R.id.filterButton);
            return v.isShown() ? v : null;
        }).performClick();
        app.filter.ui.FilterListFragment filters = waitFor(() -> findFragment(host, app.filter.ui.FilterListFragment.class));
        app.di4.SelranexStatusFilterFragment selection =
                waitFor(() -> findFragment(filters, app.di4.SelranexStatusFilterFragment.class));
        RecyclerView types = selection.getView().findViewById(R.id.filterList);
        waitFor(() -> rowWithText(types, RuntimeEnvironment.getApplication().getString(R.string.filterStatus))).performClick();
        Fragment statusList = waitFor(() -> findFragment(selection, app.di4.SelranexStatusMultiSelectionFragment.class));
        RecyclerView statusRows = statusList.getView().findViewById(R.id.recycler_view);
        // All statuses start checked: the tap unchecks Closed.
        String closedTitle = RuntimeEnvironment.getApplication().getString(R.string.selranex_status_closed);
        // Waits for the Closed row to be present and checked, which is the starting state that the
        // tap below relies on.
        View closed = waitFor(() -> {
            View row = scrolledTo(statusRows, closedTitle);
            return row != null && ((android.widget.CheckBox) row.findViewById(R.id.checkBox)).isChecked() ? row : null;
        });
        closed.performClick();
        // Inverted on purpose: the supplier returns null while the box is still checked, so the
        // wait ends only once Closed is unchecked.
        waitFor(() -> ((android.widget.CheckBox) scrolledTo(statusRows, closedTitle).findViewById(R.id.checkBox)).isChecked() ? null : true);
        // Back from the status list stores the statuses.
        filters.handleBackPress(true);
        // The priority list opens only after the status list has left, so the wait is for its
        // fragment to be gone.
        waitFor(() -> findFragment(selection, app.di4.SelranexStatusMultiSelectionFragment.class) == null ? Boolean.TRUE : null);
        // The priority list picks Normal; back from it stores the priorities.
        waitFor(() -> rowWithText(types, RuntimeEnvironment.getApplication().getString(R.string.filterSelranexPriority))).performClick();
        Fragment priorities = waitFor(() -> findFragment(selection, app.di4.SelranexPriorityFragment.class));
        waitFor(() -> rowWithText(priorities.getView(), "Normal")).performClick();
        // The pick has to register before the back press at the next step stores it.
        waitFor(() -> ((android.widget.CheckBox) rowWithText(priorities.getView(), "Normal").findViewById(R.id.checkBox)).isChecked() ? true : null);
        filters.handleBackPress(true);
        // Waits until only the first seeded submittal remains listed under both filters.
        String shown = waitFor(() -> {
            String texts = shownTexts(host.getView());
            return texts.contains("Curtain wall shop drawings") && !texts.contains("Roof membrane samples")
                    && !texts.contains("Anchor bolt layout") ? texts : null;
        });
        System.out.println("Filtered submittals: " + shown);
    }

    /** A copy of the seeded submittal under another number, title, status and priority. */
    private void seedSubmittal(int number, String title, int status, String priority) {
        // Takes the stored submittal-1001 record, overwrites these fields and writes it back under
        // submittal-N, so every other field matches the seeded record.
        JsonObject item = server.getStore().get("submittals:" + CONTAINER, "submittal-1001");
        item.addProperty("id", "submittal-" + number);
        item.addProperty("identifier", number);
        item.addProperty("title", title);
        item.addProperty("status_id", status);
        item.addProperty("priority", priority);
        server.getStore().put("submittals:" + CONTAINER, "submittal-" + number, item);
    }

    /** The seeded submittal gets an official response with one attachment of its revision (its file not stored yet). */
    private void respondWithAttachment() {
        // A minimal reference to the submittal that the attachment belongs to.
        JsonObject item = new JsonObject();
        item.addProperty("id", "submittal-1001");
        item.addProperty("type", "submittal");
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", "att-1");
        attachment.addProperty("project_id", "p-1001");
        attachment.addProperty("is_file_uploaded", true);
        attachment.add("item", item);
        attachment.addProperty("urn", "urn:adsk.wipprod:dm.lineage:att-1");
        attachment.addProperty("revision_folder_urn", "urn:adsk.wipprod:fs.folder:co.files-1001");
        attachment.addProperty("created_at", "2026-12-10T10:00:00.000Z");
        attachment.addProperty("created_by", "user-1");
        attachment.addProperty("name", "Curtain wall details.pdf");
        attachment.addProperty("upload_urn", "urn:adsk.objects:os.object:wip.dm.prod/att-1.pdf");
        attachment.addProperty("revision", 0);
        attachment.addProperty("is_review", false);
        attachment.addProperty("is_response", true);
        // The attachment goes in under its own id in the container's attachment collection.
        server.getStore().put("submittalAttachments:" + CONTAINER, "att-1", attachment);
        // Reads submittal-1001, adds the response fields and writes it back under the same key.
        JsonObject submittal = server.getStore().get("submittals:" + CONTAINER, "submittal-1001");
        submittal.addProperty("response_id", 1);
        submittal.addProperty("responded_by", "user-1");
        submittal.addProperty("responded_at", "2026-12-10T10:00:00.000Z");
        submittal.addProperty("response_comment", "Approved as noted");
        server.getStore().put("submittals:" + CONTAINER, "submittal-1001", submittal);
    }

    /** Signs in, waits for the main screen and opens Submittals from the drawer. */
    public static SelranexManagerFragment openSubmittals(StubServer server) {
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        // The item's visibility depends on its flag, so the test fails early if the flag is off.
        // performIdentifierAction then runs the item as if it had been tapped.
        assertTrue(drawer.getMenu().findItem(R.id.nav_submittals).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.nav_submittals, 0);
        return waitFor(() -> {
            // The host counts as open only when it fills the main content container and has a
            // view.
            Fragment f = nav.getChildFragmentManager().findFragmentById(R.id.main_content_container);
            return f instanceof SelranexManagerFragment && f.getView() != null ? (SelranexManagerFragment) f : null;
        });
    }

    /** The shown row of the first shown list under root whose texts contain text. */
    public static View rowWithText(View root, String text) {
        // Only a shown RecyclerView is searched. Its children are the rows currently laid out, so
        // off-screen rows are not found.
        if (root instanceof RecyclerView && root.isShown()) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // The match is a substring one, so a partial title also matches.
                if (shownTexts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // A RecyclerView with no match is also walked as a group, so lists nested in rows or
        // elsewhere are found depth-first.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowWithText(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        // Null keeps a surrounding waitFor polling.
        return null;
    }
}
