/*
 * Holds attribute-id arrays with the index constants that select an entry within them when styled
 * attributes are read. The color indices 0 to 2 span the three entries of swipeRefreshIndicators.
 */
package app.res;

public final class StyleableIds {
    public static int AlwaysEmptyView_emptyView = 0;
    public static int[] AlwaysEmptyView = {2130968718};

    public static int[] swipeRefreshIndicators = {2130969758, 2130969759, 2130969760};
    public static int SwipeRefreshLayout_color_0 = 0;
    public static int SwipeRefreshLayout_color_1 = 1;
    public static int SwipeRefreshLayout_color_2 = 2;
    public static int[] SwipeRefreshLayout = {2130968871};
    public static int SwipeRefreshLayout_emptyView = 0;
    public static int[] ExpandableTextLayout = {2130968888};
    public static int ExpandableTextLayout_emptyView = 0;
    /**
     * Taken from the generated R class rather than fixed numbers, so this pair stays in step with
     * the resources.
     */
    public static int[] CustomViewTabLayout = com.evrinex.bim360.docs.R.styleable.CustomViewTabLayout;
    public static int CustomViewTabLayout_tabViewLayout = com.evrinex.bim360.docs.R.styleable.CustomViewTabLayout_tabViewLayout;
}
