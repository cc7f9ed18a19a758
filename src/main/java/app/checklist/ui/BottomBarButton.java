/*
 * Immutable description of one bottom-bar button: its Type2 plus visible and enabled flags. Both
 * factories build a BottomBarButtonValue.
 */
package app.checklist.ui;

public abstract class BottomBarButton {

    /**
     * Ties both flags to show, so create(Photo, false) gives a button that is both hidden and
     * disabled.
     */
    public static BottomBarButton create(Type2 type, boolean show) {
        return of(type, show, show);
    }

    public static BottomBarButton of(Type2 type, boolean visible, boolean enabled) {
        return new BottomBarButtonValue(type, visible, enabled);
    }

    public abstract boolean isEnabled();

    public abstract boolean isVisible();

    public abstract Type2 getType();

    public enum Type2 {
        Issue,
        Photo,
        Note,
        Document;
    }
}
