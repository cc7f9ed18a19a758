/*
 * Holds two numbered ints set by a static initializer, plus non-final fields a and b read from
 * R.integer when the class initializes.
 */
package app.ids;

public final class FractionIds {

    public static int fraction0;

    public static int fraction1;

    static {
        FractionIds.fraction0 = 2131361799;

        FractionIds.fraction1 = 2131361800;
    }

    public FractionIds() {
        super();
    }
    public static int a = com.evrinex.bim360.docs.R.integer.a;
    public static int b = com.evrinex.bim360.docs.R.integer.b;
}
