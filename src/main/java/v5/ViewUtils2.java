/*
 * Static view helpers, mostly forwarding to AppUtils2: visibility switches in GONE and INVISIBLE
 * forms, null-tolerant empty and blank checks, keyboard hiding and activity finishing, and handing
 * back presses to child fragments. Many methods are aliases that make the same AppUtils2 call
 * under another name, so a change of behaviour belongs in AppUtils2, where every alias picks it
 * up. No method keeps state between calls.
 */
package v5;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.di2.ViewInjector;
import app.util.AppUtils2;

import rx.Subscription;

/**
 * Small view helpers: visibility, empty checks, the keyboard and back presses handed to child
 * fragments. Null views are skipped everywhere.
 */
public final class ViewUtils2 {

    /**
     * Private so the class is used only through its static methods.
     */
    private ViewUtils2() {
    }

    // region Visibility

    /**
     * {@link View#VISIBLE} when {@code visible} is true, {@link View#GONE} otherwise.
     */
    public static void setVisible(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    /**
     * Same VISIBLE-or-GONE switch as setVisible; each alias from here to setVisibleOrGone makes
     * that same call.
     */
    public static void setVisibility(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    public static void setVisibleIf(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    public static void showIf(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    public static void updateVisibility(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    public static void setVisibleOrGone(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrGone(visible, views);
    }

    /**
     * {@link View#VISIBLE} when {@code visible} is true, {@link View#INVISIBLE} otherwise, so the
     * view keeps its space.
     */
    public static void setVisibleOrInvisible(boolean visible, @Nullable View... views) {
        AppUtils2.setVisibleOrInvisible(visible, views);
    }

    /**
     * Alias of setVisibleOrInvisible: hidden views keep their space in the layout.
     */
    public static void setShown(boolean shown, @Nullable View... views) {
        AppUtils2.setVisibleOrInvisible(shown, views);
    }

    /**
     * Always VISIBLE; showAll is the same call and showView the single-view form.
     */
    public static void show(@Nullable View... views) {
        AppUtils2.setVisible(views);
    }

    public static void showAll(@Nullable View... views) {
        AppUtils2.setVisible(views);
    }

    public static void showView(@Nullable View view) {
        AppUtils2.setVisible(view);
    }

    /**
     * Always GONE, taking the views out of layout; hideAll, hideView and setGone do the same.
     */
    public static void hide(@Nullable View... views) {
        AppUtils2.setGone(views);
    }

    public static void hideAll(@Nullable View... views) {
        AppUtils2.setGone(views);
    }

    public static void hideView(@Nullable View view) {
        AppUtils2.setGone(view);
    }

    public static void setGone(@Nullable View... views) {
        AppUtils2.setGone(views);
    }

    /**
     * INVISIBLE: the views are not drawn but are still measured and keep their space.
     */
    public static void setInvisible(@Nullable View... views) {
        AppUtils2.setInvisible(views);
    }

    /**
     * Does not go through AppUtils2: it loops itself, skips a null array and null entries, and
     * leaves visibility alone.
     */
    public static void setEnabledIf(boolean enabled, @Nullable View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    view.setEnabled(enabled);
                }
            }
        }
    }

    // endregion

    // region Checks

    public static boolean isEmpty(@Nullable CharSequence text) {
        // A length check only, so text holding a single space is not empty; isBlank treats that as
        // blank.
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Alias of the CharSequence isEmpty.
     */
    public static boolean isNullOrEmpty(@Nullable CharSequence text) {
        return isEmpty(text);
    }

    /**
     * Alias of the Collection isEmpty.
     */
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return isEmpty(collection);
    }

    /**
     * A List is a Collection, so this resolves to the Collection overload.
     */
    public static boolean isEmptyList(@Nullable List<?> list) {
        return isEmpty(list);
    }

    /**
     * Null, empty and whitespace-only text count as blank.
     */
    public static boolean isBlank(@Nullable String text) {
        // trim drops leading and trailing characters up to the space character, so a tab followed
        // by spaces counts as blank.
        return text == null || text.trim().isEmpty();
    }

    /**
     * Null counts as false.
     */
    public static boolean isTrue(@Nullable Boolean value) {
        // Comparing from Boolean.TRUE avoids unboxing, which would throw on null.
        return Boolean.TRUE.equals(value);
    }

    public static boolean isTablet(Context context) {
        return AppUtils2.isTabletLayout(context);
    }

    @Nullable
    public static String toNullableString(@Nullable Object value) {
        // Unlike String.valueOf, null stays null instead of becoming the text null.
        return value == null ? null : value.toString();
    }

    /**
     * The text an input filter would leave: {@code dest} with {@code source} put in place of the
     * range {@code dstart} to {@code dend}.
     */
    public static String getResultingText(CharSequence source, Spanned dest, int dstart, int dend) {
        // Example: dest "12.5", dstart 4, dend 4, source "0" gives "12.50"; dest "12.5", dstart 0,
        // dend 2, source "" gives ".5". StringBuilder.replace throws
        // StringIndexOutOfBoundsException when dstart is negative, past dest's length or greater
        // than dend; an end past the length is cut to it.
        return new StringBuilder(dest)
                .replace(dstart, dend, source.toString())
                .toString();
    }

    // endregion

    // region Activity

    public static void hideKeyboard(@Nullable Activity activity) {
        // A fragment that has no activity passes null here and nothing happens.
        if (activity == null) {
            return;
        }
        // The keyboard is hidden through the focused view's window token; with nothing focused
        // there is no token, so the call is skipped.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 asks for no special hide behaviour.
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(@Nullable Fragment fragment) {
        // A null fragment, or one with no activity, reaches the null check above and does nothing.
        hideKeyboard(fragment == null ? null : fragment.getActivity());
    }

    public static void finishActivity(@Nullable Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    public static ViewInjector getActivityComponent(Context context) {
        return AppUtils2.getActivityComponent(context);
    }

    public static void unsubscribe(@Nullable Subscription subscription) {
        // Null and already ended subscriptions are skipped, so calling this twice is harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    // endregion

    // region Back press

    /**
     * Hands a back press to the child fragment tagged with the class name.
     *
     * @return true if the child handled it
     */
    public static boolean dispatchToFragment(Fragment parent, Class<?> fragmentClass, boolean isBack) {
        return AppUtils2.notifyChildFragmentByClass(parent, fragmentClass, isBack);
    }

    /**
     * Alias of dispatchToFragment, as are handleBackToFragment and handleFragmentBackPress; all
     * return AppUtils2's answer.
     */
    public static boolean handleBackPress(Fragment parent, Class<?> fragmentClass, boolean isBack) {
        return AppUtils2.notifyChildFragmentByClass(parent, fragmentClass, isBack);
    }

    public static boolean handleBackToFragment(Fragment parent, Class<?> fragmentClass, boolean isBack) {
        return AppUtils2.notifyChildFragmentByClass(parent, fragmentClass, isBack);
    }

    public static boolean handleFragmentBackPress(Fragment parent, Class<?> fragmentClass, boolean isBack) {
        return AppUtils2.notifyChildFragmentByClass(parent, fragmentClass, isBack);
    }

    /**
     * Hands a back press to the child fragment in the given container.
     *
     * @return true if the child handled it
     */
    public static boolean handleChildBackPressed(Fragment parent, @IdRes int containerId, boolean isBack) {
        return AppUtils2.notifyChildFragmentById(parent, containerId, isBack);
    }

    /**
     * Alias of handleChildBackPressed, as are handleBackInContainer and handleChildBack.
     */
    public static boolean handleBackPressed(Fragment parent, @IdRes int containerId, boolean isBack) {
        return AppUtils2.notifyChildFragmentById(parent, containerId, isBack);
    }

    public static boolean handleBackInContainer(Fragment parent, @IdRes int containerId, boolean isBack) {
        return AppUtils2.notifyChildFragmentById(parent, containerId, isBack);
    }

    public static boolean handleChildBack(Fragment parent, @IdRes int containerId, boolean isBack) {
        return AppUtils2.notifyChildFragmentById(parent, containerId, isBack);
    }

    public static boolean handleBackForFragment(@Nullable Fragment fragment, boolean isBack) {
        // For a fragment already in hand; a null fragment goes to AppUtils2 as it is.
        return AppUtils2.notifyFragment(fragment, isBack);
    }

    /**
     * Pops the back stack of the child fragment in the given container.
     *
     * @return true if there was an entry to pop
     */
    public static boolean popChildBackStack(Fragment parent, @IdRes int containerId, boolean animated) {
        // The container is searched in the parent's child manager, then the back stack checked is
        // the found child's own child manager, one level deeper.
        Fragment child = parent.getChildFragmentManager().findFragmentById(containerId);
        if (child != null && child.getChildFragmentManager().getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous: the pop is queued, so the entry count may not have
            // dropped yet when this returns true.
            child.getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    // endregion
}
