package app.rfi;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comment.ui.CommentInputFragment;
import app.pager.DrateVelFragment;
import app.rfi.list.RfiListFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import issue.create.view.RfiFragment;

import rfi.assignee.AssigneeListFragment;
import rfi.assignee.AssigneePickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.AreaHandler;
import stubserver.Seed;
import stubserver.StubServer;

/**
 * RFIs: the project's RFI list from the drawer "RFIs" item, an RFI's detail, its
 * assignee, a comment on it and a photo deleted from its gallery, against the stand-in server's seeded RFIs.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the whole list is laid out.
@Config(application = BimDocsApplication.class, qualifiers = "h1600dp")
public class RfisTest {

    private StubServer server;
    private volatile boolean refuseAttachment = false;
    private volatile boolean refuseComment = false;
    private final java.util.concurrent.atomic.AtomicInteger refused = new java.util.concurrent.atomic.AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Until the test lets it, the server fails (500) every attempt to store an RFI attachment.
        server = startApp(new StubServer(new stubserver.Store() {
            @Override
            public synchronized JsonObject put(String collection, String id, JsonObject record) {
                if (refuseAttachment && collection.startsWith("rfiAttachments:")
                        || refuseComment && collection.startsWith("rfiComments:")) {
                    refused.incrementAndGet();
                    throw new IllegalStateException("refused");
                }
                return super.put(collection, id, record);
            }
        }));
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /** Signs in and opens the drawer's "RFIs" item: the RFI screen with its list. */
    public static RfiListFragment openRfiList(StubServer server) {
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);
        // The project is chosen once the main screen names it.
        waitForText(nav.getView(), "Harbour Tower");
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_rfis, 0);
        RfiFragment rfis = waitFor(() -> {
            for (Fragment f : nav.getChildFragmentManager().getFragments()) {
                if (f instanceof RfiFragment && f.getView() != null) return (RfiFragment) f;
            }
            return null;
        });
        return waitFor(() -> {
            for (Fragment f : rfis.getChildFragmentManager().getFragments()) {
                if (f instanceof RfiListFragment && f.getView() != null) return (RfiListFragment) f;
            }
            return null;
        });
    }

    public static String waitForText(View view, String text) {
        String[] last = {""};
        try {
            return waitFor(() -> {
                last[0] = shownTexts(view);
                return last[0].contains(text) ? last[0] : null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown: " + last[0], e);
        }
    }

    /**
     * The project's RFIs from the stand-in are listed; pull-to-refresh brings a new one;
     * the list's Filter opens the filters.
     */
    @Test
    public void rfiListShowsProjectRfisAndRefreshes() throws Exception {
        RfiListFragment list = openRfiList(server);
        String shown = waitForText(list.getView(), "Stair handrail height");
        assertTrue(shown, shown.contains("Lobby floor finish") && shown.contains("RFIs (2)"));

        // Another user adds an RFI; the list's pull-to-refresh syncs it in.
        JsonObject added = server.getStore().get("rfis:rfis-1001", "rfi-1-1001").deepCopy();
        added.addProperty("id", "rfi-3-1001");
        added.addProperty("customIdentifier", "3");
        added.addProperty("title", "Roof drain sizing");
        server.getStore().put("rfis:rfis-1001", "rfi-3-1001", added);
        SwipeRefreshLayout swipe = list.getView().findViewById(R.id.swipe_refresh_layout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shown = waitForText(list.getView(), "Roof drain sizing");
        System.out.println("Screen: " + shown);
        assertTrue(shown, shown.contains("RFIs (3)"));

        // The list's Filter, a word to tap, opens the RFI filters.
        View filter = list.getView().findViewById(R.id.filter_selection_view);
        assertTrue(shownTexts(filter), filter.getHeight() > 0 && shownTexts(filter).contains("[Filter]"));
        filter.performClick();
        waitForText(list.getActivity().getWindow().getDecorView(), "[Assigned to]");
    }

    public static <T extends Fragment> T shownChild(Fragment host, Class<T> type) {
        return waitFor(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    /** Taps the list row that shows the given title. */
    public static void tapRfi(RfiListFragment list, String title) {
        tapRow(list.getView().findViewById(R.id.recycler_view), title);
    }

    /** Signs in, opens the RFI list and taps the seeded "Stair handrail height": its detail. */
    static DrateVelFragment openStairRfi(StubServer server) {
        RfiListFragment list = openRfiList(server);
        waitForText(list.getView(), "Stair handrail height");
        tapRfi(list, "Stair handrail height");
        return shownChild(list.getParentFragment(), DrateVelFragment.class);
    }

    /** Tapping an RFI of the list opens its detail; its title is edited and sent. */
    @Test
    public void rfiDetailShowsTappedRfiAndEditsTitle() {
        DrateVelFragment detail = openStairRfi(server);
        String shown = waitForText(detail.getView(), "What height do the stair handrails take on level 2?");
        System.out.println("Detail: " + shown);
        assertTrue(shown, shown.contains("Stair handrail height"));

        // Editing the title: the title's dialog, then its save button sends the change.
        dratevel.DrateVelFragment details = shownChild(detail, dratevel.DrateVelFragment.class);
        details.getView().findViewById(R.id.rfiTitleContainer).performClick();
        androidx.appcompat.app.AlertDialog dialog = waitFor(() -> (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        ((android.widget.EditText) dialog.findViewById(R.id.G)).setText("Stair handrail height, level 2");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Stair handrail height, level 2".equals(stubserver.AreaHandler.str(
                server.getStore().get("rfis:rfis-1001", "rfi-1-1001"), "title")) ? Boolean.TRUE : null);
    }

    /**
     * A comment typed under an RFI's detail is sent to the stand-in; its synced row shows
     * the comment and its author, without an upload failure or attachment controls, as do the
     * synced rows of the RFI's file and photo.
     */
    @Test
    public void commentOnRfi() {
        seedStairPhoto();
        String now = stubserver.Store.now();
        server.getStore().put("rfiAttachments:rfis-1001", "att-stair-2", AreaHandler.obj("id", "att-stair-2",
                "rfiId", "rfi-1-1001", "name", "handrail-spec.pdf", "urnType", "oss",
                "urn", "urn:adsk.objects:os.object:rfis/handrail-spec.pdf",
                "url", "http://127.0.0.1:8765/oss/handrail-spec.pdf", "createdAt", now, "updatedAt", now,
                "createdBy", Seed.USER_ID, "permittedActions", AreaHandler.obj("removeAttachment", true)));
        DrateVelFragment detail = sendComment("Handrails at 900 mm, please confirm.");
        JsonObject comment = waitFor(() -> {
            for (JsonObject c : server.getStore().list("rfiComments:rfis-1001")) {
                if ("Handrails at 900 mm, please confirm.".equals(stubserver.AreaHandler.str(c, "body"))) return c;
            }
            return null;
        });
        assertTrue(comment.toString(), "rfi-1-1001".equals(stubserver.AreaHandler.str(comment, "rfiId")));
        // The Activities tab no longer tells that there are none.
        waitFor(() -> shownTexts(detail.getView()).contains("Activities are not available") ? null : Boolean.TRUE);
        // The comment shows as a row in the Activities list; once synced (enabled), with its text
        // and author only.
        View row = waitFor(() -> {
            View r = rowOf(detail.getView(), "Handrails at 900 mm, please confirm.");
            return r != null && r.isEnabled() && shownTexts(r).contains("Sam Field") ? r : null;
        });
        // The file's row shows its name, the photo's row its thumbnail.
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        View file = waitFor(() -> rowOf(rows, "handrail-spec.pdf"));
        View photo = waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View thumbnail = rows.getChildAt(i).findViewById(R.id.attachment_thumbnail_view);
                if (thumbnail != null && thumbnail.isShown()) return rows.getChildAt(i);
            }
            return null;
        });
        for (View synced : new View[] {row, file, photo}) {
            String shown = shownTexts(synced);
            assertTrue(shown, !shown.contains("Failed to upload") && !shown.contains("Open attachment")
                    && !shown.contains("Remove attachment"));
        }
    }

    /** Opens the stair RFI and sends a comment from the input under its Activities tab. */
    private DrateVelFragment sendComment(String text) {
        DrateVelFragment detail = openStairRfi(server);
        CommentInputFragment input = shownChild(detail, CommentInputFragment.class);
        // The comment input shows with the Activities tab.
        ((com.google.android.material.tabs.TabLayout) detail.getView().findViewById(R.id.Y2)).getTabAt(1).select();
        waitFor(() -> input.getView().findViewById(R.id.commentText).isShown() ? Boolean.TRUE : null);
        ((android.widget.EditText) input.getView().findViewById(R.id.commentText)).setText(text);
        input.getView().findViewById(R.id.sendCommentButton).performClick();
        return detail;
    }

    /** A comment the server refuses shows "Failed to upload" and its retry, which sends it again. */
    @Test
    public void refusedRfiCommentIsRetriedFromItsRow() {
        refuseComment = true;
        DrateVelFragment detail = sendComment("Nosing in a contrasting colour?");
        View row = waitFor(() -> {
            View r = rowOf(detail.getView(), "Nosing in a contrasting colour?");
            return r != null && shownTexts(r).contains("Failed to upload") ? r : null;
        });
        refuseComment = false;
        row.findViewById(R.id.comment_info).performClick();
        androidx.appcompat.app.AlertDialog dialog = waitFor(() -> (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.getStore().list("rfiComments:rfis-1001").stream()
                .anyMatch(c -> "Nosing in a contrasting colour?".equals(AreaHandler.str(c, "body"))) ? Boolean.TRUE : null);
    }

    /** The list row (a child of a RecyclerView) under the view that shows the text, or null. */
    static View rowOf(View view, String text) {
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView && shownTexts(view).contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Another member of the project (besides the signed-in user), whom RFIs can be assigned to. */
    static void addProjectMember(StubServer server) {
        JsonObject dana = server.getStore().get("projectUsers:p-1001", Seed.USER_ID).deepCopy();
        dana.addProperty("id", "user-dana");
        dana.addProperty("name", "Dana Reviewer");
        dana.addProperty("first_name", "Dana");
        dana.addProperty("last_name", "Reviewer");
        dana.addProperty("email", "dana.reviewer@example.test");
        dana.addProperty("oxygen_id", "OX-DANA");
        server.getStore().put("projectUsers:p-1001", "user-dana", dana);
    }

    /** Taps the row of a list that shows the given text. */
    static void tapRow(androidx.recyclerview.widget.RecyclerView recycler, String text) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (shownTexts(recycler.getChildAt(i)).contains(text)) {
                recycler.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in the list: " + shownTexts(recycler));
    }


    /**
     * The detail's "Assigned to", "Co-reviewers" and "Distribution list" each open their
     * picker; each pick is sent and its picker closes.
     */
    @Test
    public void assignRfiFromDetail() {
        addProjectMember(server);
        DrateVelFragment detail = openStairRfi(server);
        dratevel.DrateVelFragment details = shownChild(detail, dratevel.DrateVelFragment.class);
        waitForText(details.getView(), "What height do the stair handrails take on level 2?");
        MainNavigationFragment nav = (MainNavigationFragment) detail.getParentFragment().getParentFragment();
        tapShown(details.getView().findViewById(R.id.assignToContainer));
        AssigneePickerFragment picker = shownChild(nav, AssigneePickerFragment.class);
        AssigneeListFragment members = shownChild(picker, AssigneeListFragment.class);
        waitForText(members.getView(), "Dana Reviewer");
        tapRow(members.getView().findViewById(R.id.recycler_list), "Dana Reviewer");
        waitFor(() -> "OX-DANA".equals(AreaHandler.str(
                server.getStore().get("rfis:rfis-1001", "rfi-1-1001"), "assignedTo")) ? Boolean.TRUE : null);
        waitFor(() -> picker.isAdded() ? null : Boolean.TRUE);

        tapShown(details.getView().findViewById(R.id.coReviewersContainer));
        pickPeople(shownChild(nav, app.reviewer.ui.CoReviewerFragment.class), "Co-reviewers", "Dana Reviewer", R.id.j2);
        waitForField("rfi-1-1001", "coReviewers", "[\"OX-DANA\"]");
        tapShown(details.getView().findViewById(R.id.distributionListContainer));
        pickPeople(shownChild(nav, app.reviewer.ui.DistributionListFragment.class), "Distribution list", "Sam Field", R.id.j2);
        waitForField("rfi-1-1001", "distributionList", "[\"OX-SAMFIELD\"]");
    }

    /**
     * A draft's "Assign to manager" opens the manager picker and a submitted RFI's "Assign to
     * reviewer" the reviewer form; each pick is sent with the RFI's next status and its screen closes.
     * After a sync, the RFI's Activities tab shows the status change.
     */
    @Test
    public void assignManagerAndReviewer() throws Exception {
        addProjectMember(server);
        JsonObject submitted = server.getStore().get("rfis:rfis-1001", "rfi-1-1001").deepCopy();
        submitted.addProperty("id", "rfi-3-1001");
        submitted.addProperty("customIdentifier", "3");
        submitted.addProperty("title", "Roof drain sizing");
        submitted.addProperty("status", "submitted");
        server.getStore().put("rfis:rfis-1001", "rfi-3-1001", submitted);
        RfiListFragment list = openRfiList(server);
        waitForText(list.getView(), "Lobby floor finish");
        tapRfi(list, "Lobby floor finish");
        DrateVelFragment draft = shownChild(list.getParentFragment(), DrateVelFragment.class);
        MainNavigationFragment nav = (MainNavigationFragment) draft.getParentFragment().getParentFragment();
        waitForText(draft.getView(), "Which tile does the lobby floor take?");
        tapShown(draft.getView().findViewById(R.id.q));
        Fragment managers = shownChild(nav, app.rfi.distribution.ManagerSelectFragment.class);
        pickPeople(managers, "RFI manager", "Dana Reviewer", R.id.submit_menu_btn);
        waitForField("rfi-2-1001", "status", "\"submitted\"");
        waitForField("rfi-2-1001", "assignedTo", "\"OX-DANA\"");
        waitFor(() -> managers.isAdded() ? null : Boolean.TRUE);

        draft.getActivity().onBackPressed();
        waitForText(list.getView(), "Roof drain sizing");
        tapRfi(list, "Roof drain sizing");
        DrateVelFragment detail = waitFor(() -> {
            DrateVelFragment d = shownChild(list.getParentFragment(), DrateVelFragment.class);
            return shownTexts(d.getView()).contains("Roof drain sizing") ? d : null;
        });
        tapShown(detail.getView().findViewById(R.id.q));
        app.rfi.distribution.RfiReviewersFragment reviewers = shownChild(nav, app.rfi.distribution.RfiReviewersFragment.class);
        waitForText(reviewers.getView().findViewById(R.id.toolbar), "Reviewers");
        tapShown(reviewers.getView().findViewById(R.id.assignReviewerContainer));
        AssigneePickerFragment picker = shownChild(reviewers, AssigneePickerFragment.class);
        AssigneeListFragment members = shownChild(picker, AssigneeListFragment.class);
        waitForText(members.getView(), "Dana Reviewer");
        tapRow(members.getView().findViewById(R.id.recycler_list), "Dana Reviewer");
        waitForText(reviewers.getView(), "Dana Reviewer");
        ((androidx.appcompat.widget.Toolbar) reviewers.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.actionDone, 0);
        waitForField("rfi-3-1001", "status", "\"open\"");
        waitForField("rfi-3-1001", "assignedTo", "\"OX-DANA\"");
        waitFor(() -> reviewers.isAdded() ? null : Boolean.TRUE);

        // Back on the list, its pull-to-refresh syncs; the reopened RFI's Activities tab shows the
        // status change, from "Submitted" to "Open".
        detail.getActivity().onBackPressed();
        SwipeRefreshLayout swipe = list.getView().findViewById(R.id.swipe_refresh_layout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitForText(list.getView(), "Roof drain sizing");
        tapRfi(list, "Roof drain sizing");
        DrateVelFragment reopened = waitFor(() -> {
            DrateVelFragment d = shownChild(list.getParentFragment(), DrateVelFragment.class);
            return d != detail && shownTexts(d.getView()).contains("Roof drain sizing") ? d : null;
        });
        ((com.google.android.material.tabs.TabLayout) reopened.getView().findViewById(R.id.Y2)).getTabAt(1).select();
        waitFor(() -> {
            View row = rowOf(reopened.getView(), "Status changed");
            return row != null && shownTexts(row).contains("Submitted") && shownTexts(row).contains("Open") ? row : null;
        });
    }

    /** Taps a view once it shows and takes taps, as a user can. */
    static void tapShown(View view) {
        waitFor(() -> view.isShown() && view.isEnabled() ? Boolean.TRUE : null);
        view.performClick();
    }

    /** Ticks a person in a people picker, whose toolbar shows its title, then the toolbar's done item. */
    static void pickPeople(Fragment picker, String title, String name, int done) {
        androidx.recyclerview.widget.RecyclerView people = picker.getView().findViewById(
                picker instanceof app.rfi.distribution.ManagerSelectFragment ? R.id.recycler_view : R.id.C2);
        waitForText(people, name);
        tapRow(people, name);
        androidx.appcompat.widget.Toolbar toolbar = picker.getView().findViewById(
                picker instanceof app.rfi.distribution.ManagerSelectFragment ? R.id.toolbar : R.id.d3);
        waitForText(toolbar, title);
        toolbar.getMenu().performIdentifierAction(done, 0);
        waitFor(() -> picker.isAdded() ? null : Boolean.TRUE);
    }

    private void waitForField(String rfiId, String field, String json) {
        String[] last = {""};
        try {
            waitFor(() -> {
                last[0] = String.valueOf(server.getStore().get("rfis:rfis-1001", rfiId).get(field));
                return json.equals(last[0]) ? Boolean.TRUE : null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(rfiId + " " + field + " is " + last[0] + ", not " + json, e);
        }
    }

    /**
     * The RFI's photo strip opens its gallery; the photo is selected there and deleted,
     * and the stand-in no longer holds it.
     */
    @Test
    public void deleteRfiPhotoFromGallery() {
        seedStairPhoto();
        DrateVelFragment detail = openStairRfi(server);
        dratevel.DrateVelFragment details = shownChild(detail, dratevel.DrateVelFragment.class);
        View strip = waitFor(() -> {
            View v = details.getView().findViewById(R.id.hasPhotosContainer);
            return v.isShown() ? v : null;
        });
        strip.performClick();
        MainNavigationFragment nav = (MainNavigationFragment) detail.getParentFragment().getParentFragment();
        app.photos.PhotoGalleryFragment gallery = shownChild(nav, app.photos.PhotoGalleryFragment.class);
        androidx.recyclerview.widget.RecyclerView photos = gallery.getView().findViewById(R.id.recycler_view);
        waitFor(() -> photos.getChildCount() > 0 ? Boolean.TRUE : null);
        // Selection mode; the photo is tapped once its row is rebound (it shows its selection toggle);
        // then delete and its confirmation.
        gallery.getView().findViewById(R.id.image_view).performClick();
        waitFor(() -> {
            View v = photos.getChildAt(0).findViewById(R.id.check_icon);
            return v.getVisibility() == View.VISIBLE ? v : null;
        });
        photos.getChildAt(0).performClick();
        View delete = gallery.getView().findViewById(R.id.gallery_first_text);
        waitFor(() -> delete.hasOnClickListeners() ? Boolean.TRUE : null);
        delete.performClick();
        androidx.appcompat.app.AlertDialog dialog = waitFor(() -> (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.getStore().get("rfiAttachments:rfis-1001", "att-stair-1") == null ? Boolean.TRUE : null);
    }

    /** A photo of the stair RFI that the stand-in holds. */
    private void seedStairPhoto() {
        String now = stubserver.Store.now();
        server.getStore().put("rfiAttachments:rfis-1001", "att-stair-1", AreaHandler.obj("id", "att-stair-1",
                "rfiId", "rfi-1-1001", "name", "stair-handrail.jpg", "urnType", "oss",
                "urn", "urn:adsk.objects:os.object:rfis/stair-handrail.jpg",
                "url", "http://127.0.0.1:8765/oss/stair-handrail.jpg", "createdAt", now, "updatedAt", now,
                "createdBy", Seed.USER_ID, "permittedActions", AreaHandler.obj("removeAttachment", true)));
    }

    /** Takes a camera photo from the RFI detail's "Add photos", and sends it from the photo review. */
    private dratevel.DrateVelFragment addCameraPhoto() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.evrinex.bim.docs.data.contentprovider.FilesProvider.class);
        org.robolectric.shadows.ShadowApplication shadowApp = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        shadowApp.grantPermissions(android.Manifest.permission.CAMERA);
        dratevel.DrateVelFragment details = shownChild(openStairRfi(server), dratevel.DrateVelFragment.class);
        waitFor(() -> details.getView().findViewById(R.id.photosAddBtn).isShown() ? Boolean.TRUE : null);
        details.getView().findViewById(R.id.photosAddBtn).performClick();
        // The source popup: its camera row.
        android.widget.ListView rows = waitFor(() -> shadowApp.getLatestPopupWindow() == null ? null : (android.widget.ListView) shadowApp.getLatestPopupWindow().getContentView());
        rows.getAdapter().getView(app.photos.PhotoSource.CAMERA.ordinal(), null, rows).performClick();
        MainActivity main = (MainActivity) details.getActivity();
        app.photos.PhotosTest.takePhoto(main);
        app.markup.ui.MarkupFragment review = waitFor(() -> app.photos.PhotosTest.findInActivity(main, app.markup.ui.MarkupFragment.class));
        waitFor(() -> ((android.widget.ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());
        review.getView().findViewById(R.id.add_button).performClick();
        return details;
    }

    /**
     * Job 71: "Add photos" on the detail of an RFI with one photo takes a camera photo, then picks
     * a gallery photo; the reviewed photos are attached to the RFI and the detail counts all three.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void addCameraPhotoToRfi() throws Exception {
        seedStairPhoto();
        dratevel.DrateVelFragment details = addCameraPhoto();
        waitFor(() -> server.getStore().list("rfiAttachments:rfis-1001").size() == 2 ? Boolean.TRUE : null);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        details.getView().findViewById(R.id.photosAddBtn).performClick();
        org.robolectric.shadows.ShadowApplication shadowApp = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        android.widget.ListView rows = waitFor(() -> shadowApp.getLatestPopupWindow() == null ? null : (android.widget.ListView) shadowApp.getLatestPopupWindow().getContentView());
        rows.getAdapter().getView(app.photos.PhotoSource.GALLERY.ordinal(), null, rows).performClick();
        MainActivity main = (MainActivity) details.getActivity();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult();
            while (r != null && r.requestCode != app.photos.PhotoSource.GALLERY.getId()) {
                r = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult();
            }
            return r;
        });
        org.robolectric.Shadows.shadowOf(main).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(app.photos.PhotosTest.devicePhoto(main)));
        app.markup.ui.MarkupFragment review = waitFor(() -> app.photos.PhotosTest.findInActivity(main, app.markup.ui.MarkupFragment.class));
        waitFor(() -> ((android.widget.ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());
        review.getView().findViewById(R.id.add_button).performClick();
        waitFor(() -> server.getStore().list("rfiAttachments:rfis-1001").size() == 3 ? Boolean.TRUE : null);
        waitForText(details.getView(), "Photos (3)");
    }

    /**
     * A photo the server refused shows the detail's sync error indicator; its retry dialog
     * sends the photo again, and the stand-in now holds it.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void refusedRfiPhotoIsRetriedFromSyncError() throws Exception {
        refuseAttachment = true;
        dratevel.DrateVelFragment details = addCameraPhoto();
        waitFor(() -> refused.get() > 0 ? Boolean.TRUE : null);
        // The indicator shows on screen and says what failed.
        View indicator = details.getView().findViewById(R.id.syncErrorIndicator);
        waitFor(() -> indicator.isShown() && indicator.getHeight() > 0 ? Boolean.TRUE : null);
        waitForText(indicator, org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.attachment_sync_error));
        refuseAttachment = false;
        indicator.performClick();
        androidx.appcompat.app.AlertDialog dialog = waitFor(() -> (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.getStore().list("rfiAttachments:rfis-1001").isEmpty() ? null : Boolean.TRUE);
    }
}
