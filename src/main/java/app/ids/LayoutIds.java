/*
 * Gathers int IDs as static fields. Twenty-six numbered fields take literal values from a static
 * initializer that the JVM runs once, when the class is first initialized. Named final fields copy
 * same-named fields of the app's generated R layout group.
 */
package app.ids;

public final class LayoutIds {

    /**
     * Declared in text order of their names, so layout10 to layout19 sit between layout1 and
     * layout2; look a field up by name, not by position.
     */
    public static int layout0;

    public static int layout1;

    public static int layout10;

    public static int layout11;

    public static int layout12;

    public static int layout13;

    public static int layout14;

    public static int layout15;

    public static int layout16;

    public static int layout17;

    public static int layout18;

    public static int layout19;

    public static int layout2;

    public static int layout20;

    public static int layout21;

    public static int layout22;

    public static int layout23;

    public static int layout24;

    public static int layout25;

    public static int layout3;

    public static int layout4;

    public static int layout5;

    public static int layout6;

    public static int layout7;

    public static int layout8;

    public static int layout9;

    static {
        // Values rise with the suffix; layout14 through layout19 take six consecutive values,
        // 2131493243 to 2131493248.
        LayoutIds.layout0 = 2131492897;

        LayoutIds.layout1 = 2131492898;

        LayoutIds.layout2 = 2131492899;

        LayoutIds.layout3 = 2131492954;

        LayoutIds.layout4 = 2131492957;

        LayoutIds.layout5 = 2131492976;

        LayoutIds.layout6 = 2131492977;

        LayoutIds.layout7 = 2131493019;

        LayoutIds.layout8 = 2131493068;

        LayoutIds.layout9 = 2131493076;

        LayoutIds.layout10 = 2131493087;

        LayoutIds.layout11 = 2131493097;

        LayoutIds.layout12 = 2131493127;

        LayoutIds.layout13 = 2131493196;

        LayoutIds.layout14 = 2131493243;

        LayoutIds.layout15 = 2131493244;

        LayoutIds.layout16 = 2131493245;

        LayoutIds.layout17 = 2131493246;

        LayoutIds.layout18 = 2131493247;

        LayoutIds.layout19 = 2131493248;

        LayoutIds.layout20 = 2131493251;

        LayoutIds.layout21 = 2131493260;

        LayoutIds.layout22 = 2131493262;

        LayoutIds.layout23 = 2131493263;

        LayoutIds.layout24 = 2131493280;

        // layout25 is the last assignment. A new numbered field left out of this block would keep
        // Java's default of 0.
        LayoutIds.layout25 = 2131493348;
    }

    /**
     * Only chains to Object's constructor. With no instance fields, an instance holds nothing, and
     * every value is read through the class name.
     */
    public LayoutIds() {
        super();
    }

    // Resources by name; each names the app's generated R field of the same name.
    public static final int commentFragment = com.evrinex.bim360.docs.R.layout.commentFragment;
    /**
     * Each right-hand R reference must name an existing layout entry, or this class fails to
     * compile.
     */
    public static final int drateVelFragment = com.evrinex.bim360.docs.R.layout.drateVelFragment;
    public static final int fragment_issue_activities = com.evrinex.bim360.docs.R.layout.fragment_issue_activities;
    public static final int fragment_rfi_list = com.evrinex.bim360.docs.R.layout.fragment_rfi_list;
    public static final int photoStripItem = com.evrinex.bim360.docs.R.layout.photoStripItem;
    public static final int reviewersFragment = com.evrinex.bim360.docs.R.layout.reviewersFragment;
    public static final int rfiItem = com.evrinex.bim360.docs.R.layout.rfiItem;
    public static final int rfiListItem = com.evrinex.bim360.docs.R.layout.rfiListItem;
    public static final int separator = com.evrinex.bim360.docs.R.layout.separator;
    public static final int n = com.evrinex.bim360.docs.R.layout.n;
    public static final int g = com.evrinex.bim360.docs.R.layout.g;
    public static final int h = com.evrinex.bim360.docs.R.layout.h;
    public static final int v = com.evrinex.bim360.docs.R.layout.v;
    public static final int y = com.evrinex.bim360.docs.R.layout.y;
}
