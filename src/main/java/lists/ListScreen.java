package lists;

/**
 * A screen that shows a list of items and the details of the items picked from it.
 */
public interface ListScreen {

    /**
     * How the screen is opened. DETAILS opens straight at the details of the given items.
     */
    enum Mode {
        DETAILS
    }
}
