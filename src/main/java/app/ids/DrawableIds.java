package app.ids;

/**
 * Public static but not final, so these are not constant expressions and cannot be switch case
 * labels.
 */
public final class DrawableIds {

    public static int drawable0;

    public static int drawable1;

    public static int drawable10;

    public static int drawable11;

    public static int drawable2;

    public static int drawable3;

    public static int drawable4;

    public static int drawable5;

    public static int drawable6;

    public static int drawable7;

    public static int drawable8;

    public static int drawable9;

    static {
        // Values rise strictly with the suffix, from 2131230890 up to 2131231357.
        DrawableIds.drawable0 = 2131230890;

        DrawableIds.drawable1 = 2131230910;

        DrawableIds.drawable2 = 2131230950;

        DrawableIds.drawable3 = 2131231025;

        DrawableIds.drawable4 = 2131231311;

        DrawableIds.drawable5 = 2131231312;

        DrawableIds.drawable6 = 2131231314;

        DrawableIds.drawable7 = 2131231320;

        DrawableIds.drawable8 = 2131231321;

        DrawableIds.drawable9 = 2131231323;

        DrawableIds.drawable10 = 2131231326;

        DrawableIds.drawable11 = 2131231357;
    }

    public DrawableIds() {
        super();
    }
}
