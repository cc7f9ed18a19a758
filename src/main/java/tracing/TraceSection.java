package tracing;

import android.app.Application;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayDeque;

/**
 * Marks user actions (clicks, menu items, page changes, pull to refresh) for the monitoring agent.
 * Each enter call opens a section and must be paired with one exit call, usually in a finally
 * block; the exit closes the most recent open section of the calling thread, whatever its kind.
 * Nothing is reported before {@link #install(Application)}.
 */
public final class TraceSection {

    private static final int CLICK = 0;
    private static final int PAGE_SELECTED = 1;
    private static final int REFRESH = 2;
    private static final int MENU_ITEM = 3;

    private static volatile Application application;

    private static final ThreadLocal<ArrayDeque<Integer>> OPEN_SECTIONS = new ThreadLocal<ArrayDeque<Integer>>() {
        @Override
        protected ArrayDeque<Integer> initialValue() {
            return new ArrayDeque<>();
        }
    };

    private TraceSection() {
    }

    /**
     * Called once from Application.onCreate, before anything else runs.
     */
    public static void install(Application app) {
        application = app;
    }

    public static boolean isInstalled() {
        return application != null;
    }

    // region click

    public static void begin(View view) {
        openClick(view);
    }

    public static void enter(View view) {
        openClick(view);
    }

    public static void beginSection(View view) {
        openClick(view);
    }

    public static void onClickEnter(View view) {
        openClick(view);
    }

    public static void enterClick(View view) {
        openClick(view);
    }

    public static void beginClick(View view) {
        openClick(view);
    }

    // endregion

    // region page selected

    public static void begin(int position) {
        openPageSelected(position);
    }

    public static void enter(int position) {
        openPageSelected(position);
    }

    public static void beginSection(int position) {
        openPageSelected(position);
    }

    public static void onPageSelectedEnter(int position) {
        openPageSelected(position);
    }

    // endregion

    // region refresh

    public static void begin() {
        openRefresh();
    }

    public static void enter() {
        openRefresh();
    }

    public static void beginSection() {
        openRefresh();
    }

    public static void enterRefresh() {
        openRefresh();
    }

    // endregion

    // region menu item

    public static void onMenuItemEnter(MenuItem item) {
        open(MENU_ITEM);
    }

    public static void enterMenuItemClick(MenuItem item) {
        open(MENU_ITEM);
    }

    // endregion

    // region exit

    public static void end() {
        close();
    }

    public static void exit() {
        close();
    }

    public static void endSection() {
        close();
    }

    public static void onClickExit() {
        close();
    }

    public static void exitClick() {
        close();
    }

    public static void endClick() {
        close();
    }

    public static void onPageSelectedExit() {
        close();
    }

    public static void exitRefresh() {
        close();
    }

    public static void onMenuItemExit() {
        close();
    }

    public static void exitMenuItemClick() {
        close();
    }

    // endregion

    private static void openClick(View view) {
        if (open(CLICK)) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        }
    }

    private static void openPageSelected(int position) {
        if (open(PAGE_SELECTED)) {
            com.dynatrace.android.callback.Callback.onPageSelected_ENTER(position);
        }
    }

    private static void openRefresh() {
        if (open(REFRESH)) {
            com.dynatrace.android.callback.Callback.onRefresh_ENTER();
        }
    }

    /**
     * Returns whether the section was opened, which it is only once installed.
     */
    private static boolean open(int kind) {
        if (application == null) {
            return false;
        }
        OPEN_SECTIONS.get().push(kind);
        return true;
    }

    private static void close() {
        Integer kind = OPEN_SECTIONS.get().poll();
        if (kind == null) {
            return;
        }
        switch (kind) {
            case CLICK:
                com.dynatrace.android.callback.Callback.onClick_EXIT();
                break;
            case PAGE_SELECTED:
                com.dynatrace.android.callback.Callback.onPageSelected_EXIT();
                break;
            case REFRESH:
                com.dynatrace.android.callback.Callback.onRefresh_EXIT();
                break;
            default:
                break;
        }
    }
}
