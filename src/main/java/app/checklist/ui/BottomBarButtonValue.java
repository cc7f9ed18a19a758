/*
 * Value holder behind BottomBarButton. It rejects a null type with a NullPointerException, and its
 * equality, hashing and text all come from the three fields.
 */
package app.checklist.ui;

final class BottomBarButtonValue extends BottomBarButton {

    private final boolean enabled;
    private final boolean visible;
    private final Type2 type;

    BottomBarButtonValue(Type2 type, boolean visible, boolean enabled) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.visible = visible;
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public Type2 getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any BottomBarButton and compares through its getters, so a button of another
        // subclass with the same contents also matches; the enum type compares by identity.
        if (o instanceof BottomBarButton) {
            BottomBarButton that = (BottomBarButton) o;
            return (this.type.equals(that.getType()))
                    && (this.visible == that.isVisible())
                    && (this.enabled == that.isEnabled());

        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Multiplication binds tighter than XOR, so each step is (1000003 * result) ^ field hash.
        // Int overflow wraps, and the order of the steps fixes the final value.
        result = 1000003 * result ^ type.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 1000003 * result ^ (visible ? 1231 : 1237);
        result = 1000003 * result ^ (enabled ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "BottomBarButton{"
                + "type=" + type + ", "
                + "isVisible=" + visible + ", "
                + "isEnabled=" + enabled
                + "}";
    }
}
