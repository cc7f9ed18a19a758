package app.ids;

public final class AttrIds {

    public static int attr0;

    public static int attr1;

    public static int attr2;

    public static int attr3;

    static {
        // Each field reads 0 until this block runs on first use of the class.
        attr0 = 2130772010;

        attr1 = 2130772018;

        attr2 = 2130772020;

        attr3 = 2130772022;
    }

    public AttrIds() {
        super();
    }

    // Resources by name; each names the app's generated R field of the same name.
    public static final int fragmentTransition = com.evrinex.bim360.docs.R.anim.fragmentTransition;
}
