package app.ids;

public final class DimenIds {

    public static int dimen0;

    public static int dimen1;

    public static int dimen2;

    public static int dimen3;

    public static int dimen4;

    public static int dimen5;

    public static int dimen6;

    public static int dimen7;

    static {
        // Values rise strictly with the suffix, so none repeats. dimen2 to dimen5 are consecutive,
        // 2131165399 through 2131165402.
        DimenIds.dimen0 = 2131165320;

        DimenIds.dimen1 = 2131165376;

        DimenIds.dimen2 = 2131165399;

        DimenIds.dimen3 = 2131165400;

        DimenIds.dimen4 = 2131165401;

        DimenIds.dimen5 = 2131165402;

        DimenIds.dimen6 = 2131165897;

        DimenIds.dimen7 = 2131165932;
    }

    public DimenIds() {
        super();
    }
}
