package app.rfi;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.rfi.RfisTest.addProjectMember;
import static app.rfi.RfisTest.openRfiList;
import static app.rfi.RfisTest.shownChild;
import static app.rfi.RfisTest.tapRow;
import static app.rfi.RfisTest.waitForText;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.markup.ui.MarkupFragment;
import app.photos.PhotosTest;
import app.reviewer.ui.CreateRfiFragment;
import app.rfi.list.RfiListFragment;
import app.storage.ui.BrowseDocumentsTest;
import app.ui.picker.PickerFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import issue.create.view.RfiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rfi.assignee.AssigneeListFragment;
import rfi.assignee.AssigneePickerFragment;
import stubserver.AreaHandler;
import stubserver.StubServer;

/**
 * A new RFI from the drawer's "RFIs" screen, against the stand-in server. A class of
 * its own, so that it runs in a fresh JVM (the create flow is a chain of app-wide subjects).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class, qualifiers = "h1600dp")
public class RfiCreateTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /** The RFI screen's add button opens the create form; it is filled, assigned and saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createRfiFromProjectLevel() throws Exception {
        addProjectMember(server);
        RfiListFragment list = openRfiList(server);
        RfiFragment rfis = (RfiFragment) list.getParentFragment();
        waitForText(list.getView(), "Stair handrail height");
        rfis.getView().findViewById(R.id.action_button).performClick();
        CreateRfiFragment create = shownChild(rfis, CreateRfiFragment.class);
        ((EditText) create.getView().findViewById(R.id.etRfiTitleEdit)).setText("Fire door rating");
        ((EditText) create.getView().findViewById(R.id.rfi_question_input_edittext)).setText("Which rating do the stair doors need?");
        // "Add photo" > Camera: the photo opens in the review screen, and its send button puts the
        // photo's thumbnail in the form's strip.
        Robolectric.setupContentProvider(FilesProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        create.getView().findViewById(R.id.btnPhotoAdd).performClick();
        ListView sources = waitFor(() -> BrowseDocumentsTest.findView(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class));
        waitFor(() -> {
            for (int i = 0; i < sources.getChildCount(); i++) {
                if (shownTexts(sources.getChildAt(i)).contains("Camera")) return sources.getChildAt(i);
            }
            return null;
        }).performClick();
        MainActivity main = (MainActivity) list.getActivity();
        PhotosTest.takePhoto(main);
        MarkupFragment review = waitFor(() -> PhotosTest.findInActivity(main, MarkupFragment.class));
        waitFor(() -> ((ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());
        review.getView().findViewById(R.id.add_button).performClick();
        waitFor(() -> PhotosTest.findInActivity(main, MarkupFragment.class) == null ? Boolean.TRUE : null);
        waitForText(create.getView(), "Photos (1)");
        ImageView thumbnail = waitFor(() -> BrowseDocumentsTest.findView(create.getView().findViewById(R.id.photosLayout), ImageView.class));
        waitFor(() -> thumbnail.getDrawable());
        // "Assigned to": the assignee picker lists the project's members; the other member is picked.
        create.getView().findViewById(R.id.rfi_assignedto_container).performClick();
        AssigneePickerFragment picker = shownChild(create, AssigneePickerFragment.class);
        AssigneeListFragment members = shownChild(picker, AssigneeListFragment.class);
        waitForText(members.getView(), "Dana Reviewer");
        // Each member's name has room on its row (not squeezed to no width beside the avatar).
        for (android.widget.TextView name : selranex.list.SubmittalsTest.shownTextViews(members.getView(), new java.util.ArrayList<>())) {
            assertTrue(name.getText() + " has no width", name.getWidth() > 0);
        }
        tapRow(members.getView().findViewById(R.id.recycler_list), "Dana Reviewer");
        // The picker closes and the form names the picked member; Done sends the RFI.
        waitFor(() -> picker.isAdded() ? null : Boolean.TRUE);
        waitForText(create.getView(), "Dana Reviewer");
        Toolbar toolbar = create.getView().findViewById(R.id.tbrMain);
        toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
        JsonObject created = waitFor(() -> {
            for (JsonObject rfi : server.getStore().list("rfis:rfis-1001")) {
                if ("Fire door rating".equals(AreaHandler.str(rfi, "title"))) return rfi;
            }
            return null;
        });
        assertEquals("Which rating do the stair doors need?", AreaHandler.str(created, "question"));
        assertEquals("OX-DANA", AreaHandler.str(created, "assignedTo"));
        waitForText(list.getView(), "Fire door rating");
        // The form's photo reaches the stand-in under the new RFI's server id.
        waitFor(() -> {
            for (JsonObject attachment : server.getStore().list("rfiAttachments:rfis-1001")) {
                if (AreaHandler.str(created, "id").equals(AreaHandler.str(attachment, "rfiId"))) return attachment;
            }
            return null;
        });
    }

    /** The new RFI form's "Co-reviewers": Done closes the picker, and the picked member shows there, not under "Distribution list". */
    @Test
    public void coReviewerPickedOnNewRfiFormShowsUnderCoReviewers() {
        addProjectMember(server);
        RfiListFragment list = openRfiList(server);
        RfiFragment rfis = (RfiFragment) list.getParentFragment();
        waitForText(list.getView(), "Stair handrail height");
        rfis.getView().findViewById(R.id.action_button).performClick();
        CreateRfiFragment create = shownChild(rfis, CreateRfiFragment.class);
        RfisTest.tapShown(create.getView().findViewById(R.id.rfi_coreviewers_container));
        app.reviewer.ui.CoReviewerFragment picker = shownChild(create, app.reviewer.ui.CoReviewerFragment.class);
        androidx.recyclerview.widget.RecyclerView people = picker.getView().findViewById(R.id.C2);
        waitForText(people, "Dana Reviewer");
        tapRow(people, "Dana Reviewer");
        ((Toolbar) picker.getView().findViewById(R.id.d3)).getMenu().performIdentifierAction(R.id.j2, 0);
        // Done returns from the picker to the form.
        waitFor(() -> picker.isAdded() ? null : Boolean.TRUE);
        waitForText(create.getView().findViewById(R.id.rfi_coreviewers_text), "Dana Reviewer");
        assertTrue(!shownTexts(create.getView().findViewById(R.id.rfi_distribution_list_text)).contains("Dana Reviewer"));
    }

    /** The new RFI form's due date: the calendar opens over the form and closes on the picked day. */
    @Test
    public void dueDatePickedOnNewRfiFormClosesTheCalendar() {
        RfiListFragment list = openRfiList(server);
        RfiFragment rfis = (RfiFragment) list.getParentFragment();
        waitForText(list.getView(), "Stair handrail height");
        rfis.getView().findViewById(R.id.action_button).performClick();
        CreateRfiFragment create = shownChild(rfis, CreateRfiFragment.class);
        MainActivity main = (MainActivity) list.getActivity();
        create.getView().findViewById(R.id.rfi_duedate_container).performClick();
        PickerFragment picker = waitFor(() -> PhotosTest.findInActivity(main, PickerFragment.class));
        MaterialCalendarView calendar = waitFor(() -> picker.getView() == null ? null
                : (MaterialCalendarView) picker.getView().findViewById(R.id.calendar));
        String today = String.valueOf(CalendarDay.today().getDay());
        waitFor(() -> selranex.list.SubmittalsTest.shownTextViews(calendar, new java.util.ArrayList<>()).stream()
                .filter(v -> v.getText().toString().equals(today)).findFirst().orElse(null)).performClick();
        // The calendar closes on the picked day and leaves the form, which still holds the RFI.
        waitFor(() -> PhotosTest.findInActivity(main, PickerFragment.class) == null ? Boolean.TRUE : null);
        assertTrue(create.isAdded() && create.getView().isShown());
    }
}
