/*
 * Holds 99 numbered int fields set from literals, alongside named final ints that all read the
 * app's generated R string group. The JVM runs the field initializers and the static block once,
 * in text order, when the class is first initialized. No initializer reads another field of this
 * class, so moving the constructor or the later group of named fields does not change any value.
 */
package app.ids;

public final class StyleIds {

    /**
     * Names sort as text, so style10 to style19 precede style2; the suffix, not the position,
     * identifies a field.
     */
    public static int style0;

    public static int style1;

    public static int style10;

    public static int style11;

    public static int style12;

    public static int style13;

    public static int style14;

    public static int style15;

    public static int style16;

    public static int style17;

    public static int style18;

    public static int style19;

    public static int style2;

    public static int style20;

    public static int style21;

    public static int style22;

    public static int style23;

    public static int style24;

    public static int style25;

    public static int style26;

    public static int style27;

    public static int style28;

    public static int style29;

    public static int style3;

    public static int style30;

    public static int style31;

    public static int style32;

    public static int style33;

    public static int style34;

    public static int style35;

    public static int style36;

    public static int style37;

    public static int style38;

    public static int style39;

    public static int style4;

    public static int style40;

    public static int style41;

    public static int style42;

    public static int style43;

    public static int style44;

    public static int style45;

    public static int style46;

    public static int style47;

    public static int style48;

    public static int style49;

    public static int style5;

    public static int style50;

    public static int style51;

    public static int style52;

    public static int style53;

    public static int style54;

    public static int style55;

    public static int style56;

    public static int style57;

    public static int style58;

    public static int style59;

    public static int style6;

    public static int style60;

    public static int style61;

    public static int style62;

    public static int style63;

    public static int style64;

    public static int style65;

    public static int style66;

    public static int style67;

    public static int style68;

    public static int style69;

    public static int style7;

    public static int style70;

    public static int style71;

    public static int style72;

    public static int style73;

    public static int style74;

    public static int style75;

    public static int style76;

    public static int style77;

    public static int style78;

    public static int style79;

    public static int style8;

    public static int style80;

    public static int style81;

    public static int style82;

    public static int style83;

    public static int style84;

    public static int style85;

    public static int style86;

    public static int style87;

    public static int style88;

    public static int style89;

    public static int style9;

    public static int style90;

    public static int style91;

    public static int style92;

    public static int style93;

    public static int style94;

    public static int style95;

    public static int style96;

    public static int style97;

    public static int style98;

    static {
        // Even and odd suffixes draw from two separately ascending runs. style0, style2 and style4
        // take 2131886851, 2131886874 and 2131886880, while style1, style3 and style5 take
        // 2131887683, 2131887685 and 2131887686.
        StyleIds.style0 = 2131886851;

        StyleIds.style1 = 2131887683;

        StyleIds.style2 = 2131886874;

        StyleIds.style3 = 2131887685;

        StyleIds.style4 = 2131886880;

        StyleIds.style5 = 2131887686;

        StyleIds.style6 = 2131886882;

        StyleIds.style7 = 2131887687;

        StyleIds.style8 = 2131886883;

        StyleIds.style9 = 2131887688;

        StyleIds.style10 = 2131886885;

        StyleIds.style11 = 2131887689;

        StyleIds.style12 = 2131886888;

        StyleIds.style13 = 2131887690;

        StyleIds.style14 = 2131886889;

        StyleIds.style15 = 2131887709;

        StyleIds.style16 = 2131886898;

        StyleIds.style17 = 2131887716;

        StyleIds.style18 = 2131886899;

        StyleIds.style19 = 2131887821;

        StyleIds.style20 = 2131886917;

        StyleIds.style21 = 2131887837;

        StyleIds.style22 = 2131886925;

        StyleIds.style23 = 2131887838;

        StyleIds.style24 = 2131886927;

        StyleIds.style25 = 2131887844;

        StyleIds.style26 = 2131886929;

        StyleIds.style27 = 2131887845;

        StyleIds.style28 = 2131886936;

        StyleIds.style29 = 2131887893;

        StyleIds.style30 = 2131886937;

        StyleIds.style31 = 2131887903;

        StyleIds.style32 = 2131886940;

        StyleIds.style33 = 2131887904;

        StyleIds.style34 = 2131886955;

        StyleIds.style35 = 2131887906;

        StyleIds.style36 = 2131886957;

        StyleIds.style37 = 2131887907;

        StyleIds.style38 = 2131886958;

        StyleIds.style39 = 2131887913;

        // style40 ends the even run at 2131886960, and style41 ends the odd run at 2131887920.
        StyleIds.style40 = 2131886960;

        StyleIds.style41 = 2131887920;

        // style42 through style46 break the alternation and rise one after another, from
        // 2131887012 to 2131887076.
        StyleIds.style42 = 2131887012;

        StyleIds.style43 = 2131887026;

        StyleIds.style44 = 2131887046;

        StyleIds.style45 = 2131887075;

        StyleIds.style46 = 2131887076;

        // From style47 the alternation resumes with the parity swapped. Odd suffixes now take the
        // lower run, starting at 2131886108, and even suffixes take the higher run, starting with
        // style48 at 2131887078.
        StyleIds.style47 = 2131886108;

        StyleIds.style48 = 2131887078;

        StyleIds.style49 = 2131886109;

        StyleIds.style50 = 2131887085;

        StyleIds.style51 = 2131886110;

        StyleIds.style52 = 2131887086;

        StyleIds.style53 = 2131886569;

        StyleIds.style54 = 2131887092;

        StyleIds.style55 = 2131886571;

        StyleIds.style56 = 2131887105;

        StyleIds.style57 = 2131886574;

        StyleIds.style58 = 2131887119;

        StyleIds.style59 = 2131886580;

        StyleIds.style60 = 2131887122;

        StyleIds.style61 = 2131886585;

        StyleIds.style62 = 2131887149;

        StyleIds.style63 = 2131886587;

        StyleIds.style64 = 2131887245;

        StyleIds.style65 = 2131886588;

        StyleIds.style66 = 2131887246;

        StyleIds.style67 = 2131886609;

        StyleIds.style68 = 2131887347;

        StyleIds.style69 = 2131886623;

        StyleIds.style70 = 2131887348;

        StyleIds.style71 = 2131886627;

        StyleIds.style72 = 2131887349;

        StyleIds.style73 = 2131886629;

        StyleIds.style74 = 2131887375;

        StyleIds.style75 = 2131886631;

        StyleIds.style76 = 2131887379;

        StyleIds.style77 = 2131886635;

        StyleIds.style78 = 2131887380;

        StyleIds.style79 = 2131886685;

        StyleIds.style80 = 2131887387;

        StyleIds.style81 = 2131886690;

        StyleIds.style82 = 2131887402;

        StyleIds.style83 = 2131886691;

        StyleIds.style84 = 2131887644;

        StyleIds.style85 = 2131886696;

        StyleIds.style86 = 2131887654;

        StyleIds.style87 = 2131886819;

        StyleIds.style88 = 2131887671;

        StyleIds.style89 = 2131886821;

        StyleIds.style90 = 2131887676;

        StyleIds.style91 = 2131886828;

        StyleIds.style92 = 2131887678;

        StyleIds.style93 = 2131886832;

        StyleIds.style94 = 2131887679;

        StyleIds.style95 = 2131886836;

        StyleIds.style96 = 2131887680;

        StyleIds.style97 = 2131886838;

        // style98 is the last assignment. A new numbered field needs both a declaration above and
        // a line here, or it stays at Java's default of 0.
        StyleIds.style98 = 2131887681;
    }

    // Resources by name; each names the app's generated R field of the same name.
    public static final int identifierFormat = com.evrinex.bim360.docs.R.string.identifierFormat;
    public static final int company = com.evrinex.bim360.docs.R.string.company;
    public static final int role = com.evrinex.bim360.docs.R.string.role;
    public static final int user = com.evrinex.bim360.docs.R.string.user;
    public static final int missingAssigneeText = com.evrinex.bim360.docs.R.string.missingAssigneeText;
    public static final int negativeLabel = com.evrinex.bim360.docs.R.string.negativeLabel;
    public static final int noAssigneeText = com.evrinex.bim360.docs.R.string.noAssigneeText;
    public static final int noIdentifierText = com.evrinex.bim360.docs.R.string.noIdentifierText;
    public static final int nonUserAssigneeFormat = com.evrinex.bim360.docs.R.string.nonUserAssigneeFormat;
    public static final int positiveLabel = com.evrinex.bim360.docs.R.string.positiveLabel;
    /**
     * rfi_analytics_ and rfi_status_ each cover the same seven suffixes: answered, closed, draft,
     * open, rejected, submitted and void. Code that maps a status to both needs an entry in each
     * set.
     */
    public static final int rfi_analytics_answered = com.evrinex.bim360.docs.R.string.rfi_analytics_answered;
    public static final int rfi_analytics_closed = com.evrinex.bim360.docs.R.string.rfi_analytics_closed;
    public static final int rfi_analytics_draft = com.evrinex.bim360.docs.R.string.rfi_analytics_draft;
    public static final int rfi_analytics_open = com.evrinex.bim360.docs.R.string.rfi_analytics_open;
    public static final int rfi_analytics_rejected = com.evrinex.bim360.docs.R.string.rfi_analytics_rejected;
    public static final int rfi_analytics_submitted = com.evrinex.bim360.docs.R.string.rfi_analytics_submitted;
    public static final int rfi_analytics_void = com.evrinex.bim360.docs.R.string.rfi_analytics_void;
    public static final int rfi_status_answered = com.evrinex.bim360.docs.R.string.rfi_status_answered;
    public static final int rfi_status_closed = com.evrinex.bim360.docs.R.string.rfi_status_closed;
    public static final int rfi_status_draft = com.evrinex.bim360.docs.R.string.rfi_status_draft;
    public static final int rfi_status_open = com.evrinex.bim360.docs.R.string.rfi_status_open;
    public static final int rfi_status_rejected = com.evrinex.bim360.docs.R.string.rfi_status_rejected;
    public static final int rfi_status_submitted = com.evrinex.bim360.docs.R.string.rfi_status_submitted;
    public static final int rfi_status_void = com.evrinex.bim360.docs.R.string.rfi_status_void;

    /**
     * Sits between two groups of named fields. Its placement has no effect on initialization,
     * since a constructor runs only on instantiation, never during class initialization.
     */
    public StyleIds() {
        super();
    }
    public static final int x = com.evrinex.bim360.docs.R.string.x;
    /**
     * H and q here read R.string, while StringIds declares H and q from R.id. Single static
     * imports of both would clash, and on-demand imports make the simple names ambiguous, so
     * qualify them with the class name.
     */
    public static final int H = com.evrinex.bim360.docs.R.string.H;
    public static final int q = com.evrinex.bim360.docs.R.string.q;
    /**
     * The int held here is only a key into the resource table; the text itself is fetched through
     * a Resources or Context lookup each time it is needed.
     */
    public static final int emptyPlaceholder = com.evrinex.bim360.docs.R.string.emptyPlaceholder;
    public static final int v0 = com.evrinex.bim360.docs.R.string.v0;
    public static final int z0 = com.evrinex.bim360.docs.R.string.z0;
    public static final int j0 = com.evrinex.bim360.docs.R.string.j0;
    public static final int i0 = com.evrinex.bim360.docs.R.string.i0;
    public static final int u = com.evrinex.bim360.docs.R.string.u;
    public static final int O0 = com.evrinex.bim360.docs.R.string.O0;
    public static final int g0 = com.evrinex.bim360.docs.R.string.g0;
    public static final int n0 = com.evrinex.bim360.docs.R.string.n0;
    public static final int N0 = com.evrinex.bim360.docs.R.string.N0;
    public static final int s0 = com.evrinex.bim360.docs.R.string.s0;
    public static final int L = com.evrinex.bim360.docs.R.string.L;
    public static final int detailsTitle = com.evrinex.bim360.docs.R.string.detailsTitle;
    public static final int activitiesTitle = com.evrinex.bim360.docs.R.string.activitiesTitle;
    public static final int viewStyle = com.evrinex.bim360.docs.R.string.viewStyle;
    /**
     * rfi_list_title and rfi_list_title_with_count are separate R.string entries, each of which
     * must exist for this class to compile.
     */
    public static final int rfi_list_title = com.evrinex.bim360.docs.R.string.rfi_list_title;
    public static final int rfi_list_title_with_count = com.evrinex.bim360.docs.R.string.rfi_list_title_with_count;
    public static final int empty_state_filters_message = com.evrinex.bim360.docs.R.string.empty_state_filters_message;
    /**
     * rfi_list_empty_message and rfi_list_filters_empty_message are distinct IDs, as is the more
     * general empty_state_filters_message above them.
     */
    public static final int rfi_list_empty_message = com.evrinex.bim360.docs.R.string.rfi_list_empty_message;
    public static final int rfi_list_filters_empty_message = com.evrinex.bim360.docs.R.string.rfi_list_filters_empty_message;
}
