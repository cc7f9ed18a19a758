package R;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * An activity that can show one fragment full screen on top of its content.
 */
public interface FragmentHost {

  /**
   * Shows the fragment full screen, in place of the one shown before.
   */
  void replaceFullScreenFragment(@NonNull Fragment fragment);

  /**
   * Returns whether a full-screen fragment was there to remove.
   */
  boolean removeFullScreenFragment();
}
