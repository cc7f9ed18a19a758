package app.util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.Collection;

import R.BackPressHandler;

/**
 * Small static helpers for screens and adapters: view visibility, empty checks, lists, snackbars
 * and back presses handed to a child screen. Most of them hand over to AppUtils2 and ViewHelpers.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static boolean isTrue(@Nullable Boolean value) {
        return AppUtils2.isTrue(value);
    }

    public static boolean isEmpty(@Nullable String value) {
        return AppUtils2.isNullOrEmpty(value);
    }

    public static boolean isEmptyList(@Nullable Collection<?> collection) {
        return AppUtils2.isEmptyCollection(collection);
    }

    @NonNull
    public static String emptyIfNull(@Nullable String value) {
        return value == null ? "" : value;
    }

    public static void setVisible(@Nullable View... views) {
        AppUtils2.setVisible(views);
    }

    /**
     * Shows the views when visible is true, else takes them out of the layout (GONE).
     */
    public static void setVisible(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    public static void setVisibleOrGone(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    public static void setVisibleOrInvisible(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrInvisible(visible, views);
    }

    public static void setInvisible(@Nullable View... views) {
        AppUtils2.setInvisible(views);
    }

    public static void setGone(@Nullable View... views) {
        AppUtils2.setGone(views);
    }

    public static void hide(@Nullable View... views) {
        AppUtils2.setGone(views);
    }

    /**
     * Rows change in place (sync state, counts) without the change animation's flicker.
     */
    public static void setupRecyclerView(@Nullable RecyclerView recyclerView) {
        ViewHelpers.disableChangeAnimations(recyclerView);
    }

    /**
     * Lets the list drop its adapter and layout manager, so they don't outlive the view.
     */
    public static void clearRecyclerView(@Nullable RecyclerView recyclerView) {
        ViewHelpers.releaseRecyclerView(recyclerView);
    }

    public static Snackbar showSnackbar(@NonNull View view, @StringRes int message, int duration) {
        return ViewHelpers.showSnackbarWithLength(view, message, duration);
    }

    /**
     * Offers the back press to the child screen shown in the container, when it handles back
     * presses.
     *
     * @return whether the child handled it
     */
    public static boolean handleChildBackPressed(@NonNull Fragment fragment, @IdRes int containerId,
                                                 boolean fromActionBar) {
        if (!fragment.isAdded()) {
            return false;
        }
        Fragment child = fragment.getChildFragmentManager().findFragmentById(containerId);
        return child instanceof BackPressHandler && ((BackPressHandler) child).handleBackPress(fromActionBar);
    }
}
