package app.capabilities;

/**
 * Whether this device can run the viewer, and whether the user has dismissed the notice that it
 * cannot.
 */
public final class ViewerCapabilities {

    private final boolean supported;
    private final boolean noticeDismissed;

    public ViewerCapabilities(boolean supported, boolean noticeDismissed) {
        this.supported = supported;
        this.noticeDismissed = noticeDismissed;
    }

    public boolean isSupported() {
        return supported;
    }

    public boolean isNoticeDismissed() {
        return noticeDismissed;
    }
}
