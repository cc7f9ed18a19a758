package R;

/**
 * Interface for the presence of back button handling
 */
public interface BackPressHandler {
  /**
   * Method used to handle backPress
   *
   * @param handled        true for the system back button, false for the toolbar home button.
   * @return handled state of the event
   */
  boolean handleBackPress(boolean handled);
}
