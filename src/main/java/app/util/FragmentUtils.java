package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import R.BackPressHandler;

/**
 * Back press delivery to fragments that implement {@link BackPressHandler}.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Lets the fragment itself handle the back press. False when it is null, not a
     * BackPressHandler, or did not handle it.
     */
    public static boolean notifyFragment(@Nullable Fragment fragment, boolean isSystemBack) {
        return fragment instanceof BackPressHandler && ((BackPressHandler) fragment).handleBackPress(isSystemBack);
    }

    /**
     * Offers the back press to the visible child fragments of the given fragment that are
     * BackPressHandlers, until one handles it.
     */
    public static boolean notifyFragmentOfType(@Nullable Fragment fragment, boolean isSystemBack) {
        if (fragment == null || !fragment.isAdded()) {
            return false;
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child != null && child.isVisible() && notifyFragment(child, isSystemBack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Child fragment transactions need the fragment to be added to its host.
     *
     * @throws IllegalStateException when it is not
     */
    public static void ensureFragmentAttached(@NonNull Fragment fragment) {
        if (!fragment.isAdded()) {
            throw new IllegalStateException("Fragment " + fragment + " is not attached to a host");
        }
    }
}
