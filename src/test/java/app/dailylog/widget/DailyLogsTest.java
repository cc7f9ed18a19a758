package app.dailylog.widget;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.photos.PhotosTest.findInActivity;
import static app.storage.ui.BrowseDocumentsTest.findFragment;
import static app.storage.ui.BrowseDocumentsTest.findView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dailylog.DailyLogFragment;
import app.dailylog.presenter.DailyLogDetailFragment;
import app.dailylog2.LaborWidgetFragment;
import app.markup.ui.MarkupFragment;
import app.photos.PhotoSource;
import dailylog.attachment.ui.DailyLogNoteFragment;
import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherFragment;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.util.function.Supplier;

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

import stubserver.StubServer;

import static selranex.list.SubmittalsTest.rowWithText;
import static selranex.list.SubmittalsTest.shownTextViews;

/**
 * The drawer's Daily logs item (shown with the daily-log permission the server
 * grants and the field entitlement) opens the daily-log modal host with its list of the project's
 * logs by date; the host's action creates today's log, which opens in its detail with its widgets,
 * takes a new title and is published; its weather (with its unit settings), labour and notes
 * widgets are edited.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the whole list is laid out.
@Config(application = BimDocsApplication.class, qualifiers = "h1600dp")
public class DailyLogsTest {

    private static final String CONTAINER = "checklists-1001";

    private StubServer server;
    private volatile boolean refusePublish = false;
    private volatile boolean refuseAttachments = false;

    @Before
    public void startServer() throws Exception {
        // While the test asks it to, the server fails (500) every attempt to publish a log, or to
        // create a note's attachment.
        server = startApp(new StubServer(new stubserver.Store() {
            @Override
            public synchronized JsonObject put(String collection, String id, JsonObject record) {
                if (refusePublish && collection.startsWith("dailyLogs:") && record.toString().contains("\"PUBLISHED\"")
                        || refuseAttachments && collection.startsWith("dailyLogNoteAttachments:")) {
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

    @Test
    public void drawerItemListsDailyLogsByDate() {
        seedLog(server, "log-a", "2026-12-01", "Pour day", "PUBLISHED");
        seedLog(server, "log-b", "2026-12-02", "Framing", "NEW");
        DailyLogWidgetFragment host = openDailyLogs(server);

        DailyLogFragment list = waitFor(() -> childOf(host, DailyLogFragment.class));
        String shown = waitFor(() -> {
            String texts = shownTexts(list.getView());
            return texts.contains("[Pour day]") && texts.contains("[Framing]") ? texts : null;
        });
        System.out.println("Daily logs: " + shown);
        // Newest date first, each log under its date with its status.
        assertTrue(shown, shown.indexOf("December 2, 2026") < shown.indexOf("[Framing]"));
        assertTrue(shown, shown.indexOf("[Framing]") < shown.indexOf("December 1, 2026"));
        assertTrue(shown, shown.indexOf("December 1, 2026") < shown.indexOf("[Pour day]"));
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(shown, shown.contains("[" + context.getString(app.res.ResourceIds2.label_published) + "]"));
    }

    @Test
    public void newLogOpensInDetailAndPublishes() {
        DailyLogWidgetFragment host = openDailyLogs(server);
        // The modal's action creates today's log on the server and opens it.
        DailyLogDetailFragment detail = createLog(host);
        JsonObject created = waitFor(() -> server.getStore().list("dailyLogs:" + CONTAINER).stream().findFirst().orElse(null));
        String title = created.getAsJsonObject("attributes").get("title").getAsString();
        assertEquals("Sam Field's Daily Log", title);
        Context context = RuntimeEnvironment.getApplication();
        String weather = "[" + context.getString(app.res.ResourceIds2.daily_log_widget_weather) + "]";
        String labor = "[" + context.getString(app.res.ResourceIds2.daily_log_widget_labor) + "]";
        String note = "[" + context.getString(app.res.ResourceIds2.daily_log_widget_note) + "]";
        // The detail shows the log's title and, in its widget list, the three widgets from the server.
        waitFor(() -> shownTexts(detail.getView()).contains("[" + title + "]") ? Boolean.TRUE : null);
        // The header dates today's log with the word Today and its date.
        String today = new java.text.SimpleDateFormat("EEEE, MMMM d, yyyy").format(new java.util.Date());
        assertEquals("Today, " + today, ((TextView) detail.getView().findViewById(R.id.dateText)).getText().toString());
        androidx.recyclerview.widget.RecyclerView widgets = detail.getView().findViewById(R.id.recyclerView);
        String[] widgetTitles = {weather, labor, note};
        for (int i = 0; i < widgetTitles.length; i++) {
            int position = i;
            waitFor(() -> {
                widgets.scrollToPosition(position);
                return shownTexts(widgets).contains(widgetTitles[position]) ? Boolean.TRUE : null;
            });
        }

        // The header's title row opens the title editor: an empty title is refused (its error shows
        // and OK is off), a new one is saved on the server and shown in the header.
        detail.getView().findViewById(R.id.titleContainer).performClick();
        androidx.appcompat.app.AlertDialog editor = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() ? (androidx.appcompat.app.AlertDialog) d : null;
        });
        EditText titleField = editor.findViewById(app.res.ResourceIds.dialog_edit_text);
        assertEquals(title, titleField.getText().toString());
        titleField.setText("");
        com.google.android.material.textfield.TextInputLayout titleLayout = editor.findViewById(app.res.ResourceIds.title_input_layout);
        assertEquals(context.getString(app.res.StringIds.title_error_message), String.valueOf(titleLayout.getError()));
        assertTrue(!editor.getButton(android.content.DialogInterface.BUTTON_POSITIVE).isEnabled());
        titleField.setText("Level 3 slab pour");
        assertTrue(editor.getButton(android.content.DialogInterface.BUTTON_POSITIVE).isEnabled());
        editor.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Level 3 slab pour".equals(server.getStore().get("dailyLogs:" + CONTAINER, created.get("id").getAsString())
                .getAsJsonObject("attributes").get("title").getAsString()) ? Boolean.TRUE : null);
        waitFor(() -> !editor.isShowing() && shownTexts(detail.getView()).contains("[Level 3 slab pour]") ? Boolean.TRUE : null);

        // Publishing patches the log's status on the server and the header shows it. A publish the
        // server refuses shows the sync error, whose prompt retries it.
        TextView publish = detail.getView().findViewById(R.id.cancelButton);
        assertTrue(publish.isShown());
        assertEquals("Publish", publish.getText().toString());
        refusePublish = true;
        publish.performClick();
        View syncError = detail.getView().findViewById(R.id.icon_sync_error);
        waitFor(() -> syncError.isShown() && syncError.getWidth() > 0 ? Boolean.TRUE : null);
        refusePublish = false;
        syncError.performClick();
        androidx.appcompat.app.AlertDialog prompt = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d instanceof androidx.appcompat.app.AlertDialog && d != editor && d.isShowing() ? (androidx.appcompat.app.AlertDialog) d : null;
        });
        assertEquals(context.getString(R.string.retry), prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "PUBLISHED".equals(server.getStore().get("dailyLogs:" + CONTAINER, created.get("id").getAsString())
                .getAsJsonObject("attributes").get("status").getAsString()) ? Boolean.TRUE : null);
        // The published log's button now reopens it, and says so.
        waitFor(() -> "Reopen".equals(publish.getText().toString()) ? Boolean.TRUE : null);
        String shown = shownTexts(detail.getView());
        System.out.println("Published daily log: " + shown);
        assertTrue(shown, shown.contains("[" + context.getString(app.res.ResourceIds2.label_published) + "]"));

        // Sync, then Daily logs again from the drawer: the page comes back on the log's detail, whose
        // top-left button is still the arrow described Navigate up, and its tap goes back to the list.
        MainNavigationFragment nav = mainScreen((MainActivity) host.getActivity());
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_sync, 0);
        waitFor(() -> nav.getChildFragmentManager().findFragmentById(R.id.main_content_container) instanceof app.discard.SyncOverviewFragment ? Boolean.TRUE : null);
        drawer.getMenu().performIdentifierAction(R.id.nav_daily_logs, 0);
        DailyLogWidgetFragment page = waitFor(() -> {
            Fragment f = nav.getChildFragmentManager().findFragmentById(R.id.main_content_container);
            return f instanceof DailyLogWidgetFragment && f != host && f.getView() != null ? (DailyLogWidgetFragment) f : null;
        });
        DailyLogDetailFragment restored = waitFor(() -> childOf(page, DailyLogDetailFragment.class));
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled ? Boolean.TRUE : null);
        androidx.appcompat.widget.Toolbar bar = findView(restored.getView(), androidx.appcompat.widget.Toolbar.class);
        android.widget.ImageButton up = findView(bar, android.widget.ImageButton.class);
        assertTrue(up.isShown());
        assertEquals("Navigate up", String.valueOf(up.getContentDescription()));
        up.performClick();
        waitFor(() -> childOf(page, DailyLogDetailFragment.class) == null ? Boolean.TRUE : null);
        waitFor(() -> shownTexts(page.getView()).contains("[Level 3 slab pour]") ? Boolean.TRUE : null);
    }

    @Test
    public void weatherCardOpensWeatherWidgetAndSavesEdits() {
        DailyLogWidgetFragment host = openDailyLogs(server);
        DailyLogDetailFragment detail = createLog(host);
        // The weather card (first widget) opens the weather widget's own screen beside the detail.
        WeatherFragment weather = openWidget(host, detail, 0, WeatherFragment.class);
        JsonObject widget = widgetOf(server, "weather_logs");
        EditText humidity = weather.getView().findViewById(app.res.ResourceIds.humidityInput);
        // Editable once the widget is bound: each editable field's row then takes taps.
        waitFor(() -> ((View) humidity.getParent()).hasOnClickListeners() ? Boolean.TRUE : null);
        // Editing an attribute saves it to the log's weather widget on the server when the next field
        // is tapped; a high of 68 and a wind of 10 are typed in the default units,
        // Fahrenheit and miles.
        EditText high = weather.getView().findViewById(app.res.ResourceIds.temperatureInput);
        EditText wind = weather.getView().findViewById(app.res.ResourceIds.windInput);
        EditText[] fields = {humidity, high, wind};
        String[][] typed = {{"humidity", "55"}, {"highestTemperature", "68"}, {"wind", "10"}};
        for (int i = 0; i < fields.length; i++) {
            String[] entry = typed[i];
            tapWeatherField(weather, fields[i]);
            fields[i].setText(entry[1]);
            tapWeatherField(weather, fields[(i + 1) % fields.length]);
            waitFor(() -> {
                JsonObject a = server.getStore().get("dailyLogWidgets:" + CONTAINER, widget.get("id").getAsString())
                        .getAsJsonObject("attributes");
                return a.has(entry[0]) && a.get(entry[0]).getAsDouble() == Double.parseDouble(entry[1]) ? Boolean.TRUE : null;
            });
        }
        // The settings spinner's rows name each setting and its unit; choosing Celsius, then
        // kilometres, in their lists shows the high and the wind in those units.
        Context context = RuntimeEnvironment.getApplication();
        chooseWeatherSetting(weather, context.getString(app.res.ResourceIds2.weather_setting_temperature),
                context.getString(app.res.ResourceIds2.weather_temperature_celsius));
        String highInCelsius = context.getString(app.res.ResourceIds.daily_log_temperature_units_celsius, "20");
        waitFor(() -> highInCelsius.equals(high.getText().toString()) ? Boolean.TRUE : null);
        chooseWeatherSetting(weather, context.getString(app.res.ResourceIds2.weather_setting_units),
                context.getString(app.res.ResourceIds2.weather_units_km_cm));
        String windInKm = context.getString(app.res.ResourceIds.daily_log_wind_format_metric, "16.1");
        waitFor(() -> windInKm.equals(wind.getText().toString()) ? Boolean.TRUE : null);
        // The humidity, which has no unit to change, shows as before; each value is readable, in a
        // place of its own on the screen.
        String humidityShown = context.getString(app.res.ResourceIds.daily_log_humidity_format, "55");
        waitFor(() -> humidityShown.equals(humidity.getText().toString()) ? Boolean.TRUE : null);
        assertTextsApart(weather.getView());
        String settings = shownWeatherSettings(weather);
        System.out.println("Weather settings: " + settings + "; high " + high.getText() + ", wind " + wind.getText());
        assertTrue(settings, settings.contains("[" + context.getString(app.res.ResourceIds2.weather_temperature_celsius) + "]")
                && settings.contains("[" + context.getString(app.res.ResourceIds2.weather_units_km_cm) + "]"));
        // System Back closes the widget on its log, whose weather card keeps the high, in Celsius.
        weather.getActivity().onBackPressed();
        DailyLogDetailFragment log = waitFor(() -> findFragment(host, WeatherFragment.class) == null
                ? childOf(host, DailyLogDetailFragment.class) : null);
        String celsius = "[" + context.getString(app.res.ResourceIds2.value_degrees_celsius) + "]";
        waitFor(() -> {
            String shown = shownTexts(log.getView());
            return shown.contains("[20]") && shown.contains(celsius) ? shown : null;
        });
    }

    /**
     * Taps a weather field, which takes the focus, and lets the editor settle on it (it focuses the
     * selected field once more a moment later). The field is then the activity's focused view, as a
     * device reports it (Robolectric's activity reports only the focus a test gives it).
     */
    private static void tapWeatherField(WeatherFragment weather, EditText field) {
        field.requestFocus();
        shadowOf(weather.getActivity()).setCurrentFocus(field);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    /** Each shown text of the view lies in a box of its own on the screen, over no other text. */
    private static void assertTextsApart(View view) {
        java.util.List<android.widget.TextView> texts = shownTextViews(view, new java.util.ArrayList<>());
        android.graphics.Rect[] boxes = new android.graphics.Rect[texts.size()];
        for (int i = 0; i < boxes.length; i++) {
            int[] at = new int[2];
            texts.get(i).getLocationInWindow(at);
            boxes[i] = new android.graphics.Rect(at[0], at[1], at[0] + texts.get(i).getWidth(), at[1] + texts.get(i).getHeight());
            for (int j = 0; j < i; j++) {
                assertTrue("[" + texts.get(i).getText() + "] at " + boxes[i] + " over [" + texts.get(j).getText() + "] at " + boxes[j],
                        !android.graphics.Rect.intersects(boxes[i], boxes[j]));
            }
        }
    }

    /** Taps the weather settings spinner and the row of a setting, then the unit in its list. */
    private static void chooseWeatherSetting(WeatherFragment weather, String setting, String unit) {
        android.widget.ListView rows = openWeatherSettings(weather);
        int position = waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (shownTexts(rows.getChildAt(i)).contains("[" + setting + "]")) {
                    return i;
                }
            }
            return null;
        });
        rows.performItemClick(rows.getChildAt(position), position, rows.getItemIdAtPosition(position));
        // The setting's list is a bottom sheet dialog of its units.
        androidx.fragment.app.DialogFragment units = waitFor(() -> weather.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ui.selectable.fragment.SelectableListFragment
                        && ((androidx.fragment.app.DialogFragment) f).getDialog() != null)
                .map(f -> (androidx.fragment.app.DialogFragment) f).findFirst().orElse(null));
        // The list scrolls to the unit's row where it lies below the first.
        RecyclerView unitRows = waitFor(() -> findView(units.getDialog().getWindow().getDecorView(), RecyclerView.class));
        int[] unitPosition = {0};
        waitFor(() -> {
            View row = rowWithText(unitRows, unit);
            if (row == null) {
                unitRows.scrollToPosition(unitPosition[0]++ % unitRows.getAdapter().getItemCount());
            }
            return row;
        }).performClick();
        waitFor(() -> units.isAdded() ? null : Boolean.TRUE);
    }

    /** The shown rows of the weather settings spinner's popup, which the tap opens and closes. */
    private static String shownWeatherSettings(WeatherFragment weather) {
        android.widget.ListView rows = openWeatherSettings(weather);
        String shown = waitFor(() -> rows.getChildCount() == 2 ? shownTexts(rows) : null);
        weather.getView().findViewById(app.res.ResourceIds.settingsSpinner).performClick();
        return shown;
    }

    private static android.widget.ListView openWeatherSettings(WeatherFragment weather) {
        weather.getView().findViewById(app.res.ResourceIds.settingsSpinner).performClick();
        android.widget.PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        return waitFor(() -> findView(popup.getContentView(), android.widget.ListView.class));
    }

    @Test
    public void noteCardOpensNoteWidgetAndSavesText() {
        DailyLogWidgetFragment host = openDailyLogs(server);
        DailyLogDetailFragment detail = createLog(host);
        DailyLogNoteFragment note = openWidget(host, detail, 2, DailyLogNoteFragment.class);
        // Tapping the note text starts editing; the menu's update item saves the note.
        View text = note.getView().findViewById(R.id.title_text);
        waitFor(() -> text.hasOnClickListeners() ? Boolean.TRUE : null);
        text.performClick();
        EditText field = waitFor(() -> {
            EditText f = note.getView().findViewById(R.id.search_field);
            return f.isShown() ? f : null;
        });
        field.setText("Slab poured on level 3");
        androidx.appcompat.widget.Toolbar toolbar = note.getView().findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.updateNoteItem) != null
                && toolbar.getMenu().findItem(R.id.updateNoteItem).isVisible() ? Boolean.TRUE : null);
        note.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.updateNoteItem));
        JsonObject widget = widgetOf(server, "notes");
        waitFor(() -> {
            JsonObject a = server.getStore().get("dailyLogWidgets:" + CONTAINER, widget.get("id").getAsString())
                    .getAsJsonObject("attributes");
            return a.has("content") && "Slab poured on level 3".equals(a.get("content").getAsString()) ? Boolean.TRUE : null;
        });
    }

    /**
     * A camera photo and a gallery photo added to the note widget are each reviewed, stored
     * with the note, uploaded and shown in the note's photo strip.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notePhotoIsReviewedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(FilesProvider.class);
        DailyLogWidgetFragment host = openDailyLogs(server);
        DailyLogNoteFragment note = openWidget(host, createLog(host), 2, DailyLogNoteFragment.class);
        waitFor(() -> {
            View v = note.getView().findViewById(R.id.back_image);
            return v.isShown() ? v : null;
        }).performClick();
        // The source popup's camera row asks the camera app for a photo.
        android.widget.ListView sources = waitFor(() -> findView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class));
        waitFor(() -> sources.getChildCount() > 1 ? sources.getChildAt(1) : null).performClick();
        MainActivity main = (MainActivity) host.getActivity();
        ShadowActivity.IntentForResult camera = waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
            return r == null || r.requestCode == PhotoSource.CAMERA.getId() ? r : null;
        });
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(stubserver.Seed.THUMBNAIL);
        }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The reviewed photo is sent: the note's attachment is created, uploaded and completed on the server.
        MarkupFragment review = waitFor(() -> findInActivity(main, MarkupFragment.class));
        waitFor(() -> ((ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());
        review.getView().findViewById(R.id.add_button).performClick();
        String noteId = widgetOf(server, "notes").get("id").getAsString();
        JsonObject attachment = waitFor(() -> server.getStore().list("dailyLogNoteAttachments:" + CONTAINER).stream()
                .filter(a -> "\"COMPLETED\"".equals(String.valueOf(a.getAsJsonObject("attributes").get("uploadStatus")))).findFirst().orElse(null));
        assertEquals(noteId, attachment.getAsJsonObject("relationships").getAsJsonObject("notes").getAsJsonObject("data").get("id").getAsString());
        assertTrue(server.getStore().getObject("container-" + CONTAINER, attachment.get("id").getAsString()) != null);
        // The note's photo strip shows the stored photo.
        RecyclerView photos = note.getView().findViewById(R.id.recycler_list);
        waitFor(() -> photos.isShown() && photos.getAdapter().getItemCount() == 1 && photos.getChildCount() == 1 ? Boolean.TRUE : null);

        // The source popup's gallery row asks the system picker for a photo; the one picked there is
        // reviewed and sent as the note's second photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        note.getView().findViewById(R.id.back_image).performClick();
        android.widget.ListView gallerySources = waitFor(() -> {
            android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            android.widget.ListView l = p != null && p.isShowing() ? findView(p.getContentView(), android.widget.ListView.class) : null;
            return l != null && l.getChildCount() > 1 ? l : null;
        });
        gallerySources.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
            while (r != null && r.requestCode != PhotoSource.GALLERY.getId()) {
                r = shadowOf(main).getNextStartedActivityForResult();
            }
            return r;
        });
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(app.photos.PhotosTest.devicePhoto(main)));
        MarkupFragment galleryReview = waitFor(() -> {
            MarkupFragment r = findInActivity(main, MarkupFragment.class);
            return r != review && r != null && r.getView() != null ? r : null;
        });
        waitFor(() -> ((ImageView) galleryReview.getView().findViewById(R.id.header_icon)).getDrawable());
        galleryReview.getView().findViewById(R.id.add_button).performClick();
        waitFor(() -> server.getStore().list("dailyLogNoteAttachments:" + CONTAINER).stream()
                .filter(a -> "\"COMPLETED\"".equals(String.valueOf(a.getAsJsonObject("attributes").get("uploadStatus")))
                        && noteId.equals(a.getAsJsonObject("relationships").getAsJsonObject("notes").getAsJsonObject("data").get("id").getAsString()))
                .count() == 2 ? Boolean.TRUE : null);
        waitFor(() -> photos.isShown() && photos.getAdapter().getItemCount() == 2 && photos.getChildCount() == 2 ? Boolean.TRUE : null);
    }

    /** A note photo the server refuses shows, back on the log, the note card's attachment sync error. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refusedNotePhotoShowsSyncErrorOnNoteCard() throws Exception {
        refuseAttachments = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(FilesProvider.class);
        DailyLogWidgetFragment host = openDailyLogs(server);
        DailyLogNoteFragment note = openWidget(host, createLog(host), 2, DailyLogNoteFragment.class);
        waitFor(() -> {
            View v = note.getView().findViewById(R.id.back_image);
            return v.isShown() ? v : null;
        }).performClick();
        android.widget.ListView sources = waitFor(() -> findView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class));
        waitFor(() -> sources.getChildCount() > 1 ? sources.getChildAt(1) : null).performClick();
        MainActivity main = (MainActivity) host.getActivity();
        ShadowActivity.IntentForResult camera = waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
            return r == null || r.requestCode == PhotoSource.CAMERA.getId() ? r : null;
        });
        try (java.io.OutputStream out = main.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(stubserver.Seed.THUMBNAIL);
        }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        MarkupFragment review = waitFor(() -> findInActivity(main, MarkupFragment.class));
        waitFor(() -> ((ImageView) review.getView().findViewById(R.id.header_icon)).getDrawable());
        review.getView().findViewById(R.id.add_button).performClick();
        RecyclerView photos = note.getView().findViewById(R.id.recycler_list);
        waitFor(() -> photos.isShown() && photos.getAdapter().getItemCount() == 1 ? Boolean.TRUE : null);
        main.onBackPressed();
        String error = "[" + RuntimeEnvironment.getApplication().getString(app.res.ResourceIds2.attachment_sync_error) + "]";
        DailyLogDetailFragment log = waitFor(() -> {
            DailyLogDetailFragment l = childOf(host, DailyLogDetailFragment.class);
            return l != null && findFragment(host, DailyLogNoteFragment.class) == null
                    && shownTexts(l.getView()).contains(error) ? l : null;
        });
        // Tapping the message asks whether to retry or discard the failed attachments.
        RecyclerView widgets = log.getView().findViewById(R.id.recyclerView);
        widgets.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.message_view).performClick();
        waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? Boolean.TRUE : null;
        });
    }

    @Test
    public void laborWidgetEditsAndDeletesCompanyRows() {
        seedLogWithLaborItem(server);
        DailyLogWidgetFragment host = openDailyLogs(server);
        DailyLogFragment list = waitFor(() -> childOf(host, DailyLogFragment.class));
        waitFor(() -> rowWithText(list.getView(), "Site labor")).performClick();
        DailyLogDetailFragment detail = waitFor(() -> childOf(host, DailyLogDetailFragment.class));
        androidx.recyclerview.widget.RecyclerView widgets = detail.getView().findViewById(R.id.recyclerView);
        waitFor(() -> widgets.getAdapter() != null && widgets.getAdapter().getItemCount() == 3 ? Boolean.TRUE : null);
        LaborWidgetFragment labor = openWidget(host, detail, 1, LaborWidgetFragment.class);
        // The company's row shows its workers and hours.
        View row = waitFor(() -> rowWithText(labor.getView(), "Stand-in Builders"));
        EditText hours = row.findViewById(R.id.companyHoursEdit);
        waitFor(() -> "32".equals(hours.getText().toString()) ? Boolean.TRUE : null);
        // Editing the hours saves them on the server's labor item.
        hours.setText("40");
        hours.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        waitFor(() -> {
            JsonObject item = server.getStore().get("dailyLogWidgets:" + CONTAINER, "labor-item-1");
            return item.getAsJsonObject("attributes").get("totalHours").getAsInt() == 40 ? Boolean.TRUE : null;
        });
        // The row's menu deletes the item on the server.
        View current = waitFor(() -> rowWithText(labor.getView(), "Stand-in Builders"));
        current.findViewById(R.id.row_layout).performClick();
        android.widget.PopupWindow popup = waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        android.widget.ListView menu = waitFor(() -> findView(popup.getContentView(), android.widget.ListView.class));
        waitFor(() -> menu.getChildCount() > 0 ? Boolean.TRUE : null);
        menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0));
        waitFor(() -> server.getStore().get("dailyLogWidgets:" + CONTAINER, "labor-item-1") == null ? Boolean.TRUE : null);
    }

    @Test
    public void filterByStatusListsOnlyMatchingLogs() {
        seedLog(server, "log-a", "2026-12-01", "Pour day", "PUBLISHED");
        seedLog(server, "log-b", "2026-12-02", "Framing", "NEW");
        DailyLogWidgetFragment host = openDailyLogs(server);
        DailyLogFragment list = waitFor(() -> childOf(host, DailyLogFragment.class));
        waitFor(() -> shownTexts(list.getView()).contains("[Framing]") ? Boolean.TRUE : null);
        // The Filter row under the toolbar, shown with its label, opens the filters.
        View filter = list.getView().findViewById(R.id.search_container);
        assertTrue(filter.isShown() && filter.getWidth() > 0 && filter.getHeight() > 0
                && shownTexts(filter).contains("[" + RuntimeEnvironment.getApplication().getString(R.string.label_filter_button) + "]"));
        filter.performClick();
        app.filter.ui.FilterListFragment filters = waitFor(() -> findFragment(host, app.filter.ui.FilterListFragment.class));
        app.dailylog.selection.DailyLogsFilterSelectionFragment selection =
                waitFor(() -> findFragment(filters, app.dailylog.selection.DailyLogsFilterSelectionFragment.class));
        androidx.recyclerview.widget.RecyclerView types = selection.getView().findViewById(R.id.filterList);
        waitFor(() -> types.getChildCount() > 0 ? Boolean.TRUE : null);
        View status = waitFor(() -> rowWithText(types, RuntimeEnvironment.getApplication().getString(R.string.filterStatus)));
        status.performClick();
        Fragment statusList = waitFor(() -> findFragment(selection, app.dailylog.selection.DailyLogStatusMultiSelectionFragment.class));
        String published = RuntimeEnvironment.getApplication().getString(app.res.ResourceIds2.label_published);
        androidx.recyclerview.widget.RecyclerView statusRows = statusList.getView().findViewById(R.id.recycler_view);
        // All statuses start checked: the tap unchecks Published.
        waitFor(() -> scrolledTo(statusRows, published)).performClick();
        // Back from the status list stores the statuses; the filter menu item closes the filters.
        filters.handleBackPress(true);
        waitFor(() -> findFragment(selection, app.dailylog.selection.DailyLogStatusMultiSelectionFragment.class) == null ? Boolean.TRUE : null);
        androidx.appcompat.widget.Toolbar bar = selection.getView().findViewById(R.id.toolbar);
        waitFor(() -> bar.getMenu().findItem(R.id.filterMenuItem));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.filter), bar.getMenu().findItem(R.id.filterMenuItem).getTitle().toString());
        assertTrue(bar.getMenu().performIdentifierAction(R.id.filterMenuItem, 0));
        // Only the new log is listed.
        String shown = waitFor(() -> {
            String texts = shownTexts(list.getView());
            return texts.contains("[Framing]") && !texts.contains("[Pour day]") ? texts : null;
        });
        System.out.println("Filtered daily logs: " + shown);
    }

    @Test
    public void laborWidgetAddsCompaniesFromPickerWithTheirEntries() {
        server.getStore().put("companies:p-1001", "company-framers", com.google.gson.JsonParser.parseString(
                "{\"id\":\"company-framers\",\"name\":\"Framers Ltd\",\"project_id\":\"p-1001\","
                        + "\"ea_company_id\":\"ea-framers\",\"oxygen_id\":\"ox-framers\"}").getAsJsonObject());
        DailyLogWidgetFragment host = openDailyLogs(server);
        DailyLogDetailFragment detail = createLog(host);
        LaborWidgetFragment labor = openWidget(host, detail, 1, LaborWidgetFragment.class);
        RecyclerView rows = labor.getView().findViewById(R.id.list);
        // The fab opens the company picker; tapping a project's company adds its labor item, and the
        // picker closes on the widget's list with the company's new row.
        for (String company : new String[]{"Stand-in Builders", "Framers Ltd"}) {
            waitFor(() -> {
                View v = labor.getView().findViewById(R.id.fab);
                return v.isShown() && findFragment(labor, app.dailylog2.AssigneeCompanyFragment.class) == null ? v : null;
            }).performClick();
            assignee2.AssigneeListFragment2 picker = waitFor(() -> findFragment(labor, assignee2.AssigneeListFragment2.class));
            waitFor(() -> rowWithText(picker.getView(), company)).performClick();
            waitFor(() -> findFragment(labor, app.dailylog2.AssigneeCompanyFragment.class) == null ? Boolean.TRUE : null);
            waitFor(() -> rowWithText(rows, company));
        }
        String labors = widgetOf(server, "labors").get("id").getAsString();
        waitFor(() -> laborItemOf(server, "ox-company-1001") != null && laborItemOf(server, "ox-framers") != null ? Boolean.TRUE : null);
        assertEquals(labors, laborItemOf(server, "ox-framers").get("parentWidgetId").getAsString());
        // Headcount and hours typed into each row, then one row's hours edited: each reaches the
        // server, and the widget's totals show them.
        typeLaborEntry(labor, "Stand-in Builders", "6", "48", "6", "48");
        typeLaborEntry(labor, "Framers Ltd", "3", "21", "9", "69");
        typeLaborEntry(labor, "Stand-in Builders", "6", "52", "9", "73");
        waitFor(() -> laborEntryOf(server, "ox-company-1001", 6, 52) && laborEntryOf(server, "ox-framers", 3, 21) ? Boolean.TRUE : null);
        // Each row shows its company's entries.
        String builders = waitFor(() -> {
            String shown = shownTexts(rowWithText(rows, "Stand-in Builders"));
            return shown.contains("[6]") && shown.contains("[52]") ? shown : null;
        });
        String framers = waitFor(() -> {
            String shown = shownTexts(rowWithText(rows, "Framers Ltd"));
            return shown.contains("[3]") && shown.contains("[21]") ? shown : null;
        });
        System.out.println("Labor rows: " + builders + "/ " + framers);
        // The row's menu deletes its item on the server and from the list.
        rowWithText(rows, "Framers Ltd").findViewById(R.id.row_layout).performClick();
        android.widget.PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        android.widget.ListView menu = waitFor(() -> findView(popup.getContentView(), android.widget.ListView.class));
        waitFor(() -> menu.getChildCount() > 0 ? Boolean.TRUE : null);
        menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0));
        waitFor(() -> laborItemOf(server, "ox-framers") == null && rowWithText(rows, "Framers Ltd") == null ? Boolean.TRUE : null);
        String shown = shownTexts(labor.getView());
        assertTrue(shown, shown.contains("[Stand-in Builders]") && !shown.contains("Retry"));
        System.out.println("Labor widget: " + shown);
    }

    /**
     * Taps a labor row's workers field and types the headcount, which goes when the row's hours
     * field is tapped (the widget's workers total shows it), then types the hours and presses done
     * (the hours total shows them).
     */
    private static void typeLaborEntry(LaborWidgetFragment labor, String company, String workers, String hours,
                                       String workersTotal, String hoursTotal) {
        RecyclerView rows = labor.getView().findViewById(R.id.list);
        android.widget.TextView shownWorkers = labor.getView().findViewById(app.res.AppResourceIds.ResourceIds.detailValue);
        android.widget.TextView shownHours = labor.getView().findViewById(app.res.AppResourceIds.ResourceIds.detailCaption);
        EditText workersEdit = waitFor(() -> rowWithText(rows, company)).findViewById(R.id.companyWorkersEdit);
        workersEdit.requestFocus();
        workersEdit.setText(workers);
        waitFor(() -> rowWithText(rows, company)).findViewById(R.id.companyHoursEdit).requestFocus();
        waitFor(() -> workersTotal.equals(shownWorkers.getText().toString()) ? Boolean.TRUE : null);
        EditText hoursEdit = waitFor(() -> rowWithText(rows, company)).findViewById(R.id.companyHoursEdit);
        hoursEdit.requestFocus();
        hoursEdit.setText(hours);
        hoursEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        waitFor(() -> hoursTotal.equals(shownHours.getText().toString()) ? Boolean.TRUE : null);
    }

    /** The server's labor item of a company, by the company's oxygen id. */
    private static JsonObject laborItemOf(StubServer server, String companyOxygenId) {
        return server.getStore().list("dailyLogWidgets:" + CONTAINER).stream()
                .filter(w -> "labor_items".equals(w.get("type").getAsString())
                        && companyOxygenId.equals(w.getAsJsonObject("attributes").get("companyOxygenId").getAsString()))
                .findFirst().orElse(null);
    }

    private static boolean laborEntryOf(StubServer server, String companyOxygenId, int workers, int hours) {
        JsonObject item = laborItemOf(server, companyOxygenId);
        JsonObject a = item == null ? null : item.getAsJsonObject("attributes");
        return a != null && a.has("workersCount") && a.get("workersCount").getAsInt() == workers
                && a.has("totalHours") && a.get("totalHours").getAsInt() == hours;
    }

    /** Today's log on the server with its three widgets; the labors widget holds one company's item. */
    private static void seedLogWithLaborItem(StubServer server) {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        seedLog(server, "log-labor", today, "Site labor", "NEW");
        String widgets = "dailyLogWidgets:" + CONTAINER;
        server.getStore().put(widgets, "weather-1", widget("weather-1", "weather_logs", 0, "Weather"));
        JsonObject labors = widget("labors-1", "labors", 1, "Labor");
        JsonObject ref = new JsonObject();
        ref.addProperty("id", "labor-item-1");
        ref.addProperty("type", "labor_items");
        labors.getAsJsonObject("relationships").getAsJsonObject("items").getAsJsonArray("data").add(ref);
        server.getStore().put(widgets, "labors-1", labors);
        server.getStore().put(widgets, "notes-1", widget("notes-1", "notes", 2, "Notes"));
        JsonObject item = widget("labor-item-1", "labor_items", 0, null);
        item.addProperty("parentWidgetId", "labors-1");
        // Linked to its labors widget, as the app creates an item.
        item.add("relationships", com.google.gson.JsonParser.parseString("{\"labor\":{\"data\":{\"id\":\"labors-1\",\"type\":\"labors\"}}}"));
        JsonObject a = item.getAsJsonObject("attributes");
        a.addProperty("companyName", "Stand-in Builders");
        a.addProperty("companyOxygenId", "ox-company-1");
        a.addProperty("workersCount", 4);
        a.addProperty("totalHours", 32);
        server.getStore().put(widgets, "labor-item-1", item);
    }

    private static JsonObject widget(String id, String type, int index, String title) {
        JsonObject a = new JsonObject();
        a.addProperty("index", index);
        if (title != null) {
            a.addProperty("title", title);
        }
        a.addProperty("dailyLogId", "log-labor");
        JsonObject items = new JsonObject();
        items.add("data", new com.google.gson.JsonArray());
        JsonObject relationships = new JsonObject();
        relationships.add("items", items);
        JsonObject w = new JsonObject();
        w.addProperty("id", id);
        w.addProperty("type", type);
        w.addProperty("dailyLogId", "log-labor");
        w.add("attributes", a);
        w.add("relationships", relationships);
        return w;
    }

    /** Creates today's log through the modal's action and waits for its detail with its widgets. */
    public static DailyLogDetailFragment createLog(DailyLogWidgetFragment host) {
        View create = waitFor(() -> {
            View v = host.getView().findViewById(R.id.action_button);
            return v.isShown() ? v : null;
        });
        create.performClick();
        DailyLogDetailFragment detail = waitFor(() -> childOf(host, DailyLogDetailFragment.class));
        androidx.recyclerview.widget.RecyclerView widgets = detail.getView().findViewById(R.id.recyclerView);
        waitFor(() -> widgets.getAdapter() != null && widgets.getAdapter().getItemCount() == 3 ? Boolean.TRUE : null);
        return detail;
    }

    /** Taps the detail's widget card at a position and waits for the widget screen it opens. */
    public static <T extends Fragment> T openWidget(DailyLogWidgetFragment host, DailyLogDetailFragment detail,
                                                    int position, Class<T> type) {
        androidx.recyclerview.widget.RecyclerView widgets = detail.getView().findViewById(R.id.recyclerView);
        View card = waitFor(() -> {
            widgets.scrollToPosition(position);
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = widgets.findViewHolderForAdapterPosition(position);
            return h != null ? h.itemView : null;
        });
        card.performClick();
        return waitFor(() -> findFragment(host, type));
    }

    /** The server's widget of a type (weather_logs, labors, notes) of the one created log. */
    public static JsonObject widgetOf(StubServer server, String type) {
        return server.getStore().list("dailyLogWidgets:" + CONTAINER).stream()
                .filter(w -> type.equals(w.get("type").getAsString())).findFirst().orElse(null);
    }

    /** Signs in, waits for the main screen and opens Daily logs from the drawer. */
    public static DailyLogWidgetFragment openDailyLogs(StubServer server) {
        MainActivity main = signIn(server);
        MainNavigationFragment nav = mainScreen(main);
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        // Shown once the server's daily-log permission and the field entitlement are stored.
        waitFor(() -> drawer.getMenu().findItem(R.id.nav_daily_logs).isVisible() ? Boolean.TRUE : null);
        drawer.getMenu().performIdentifierAction(R.id.nav_daily_logs, 0);
        return waitFor(() -> {
            Fragment f = nav.getChildFragmentManager().findFragmentById(R.id.main_content_container);
            return f instanceof DailyLogWidgetFragment && f.getView() != null ? (DailyLogWidgetFragment) f : null;
        });
    }

    public static <T extends Fragment> T childOf(Fragment host, Class<T> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A daily log as the server keeps it (JSON:API resource of the container's daily_logs). */
    public static void seedLog(StubServer server, String id, String date, String title, String status) {
        JsonObject a = new JsonObject();
        a.addProperty("date", date);
        a.addProperty("title", title);
        a.addProperty("status", status);
        a.addProperty("createdBy", "OX-SAMFIELD");
        a.addProperty("updatedBy", "OX-SAMFIELD");
        a.addProperty("createdAt", date + "T08:00:00.000Z");
        a.addProperty("updatedAt", date + "T09:00:00.000Z");
        JsonObject log = new JsonObject();
        log.addProperty("id", id);
        log.addProperty("type", "daily_logs");
        log.add("attributes", a);
        server.getStore().put("dailyLogs:" + CONTAINER, id, log);
    }

    /** The shown row of the list with this text, scrolling the list down a step while it is not shown. */
    public static View scrolledTo(androidx.recyclerview.widget.RecyclerView list, String text) {
        View row = rowWithText(list, text);
        if (row == null) {
            list.scrollBy(0, 40);
        }
        return row;
    }
}
