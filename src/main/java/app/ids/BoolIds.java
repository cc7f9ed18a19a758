/*
 * Holds one numbered int set by a static initializer, plus a field read from R.bool.
 */
package app.ids;

public final class BoolIds {

    public static int bool0;

    static {
        bool0 = 2131034123;
    }

    public BoolIds() {
        super();
    }
    public static int a = com.evrinex.bim360.docs.R.bool.a;
}
