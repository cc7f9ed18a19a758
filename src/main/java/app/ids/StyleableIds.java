/*
 * Holds four numbered ints set by a static initializer, plus fields a, b and c read from R.style
 * when the class initializes.
 */
package app.ids;

public final class StyleableIds {

    public static int styleable0;

    public static int styleable1;

    public static int styleable2;

    public static int styleable3;

    static {
        StyleableIds.styleable0 = 2131951904;

        StyleableIds.styleable1 = 2131951906;

        StyleableIds.styleable2 = 2131952956;

        StyleableIds.styleable3 = 2131952957;
    }

    public StyleableIds() {
        super();
    }
    public static int a = com.evrinex.bim360.docs.R.style.a;
    public static int b = com.evrinex.bim360.docs.R.style.b;
    public static int c = com.evrinex.bim360.docs.R.style.c;
}
