package app.photos;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.findFragment;
import static app.storage.ui.BrowseDocumentsTest.findPager;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static app.storage.ui.BrowseDocumentsTest.indexOfTab;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.forms.FormsFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Seed;
import stubserver.StubServer;

/**
 * Photos: picking a photo for an issue, the full-screen photo viewer, a reviewed
 * photo sent to an issue or an RFI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class PhotosTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
        // Android creates the manifest's content providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FilesProvider.class);
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /** Taps the named file in the named tab of the Files page. */
    static void tapFile(MainActivity main, String tab, String name) {
        FormsFragment files = waitFor(() -> findFragment(rootOf(main), FormsFragment.class));
        View screen = main.getWindow().getDecorView();
        ViewPager pager = waitFor(() -> {
            ViewPager p = findPager(files.getView());
            return p != null && p.getAdapter() != null && p.getAdapter().getCount() == 3 ? p : null;
        });
        pager.setCurrentItem(indexOfTab(pager, tab));
        View row = waitFor(() -> findText(screen, name));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Signs in and opens the detail of the named field issue from the drawer's list. */
    static MainActivity openIssue(StubServer server, String title) {
        MainActivity main = signIn(server);
        NavigationView drawer = mainScreen(main).getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_field_issues, 0);
        RecyclerView list = waitFor(() -> main.findViewById(R.id.issueRecyclerView));
        View row = waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shownTexts(list.getChildAt(i)).contains(title)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
        row.performClick();
        return main;
    }

    /** The shown view of the id, once there is one. */
    static View shown(MainActivity main, int id) {
        return waitFor(() -> {
            View v = main.findViewById(id);
            return v != null && v.isShown() ? v : null;
        });
    }

    /** A photo the user has on the device: a content uri of the app's file provider. */
    public static Uri devicePhoto(MainActivity main) throws Exception {
        File file = new File(main.getCacheDir(), "site.png");
        Files.write(file.toPath(), Seed.THUMBNAIL);
        return FilesProvider.getFileUri(main, file);
    }

    /**
     * The issue's gallery button asks the system picker for a photo; the photo picked there
     * opens in the photo review screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoPickedForIssueOpensReview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = openIssue(server, "Cracked slab on level 2");
        shown(main, R.id.editor_third_image).performClick();

        ShadowActivity.IntentForResult picker = waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
            while (r != null && r.requestCode != PhotoSource.GALLERY.getId()) {
                r = shadowOf(main).getNextStartedActivityForResult();
            }
            return r;
        });
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        Intent content = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(devicePhoto(main)));

        app.markup.ui.MarkupFragment review = waitFor(() -> findInActivity(main, app.markup.ui.MarkupFragment.class));
        ImageView photo = waitFor(() -> {
            ImageView v = review.getView().findViewById(R.id.header_icon);
            return v.getDrawable() != null ? v : null;
        });
        assertTrue(photo.isShown());
    }

    /**
     * A photo taken with the camera for an issue is reviewed, marked up (the review's menu
     * opens the drawing screen, a stroke drawn there is saved onto the photo) and sent from the
     * review screen; it is then attached to the issue on the server.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoReviewedAndSentIsAttachedToIssue() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openIssue(server, "Cracked slab on level 2");
        shown(main, R.id.editor_action_button).performClick();
        takePhoto(main);
        app.markup.ui.MarkupFragment review = waitFor(() -> findInActivity(main, app.markup.ui.MarkupFragment.class));
        waitFor(() -> ((ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());

        // On a device the drawing screen is laid out by its first frame, before the photo is
        // decoded for it; Robolectric draws its frames later, so the screen is laid out here as
        // that first frame would.
        review.getChildFragmentManager().registerFragmentLifecycleCallbacks(
                new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, Fragment f, View v,
                                                      android.os.Bundle savedInstanceState) {
                        View decor = main.getWindow().getDecorView();
                        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
                        decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
                    }
                }, false);
        waitFor(() -> shadowOf(main).clickMenuItem(R.id.is_review_photo_add_markup) ? true : null);
        assertEquals("Add markup", ((Toolbar) review.getView().findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.is_review_photo_add_markup).getTitle().toString());
        app.markup.MarkupFragment drawing = waitFor(() -> findInActivity(main, app.markup.MarkupFragment.class));
        // The review's send button does not lie over the drawing screen.
        View send = review.getView().findViewById(R.id.add_button);
        assertTrue(!send.isShown());
        View image = drawing.getView().findViewById(R.id.image);
        long now = android.os.SystemClock.uptimeMillis();
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_MOVE, 1f, 1f, 0));
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0));
        View save = drawing.getView().findViewById(R.id.save);
        waitFor(() -> save.isEnabled() ? true : null);
        // Save is tapped as a finger would, at its place in the window: the review's bar must not lie over it.
        int[] at = new int[2];
        save.getLocationInWindow(at);
        float x = at[0] + save.getWidth() / 2f, y = at[1] + save.getHeight() / 2f;
        main.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 30, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 40, android.view.MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> findInActivity(main, app.markup.MarkupFragment.class) == null ? true : null);

        waitFor(() -> send.isShown() ? true : null);
        send.performClick();
        String attachments = waitFor(() -> {
            List<?> all = server.getStore().list("issueAttachments:issues-1001");
            return all.size() == 1 ? all : null;
        }).toString();
        assertTrue(attachments, attachments.contains("issue-slab-1001"));
    }

    /** Takes a camera photo from the open issue, sends it from the review, and waits for the server to hold count photos. */
    private List<?> sendCameraPhoto(MainActivity main, int count) throws Exception {
        shown(main, R.id.editor_action_button).performClick();
        takePhoto(main);
        app.markup.ui.MarkupFragment review = waitFor(() -> findInActivity(main, app.markup.ui.MarkupFragment.class));
        waitFor(() -> ((ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());
        review.getView().findViewById(R.id.add_button).performClick();
        return waitFor(() -> {
            List<?> all = server.getStore().list("issueAttachments:issues-1001");
            return all.size() == count ? all : null;
        });
    }


    /**
     * The camera button under an RFI's comments takes a photo, which opens in the photo
     * review screen; its send button attaches the photo to the RFI on the server.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rfiPhotoReviewedAndSentIsAttachedToRfi() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.rfi.list.RfiListFragment list = app.rfi.RfisTest.openRfiList(server);
        app.rfi.RfisTest.waitForText(list.getView(), "Stair handrail height");
        app.rfi.RfisTest.tapRfi(list, "Stair handrail height");
        MainActivity main = (MainActivity) list.getActivity();
        app.pager.DrateVelFragment detail = app.rfi.RfisTest.shownChild(list.getParentFragment(), app.pager.DrateVelFragment.class);
        // The activity tab holds the comment bar, whose camera button shows while its field has focus.
        ((com.google.android.material.tabs.TabLayout) detail.getView().findViewById(R.id.Y2)).getTabAt(1).view.performClick();
        shown(main, R.id.commentText).requestFocus();
        shown(main, R.id.takePhoto).performClick();
        takePhoto(main);

        app.markup.ui.MarkupFragment review = waitFor(() -> findInActivity(main, app.markup.ui.MarkupFragment.class));
        waitFor(() -> ((ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());
        waitFor(() -> review.getView().findViewById(R.id.add_button).isShown() ? true : null);
        review.getView().findViewById(R.id.add_button).performClick();
        String attachments = waitFor(() -> {
            List<?> all = server.getStore().list("rfiAttachments:rfis-1001");
            return all.isEmpty() ? null : all.toString();
        });
        assertTrue(attachments, attachments.contains("rfi-1-1001"));
    }

    /** The camera app the app started writes its photo where the app asked, and returns. */
    public static void takePhoto(MainActivity main) throws Exception {
        ShadowActivity.IntentForResult camera = waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
            while (r != null && r.requestCode != PhotoSource.CAMERA.getId()) {
                r = shadowOf(main).getNextStartedActivityForResult();
            }
            return r;
        });
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(Seed.THUMBNAIL);
        }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** The first shown fragment of the type anywhere in the activity. */
    public static <F extends Fragment> F findInActivity(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            F found = findFragment(f, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the view shows a decoded picture, not its placeholder colour or fallback shape. */
    static boolean showsPicture(ImageView view) {
        android.graphics.drawable.Drawable d = view.getDrawable();
        if (d instanceof android.graphics.drawable.TransitionDrawable) {
            android.graphics.drawable.TransitionDrawable t = (android.graphics.drawable.TransitionDrawable) d;
            d = t.getDrawable(t.getNumberOfLayers() - 1);
        }
        return d instanceof android.graphics.drawable.BitmapDrawable;
    }

    /**
     * A photo tapped on the Files page opens the full-screen photo viewer with the photo's
     * page; back closes the viewer.
     */
    @Test
    public void photoOpensInFullScreenViewerAndBackClosesIt() {
        MainActivity main = signIn(server);
        tapFile(main, "photos", "site photo.png");

        PhotoAttachmentFragment viewer = waitFor(() -> findFragment(rootOf(main), PhotoAttachmentFragment.class));
        PhotoDetailFragment page = waitFor(() -> findFragment(viewer, PhotoDetailFragment.class));
        ImageView image = page.getView().findViewById(R.id.zoomImageView);
        assertTrue(image.isShown());
        assertEquals(1, ((ViewPager) viewer.getView().findViewById(R.id.pager))
                .getAdapter().getCount());

        main.onBackPressed();
        waitFor(() -> findFragment(rootOf(main), PhotoAttachmentFragment.class) == null ? true : null);
    }

    /**
     * An issue's photo strip opens its gallery; a photo tapped there opens in the full-screen
     * viewer, which swipes to the other photo; back in the gallery, a photo is selected and deleted,
     * and the stand-in no longer holds it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void issuePhotoSwipedInViewerAndDeletedFromGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openIssue(server, "Cracked slab on level 2");
        sendCameraPhoto(main, 1);
        sendCameraPhoto(main, 2);
        shown(main, R.id.detail_photos).performClick();
        PhotoGalleryFragment gallery = waitFor(() -> findInActivity(main, PhotoGalleryFragment.class));
        RecyclerView photos = gallery.getView().findViewById(R.id.recycler_view);
        waitFor(() -> photos.getChildCount() == 2 ? photos : null);
        // The uploaded photos' thumbnails show the pictures the server holds.
        waitFor(() -> showsPicture(photos.getChildAt(0).findViewById(R.id.attachment_icon)) ? true : null);
        photos.getChildAt(0).performClick();
        // The header counts the two photos.
        waitFor(() -> findText(gallery.getView(), "Photos (2)"));
        Toolbar bar = gallery.getView().findViewById(R.id.toolbar);
        assertEquals("Photos (2)", String.valueOf(bar.getTitle()));

        PhotoAttachmentFragment viewer = waitFor(() -> findInActivity(main, PhotoAttachmentFragment.class));
        ViewPager pager = viewer.getView().findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter().getCount() == 2 ? true : null);
        pager.setCurrentItem(1);
        PhotoDetailFragment page = waitFor(() -> findFragment(viewer, PhotoDetailFragment.class));
        waitFor(() -> showsPicture(page.getView().findViewById(R.id.zoomImageView)) ? true : null);
        assertEquals(1, pager.getCurrentItem());
        main.onBackPressed();
        waitFor(() -> findInActivity(main, PhotoAttachmentFragment.class) == null ? true : null);

        // Selection mode, then the first photo (its row rebound with the selection toggle), delete and confirm.
        gallery.getView().findViewById(R.id.image_view).performClick();
        waitFor(() -> photos.getChildAt(0).findViewById(R.id.check_icon).getVisibility() == View.VISIBLE ? true : null);
        photos.getChildAt(0).performClick();
        waitFor(() -> findText(gallery.getView(), "1 selected"));
        View delete = gallery.getView().findViewById(R.id.gallery_first_text);
        waitFor(() -> delete.hasOnClickListeners() ? true : null);
        delete.performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Delete photo?", ((TextView) confirm.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("The photo will be deleted. This can't be undone.",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.getStore().list("issueAttachments:issues-1001").size() == 1 ? true : null);
        waitFor(() -> "Photos (1)".equals(String.valueOf(bar.getTitle())) ? true : null);
    }
}
