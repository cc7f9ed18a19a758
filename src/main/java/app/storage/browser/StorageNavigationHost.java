package app.storage.browser;

/**
 * A child fragment of a storage screen that forwards its item actions to the screen. The screen
 * sets itself as the listener when the child is attached.
 */
public interface StorageNavigationHost {

    void setNavigationListener(StorageActionListener listener);
}
