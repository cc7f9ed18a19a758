/*
 * Tests the daily-log date picker. The first test starts the app through its launcher without
 * signing in. It builds the picker from its modal type and adds it straight to the activity's
 * content. It checks that the calendar shows the current month, year and day. The second test
 * seeds two logs, opens daily logs and creates one, then taps the detail's date button and picks a
 * day in the calendar. It checks that the picker closes, that a log on the server holds that date,
 * and that the list and the detail's date text show it.
 */
package app.ui.picker;

import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.assignee.dialog.AssigneeDialogFragment;
import app.modal.ModalType;
import app.session.RootFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import res.TextArrays;
import stubserver.StubServer;

/**
 * The daily-log date selection modal (ModalType.DAILY_LOGS_DATE_SELECTION, an
 * AssigneeDialogFragment in PickerMode.DAILY_LOGS_DATE) opens in the started app and shows its
 * calendar on the current month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class DailyLogDatePickerTest {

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
    public void dailyLogDateSelectionShowsCalendarOnCurrentMonth() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The root fragment's presence marks the main screen as set up before the picker is added.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(RootFragment.class.getName()));

        // What the modal host adds to its modal container for this modal type.
        Fragment picker = ModalType.DAILY_LOGS_DATE_SELECTION.createFragment();
        // Checked before adding, so a wrong fragment type fails here rather than in the view
        // lookup.
        assertTrue(picker instanceof AssigneeDialogFragment);
        // commitNow adds the fragment at once into the content view, without the modal host.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        // Yields null until the picker's view is created.
        MaterialCalendarView calendar = waitFor(() -> picker.getView() == null ? null
                : (MaterialCalendarView) picker.getView().findViewById(com.evrinex.bim360.docs.R.id.calendar));

        assertTrue(calendar.isShown());
        CalendarDay today = CalendarDay.today();
        // The same getMonth value indexes the months text array below.
        assertEquals(today.getMonth(), calendar.getCurrentDate().getMonth());
        // Texts come bracketed, so the day check below matches whole entries: today the 1st looks
        // for "[1]" and does not match "[12]".
        String shown = shownTexts(calendar);
        System.out.println("Calendar: " + shown);
        CharSequence month = main.getResources().getTextArray(TextArrays.months)[today.getMonth()];
        // The shown texts serve as the failure message.
        assertTrue(shown, shown.contains(month.toString()) && shown.contains(String.valueOf(today.getYear())));
        assertTrue(shown, shown.contains("[" + today.getDay() + "]"));
    }

    /**
     * With the bundled settings (daily-log filters on) and several logs, a log's header date button
     * opens the calendar; the picked day moves the log to that day, on the server and on screen.
     */
    @Test
    public void logMovedToPickedDate() {
        // Always a day other than today: 2 when today is the 1st, otherwise 1, so on the 15th it
        // picks 1.
        int day = CalendarDay.today().getDay() == 1 ? 2 : 1;
        // Two seeded logs on other dates make the list hold several logs.
        app.dailylog.widget.DailyLogsTest.seedLog(server, "log-a", "2025-06-10", "Pour day", "PUBLISHED");
        app.dailylog.widget.DailyLogsTest.seedLog(server, "log-b", "2025-06-11", "Framing", "NEW");
        app.dailylog.widget.DailyLogWidgetFragment host = app.dailylog.widget.DailyLogsTest.openDailyLogs(server);
        app.dailylog.presenter.DailyLogDetailFragment detail = app.dailylog.widget.DailyLogsTest.createLog(host);
        // The header's Change date button, shown where a finger taps it, opens the calendar.
        android.view.View changeDate = detail.getView().findViewById(com.evrinex.bim360.docs.R.id.addAttachmentButton);
        // A positive width and height mean the button was laid out, not just marked visible.
        assertTrue(changeDate.isShown() && changeDate.getWidth() > 0 && changeDate.getHeight() > 0);
        changeDate.performClick();
        AssigneeDialogFragment picker = waitFor(() -> app.storage.ui.BrowseDocumentsTest.findFragment(host, AssigneeDialogFragment.class));
        MaterialCalendarView calendar = waitFor(() -> picker.getView() == null ? null
                : (MaterialCalendarView) picker.getView().findViewById(com.evrinex.bim360.docs.R.id.calendar));
        // The text is matched exactly, so day 1 does not pick a cell reading "11"; the first match
        // is clicked.
        waitFor(() -> selranex.list.SubmittalsTest.shownTextViews(calendar, new java.util.ArrayList<>()).stream()
                .filter(v -> v.getText().toString().equals(String.valueOf(day))).findFirst().orElse(null)).performClick();
        // The picker closes on the picked day, and the log now stands on that day.
        waitFor(() -> app.storage.ui.BrowseDocumentsTest.findFragment(host, AssigneeDialogFragment.class) == null ? Boolean.TRUE : null);
        // The current year and month plus the zero-padded day, so day 1 gives the suffix "-01";
        // Locale.US keeps the digits ASCII.
        String picked = new java.text.SimpleDateFormat("yyyy-MM-", java.util.Locale.US).format(new java.util.Date()) + String.format("%02d", day);
        // Any log in the collection with that date satisfies this, not only the created one.
        waitFor(() -> server.getStore().list("dailyLogs:checklists-1001").stream()
                .anyMatch(l -> picked.equals(l.getAsJsonObject("attributes").get("date").getAsString())) ? Boolean.TRUE : null);
        String month = host.getResources().getTextArray(TextArrays.months)[CalendarDay.today().getMonth()].toString();
        // Waits for the host's texts to show the month name, the day and a comma, as in "<month>
        // 1,".
        System.out.println("Moved log: " + waitFor(() -> {
            String texts = shownTexts(host.getView());
            return texts.contains(month + " " + day + ",") ? texts : null;
        }));
        // With several logs in the list, the log's detail shows again, under its new date.
        waitFor(() -> {
            // The detail must show again under the host, and its date text must hold the new date.
            app.dailylog.presenter.DailyLogDetailFragment shown = app.dailylog.widget.DailyLogsTest.childOf(host, app.dailylog.presenter.DailyLogDetailFragment.class);
            return shown != null && shown.getView().isShown() && ((android.widget.TextView) shown.getView().findViewById(com.evrinex.bim360.docs.R.id.dateText))
                    .getText().toString().contains(month + " " + day + ",") ? Boolean.TRUE : null;
        });
    }
}
