/*
 * Holds int IDs as static fields for the rest of the app. Two hundred fifteen numbered fields,
 * string0 to string214, get literal values in one static initializer that the JVM runs once, when
 * the class is first initialized. Named final fields after the constructor copy same-named fields
 * of the app's generated R class. They draw from both the string group and the id group, so the
 * group on each line decides what a caller may do with the value.
 */
package app.ids;

public final class StringIds {

    /**
     * The numbered fields are declared in text order of their names, which puts string10 and
     * string100 to string109 right after string1. Search by name rather than scanning by position.
     */
    public static int string0;

    public static int string1;

    public static int string10;

    /**
     * string100 is declared here, ten lines before string11, yet it is assigned near the middle of
     * the static block, right after string99.
     */
    public static int string100;

    public static int string101;

    public static int string102;

    public static int string103;

    public static int string104;

    public static int string105;

    public static int string106;

    public static int string107;

    public static int string108;

    public static int string109;

    public static int string11;

    public static int string110;

    public static int string111;

    public static int string112;

    public static int string113;

    public static int string114;

    public static int string115;

    public static int string116;

    public static int string117;

    public static int string118;

    public static int string119;

    public static int string12;

    public static int string120;

    public static int string121;

    public static int string122;

    public static int string123;

    public static int string124;

    public static int string125;

    public static int string126;

    public static int string127;

    public static int string128;

    public static int string129;

    public static int string13;

    public static int string130;

    public static int string131;

    public static int string132;

    public static int string133;

    public static int string134;

    public static int string135;

    public static int string136;

    public static int string137;

    public static int string138;

    public static int string139;

    public static int string14;

    public static int string140;

    public static int string141;

    public static int string142;

    public static int string143;

    public static int string144;

    public static int string145;

    public static int string146;

    public static int string147;

    public static int string148;

    public static int string149;

    public static int string15;

    public static int string150;

    public static int string151;

    public static int string152;

    public static int string153;

    public static int string154;

    public static int string155;

    public static int string156;

    public static int string157;

    public static int string158;

    public static int string159;

    public static int string16;

    public static int string160;

    public static int string161;

    public static int string162;

    public static int string163;

    public static int string164;

    public static int string165;

    public static int string166;

    public static int string167;

    public static int string168;

    public static int string169;

    public static int string17;

    public static int string170;

    public static int string171;

    public static int string172;

    public static int string173;

    public static int string174;

    public static int string175;

    public static int string176;

    public static int string177;

    public static int string178;

    public static int string179;

    public static int string18;

    public static int string180;

    public static int string181;

    public static int string182;

    public static int string183;

    public static int string184;

    public static int string185;

    public static int string186;

    public static int string187;

    public static int string188;

    public static int string189;

    public static int string19;

    public static int string190;

    public static int string191;

    public static int string192;

    public static int string193;

    public static int string194;

    public static int string195;

    public static int string196;

    public static int string197;

    public static int string198;

    public static int string199;

    /**
     * string2 follows string199 in declaration order because names compare character by character.
     */
    public static int string2;

    public static int string20;

    public static int string200;

    public static int string201;

    public static int string202;

    public static int string203;

    public static int string204;

    public static int string205;

    public static int string206;

    public static int string207;

    public static int string208;

    public static int string209;

    public static int string21;

    public static int string210;

    public static int string211;

    public static int string212;

    public static int string213;

    public static int string214;

    public static int string22;

    public static int string23;

    public static int string24;

    public static int string25;

    public static int string26;

    public static int string27;

    public static int string28;

    public static int string29;

    public static int string3;

    public static int string30;

    public static int string31;

    public static int string32;

    public static int string33;

    public static int string34;

    public static int string35;

    public static int string36;

    public static int string37;

    public static int string38;

    public static int string39;

    public static int string4;

    public static int string40;

    public static int string41;

    public static int string42;

    public static int string43;

    public static int string44;

    public static int string45;

    public static int string46;

    public static int string47;

    public static int string48;

    public static int string49;

    public static int string5;

    public static int string50;

    public static int string51;

    public static int string52;

    public static int string53;

    public static int string54;

    public static int string55;

    public static int string56;

    public static int string57;

    public static int string58;

    public static int string59;

    public static int string6;

    public static int string60;

    public static int string61;

    public static int string62;

    public static int string63;

    public static int string64;

    public static int string65;

    public static int string66;

    public static int string67;

    public static int string68;

    public static int string69;

    public static int string7;

    public static int string70;

    public static int string71;

    public static int string72;

    public static int string73;

    public static int string74;

    public static int string75;

    public static int string76;

    public static int string77;

    public static int string78;

    public static int string79;

    public static int string8;

    public static int string80;

    public static int string81;

    public static int string82;

    public static int string83;

    public static int string84;

    public static int string85;

    public static int string86;

    public static int string87;

    public static int string88;

    public static int string89;

    public static int string9;

    public static int string90;

    public static int string91;

    public static int string92;

    public static int string93;

    public static int string94;

    public static int string95;

    public static int string96;

    public static int string97;

    public static int string98;

    /**
     * This is the last declaration, string99. Without a matching assignment in the static block, a
     * field would keep Java's default of 0.
     */
    public static int string99;

    static {
        // Values do not rise with the suffix; consecutive suffixes cycle through separately
        // ascending runs. In the first run, string0, string4 and string8 take 2131296562,
        // 2131296579 and 2131296580. In the second, string1, string5 and string9 take 2131296893,
        // 2131296894 and 2131296895.
        StringIds.string0 = 2131296562;

        // string1 starts the second run, and each fourth field after it adds a small step, for
        // example string13 at 2131296896 and string17 at 2131296897.
        StringIds.string1 = 2131296893;

        // string2 starts the third run at 2131296963. string6 and string10 follow at 2131296965
        // and 2131296966, so the run skips 2131296964.
        StringIds.string2 = 2131296963;

        // string3 starts the fourth run, which holds the largest values of the cycle: 2131297396,
        // then string7 at 2131297397 and string11 at 2131297422.
        StringIds.string3 = 2131297396;

        StringIds.string4 = 2131296579;

        StringIds.string5 = 2131296894;

        StringIds.string6 = 2131296965;

        StringIds.string7 = 2131297397;

        StringIds.string8 = 2131296580;

        StringIds.string9 = 2131296895;

        StringIds.string10 = 2131296966;

        StringIds.string11 = 2131297422;

        StringIds.string12 = 2131296597;

        StringIds.string13 = 2131296896;

        StringIds.string14 = 2131296968;

        StringIds.string15 = 2131297424;

        StringIds.string16 = 2131296603;

        StringIds.string17 = 2131296897;

        StringIds.string18 = 2131296969;

        StringIds.string19 = 2131297431;

        StringIds.string20 = 2131296605;

        StringIds.string21 = 2131296898;

        StringIds.string22 = 2131296972;

        StringIds.string23 = 2131297433;

        StringIds.string24 = 2131296659;

        StringIds.string25 = 2131296899;

        StringIds.string26 = 2131296973;

        StringIds.string27 = 2131297436;

        StringIds.string28 = 2131296662;

        StringIds.string29 = 2131296900;

        StringIds.string30 = 2131296974;

        StringIds.string31 = 2131297437;

        StringIds.string32 = 2131296674;

        StringIds.string33 = 2131296901;

        StringIds.string34 = 2131296975;

        StringIds.string35 = 2131297438;

        StringIds.string36 = 2131296675;

        StringIds.string37 = 2131296902;

        StringIds.string38 = 2131296977;

        StringIds.string39 = 2131297518;

        StringIds.string40 = 2131296676;

        StringIds.string41 = 2131296903;

        StringIds.string42 = 2131296978;

        StringIds.string43 = 2131297547;

        StringIds.string44 = 2131296677;

        StringIds.string45 = 2131296904;

        StringIds.string46 = 2131296979;

        StringIds.string47 = 2131297564;

        StringIds.string48 = 2131296681;

        StringIds.string49 = 2131296905;

        StringIds.string50 = 2131296980;

        StringIds.string51 = 2131297566;

        StringIds.string52 = 2131296683;

        StringIds.string53 = 2131296906;

        StringIds.string54 = 2131296981;

        StringIds.string55 = 2131297586;

        StringIds.string56 = 2131296684;

        StringIds.string57 = 2131296907;

        StringIds.string58 = 2131296982;

        StringIds.string59 = 2131297587;

        StringIds.string60 = 2131296703;

        StringIds.string61 = 2131296908;

        StringIds.string62 = 2131296984;

        StringIds.string63 = 2131297589;

        StringIds.string64 = 2131296705;

        StringIds.string65 = 2131296909;

        StringIds.string66 = 2131296985;

        StringIds.string67 = 2131297590;

        StringIds.string68 = 2131296708;

        StringIds.string69 = 2131296910;

        StringIds.string70 = 2131296986;

        StringIds.string71 = 2131297605;

        StringIds.string72 = 2131296709;

        StringIds.string73 = 2131296911;

        StringIds.string74 = 2131296989;

        StringIds.string75 = 2131297606;

        StringIds.string76 = 2131296718;

        StringIds.string77 = 2131296912;

        StringIds.string78 = 2131296993;

        StringIds.string79 = 2131297611;

        StringIds.string80 = 2131296724;

        StringIds.string81 = 2131296913;

        StringIds.string82 = 2131296998;

        StringIds.string83 = 2131297612;

        StringIds.string84 = 2131296727;

        StringIds.string85 = 2131296914;

        StringIds.string86 = 2131297007;

        StringIds.string87 = 2131297626;

        StringIds.string88 = 2131296728;

        StringIds.string89 = 2131296915;

        StringIds.string90 = 2131297008;

        StringIds.string91 = 2131297627;

        StringIds.string92 = 2131296729;

        StringIds.string93 = 2131296916;

        StringIds.string94 = 2131297010;

        StringIds.string95 = 2131297629;

        StringIds.string96 = 2131296731;

        StringIds.string97 = 2131296917;

        StringIds.string98 = 2131297011;

        StringIds.string99 = 2131297665;

        StringIds.string100 = 2131296734;

        StringIds.string101 = 2131296918;

        StringIds.string102 = 2131297020;

        // string103, at 2131297679, closes the four-run cycle. The next line starts a fifth run
        // with a value below every one assigned so far.
        StringIds.string103 = 2131297679;

        // From string104 to string138 the cycle has five runs. string104, string109 and string114
        // take 2131296329, 2131296330 and 2131296335, while the other four runs continue where
        // they left off, for example string105 at 2131296741 after string100 at 2131296734.
        StringIds.string104 = 2131296329;

        StringIds.string105 = 2131296741;

        StringIds.string106 = 2131296919;

        StringIds.string107 = 2131297024;

        // string108 continues the fourth run at 2131297719, after string103's 2131297679. In the
        // five-run stretch, that run sits at suffixes ending in 3 and 8.
        StringIds.string108 = 2131297719;

        StringIds.string109 = 2131296330;

        StringIds.string110 = 2131296743;

        StringIds.string111 = 2131296920;

        StringIds.string112 = 2131297037;

        StringIds.string113 = 2131297726;

        StringIds.string114 = 2131296335;

        StringIds.string115 = 2131296744;

        StringIds.string116 = 2131296921;

        StringIds.string117 = 2131297053;

        StringIds.string118 = 2131297734;

        StringIds.string119 = 2131296337;

        StringIds.string120 = 2131296745;

        StringIds.string121 = 2131296922;

        StringIds.string122 = 2131297056;

        StringIds.string123 = 2131297740;

        StringIds.string124 = 2131296349;

        StringIds.string125 = 2131296746;

        StringIds.string126 = 2131296923;

        StringIds.string127 = 2131297057;

        StringIds.string128 = 2131297772;

        StringIds.string129 = 2131296353;

        StringIds.string130 = 2131296750;

        StringIds.string131 = 2131296924;

        StringIds.string132 = 2131297061;

        StringIds.string133 = 2131297775;

        StringIds.string134 = 2131296354;

        StringIds.string135 = 2131296753;

        StringIds.string136 = 2131296925;

        StringIds.string137 = 2131297067;

        // string138, at 2131297791, is the fourth run's last value; after it the cycle drops back
        // to four runs.
        StringIds.string138 = 2131297791;

        // From string139 there are four runs again, without the fourth. string139, string140,
        // string141 and string142 continue the fifth, first, second and third runs at 2131296355,
        // 2131296759, 2131296926 and 2131297163.
        StringIds.string139 = 2131296355;

        StringIds.string140 = 2131296759;

        StringIds.string141 = 2131296926;

        // string142 moves the third run from string137's 2131297067 to 2131297163, a gap of 96.
        StringIds.string142 = 2131297163;

        StringIds.string143 = 2131296356;

        StringIds.string144 = 2131296760;

        StringIds.string145 = 2131296927;

        StringIds.string146 = 2131297164;

        StringIds.string147 = 2131296358;

        StringIds.string148 = 2131296773;

        StringIds.string149 = 2131296928;

        StringIds.string150 = 2131297168;

        StringIds.string151 = 2131296361;

        StringIds.string152 = 2131296782;

        StringIds.string153 = 2131296929;

        StringIds.string154 = 2131297194;

        StringIds.string155 = 2131296362;

        StringIds.string156 = 2131296787;

        StringIds.string157 = 2131296930;

        StringIds.string158 = 2131297204;

        StringIds.string159 = 2131296369;

        StringIds.string160 = 2131296796;

        StringIds.string161 = 2131296931;

        StringIds.string162 = 2131297206;

        StringIds.string163 = 2131296370;

        StringIds.string164 = 2131296809;

        StringIds.string165 = 2131296932;

        StringIds.string166 = 2131297253;

        StringIds.string167 = 2131296381;

        StringIds.string168 = 2131296854;

        StringIds.string169 = 2131296939;

        StringIds.string170 = 2131297254;

        StringIds.string171 = 2131296387;

        StringIds.string172 = 2131296857;

        StringIds.string173 = 2131296940;

        StringIds.string174 = 2131297281;

        StringIds.string175 = 2131296409;

        StringIds.string176 = 2131296874;

        StringIds.string177 = 2131296942;

        StringIds.string178 = 2131297283;

        StringIds.string179 = 2131296537;

        StringIds.string180 = 2131296882;

        StringIds.string181 = 2131296943;

        StringIds.string182 = 2131297345;

        StringIds.string183 = 2131296540;

        StringIds.string184 = 2131296883;

        StringIds.string185 = 2131296944;

        StringIds.string186 = 2131297363;

        StringIds.string187 = 2131296554;

        StringIds.string188 = 2131296884;

        StringIds.string189 = 2131296952;

        StringIds.string190 = 2131297364;

        StringIds.string191 = 2131296555;

        StringIds.string192 = 2131296885;

        StringIds.string193 = 2131296953;

        StringIds.string194 = 2131297365;

        StringIds.string195 = 2131296556;

        StringIds.string196 = 2131296886;

        StringIds.string197 = 2131296957;

        StringIds.string198 = 2131297374;

        StringIds.string199 = 2131296557;

        StringIds.string200 = 2131296887;

        StringIds.string201 = 2131296958;

        StringIds.string202 = 2131297375;

        StringIds.string203 = 2131296558;

        StringIds.string204 = 2131296888;

        StringIds.string205 = 2131296959;

        StringIds.string206 = 2131297376;

        StringIds.string207 = 2131296559;

        StringIds.string208 = 2131296889;

        StringIds.string209 = 2131296961;

        StringIds.string210 = 2131297394;

        // string211, at 2131296560, is the fifth run's last value, two below string0's 2131296562.
        StringIds.string211 = 2131296560;

        // string212 and string213 end the first and second runs at 2131296891 and 2131296962;
        // string213 sits one below string2's 2131296963.
        StringIds.string212 = 2131296891;

        StringIds.string213 = 2131296962;

        // string214, at 2131297395, is one below string3's 2131297396. The five runs therefore
        // occupy adjacent ranges that do not overlap one another.
        StringIds.string214 = 2131297395;
    }

    /**
     * Only chains to Object's constructor. Every member is static, so callers read fields through
     * the class name and never need an instance.
     */
    public StringIds() {
        super();
    }

    // Resources by name; each names the app's generated R field of the same name.
    public static final int all_projects = com.evrinex.bim360.docs.R.string.all_projects;
    /**
     * recent_projects, like all_projects above it, reads R.string and so holds a string resource
     * ID for a text lookup.
     */
    public static final int recent_projects = com.evrinex.bim360.docs.R.string.recent_projects;
    /**
     * From here the named fields switch to R.id. coReviewersContainer through fragmentContainer
     * hold view IDs, not string resource IDs, so check the R group on each line before using a
     * value.
     */
    public static final int coReviewersContainer = com.evrinex.bim360.docs.R.id.coReviewersContainer;
    public static final int distributionListContainer = com.evrinex.bim360.docs.R.id.distributionListContainer;
    public static final int dueDateContainer = com.evrinex.bim360.docs.R.id.dueDateContainer;
    /**
     * empty_state here is R.id.empty_state, while DrawableIds.empty_state is
     * R.drawable.empty_state; the two share a name but not a resource type.
     */
    public static final int empty_state = com.evrinex.bim360.docs.R.id.empty_state;
    public static final int empty_state_filters_view = com.evrinex.bim360.docs.R.id.empty_state_filters_view;
    public static final int empty_state_image = com.evrinex.bim360.docs.R.id.empty_state_image;
    public static final int empty_state_text = com.evrinex.bim360.docs.R.id.empty_state_text;
    /**
     * empty_state_view and empty_state are different R.id entries, so a lookup with one will not
     * return the view that carries the other.
     */
    public static final int empty_state_view = com.evrinex.bim360.docs.R.id.empty_state_view;
    public static final int filter_check = com.evrinex.bim360.docs.R.id.filter_check;
    public static final int filter_selection = com.evrinex.bim360.docs.R.id.filter_selection;
    public static final int filters_header = com.evrinex.bim360.docs.R.id.filters_header;
    public static final int fragmentContainer = com.evrinex.bim360.docs.R.id.fragmentContainer;
    /**
     * photosTitle returns to R.string in the middle of the id run; the two groups interleave line
     * by line rather than in blocks.
     */
    public static final int photosTitle = com.evrinex.bim360.docs.R.string.photosTitle;
    public static final int progress_bar = com.evrinex.bim360.docs.R.id.progress_bar;
    public static final int recycler_view = com.evrinex.bim360.docs.R.id.recycler_view;
    /**
     * required is a string entry between R.id lines. The R reference, not the position, tells
     * which kind of ID a field holds.
     */
    public static final int required = com.evrinex.bim360.docs.R.string.required;
    public static final int root_view = com.evrinex.bim360.docs.R.id.root_view;
    public static final int swipe_refresh_layout = com.evrinex.bim360.docs.R.id.swipe_refresh_layout;
    public static final int toolbar = com.evrinex.bim360.docs.R.id.toolbar;
    /**
     * unassigned begins a run of R.string fields that lasts through KEY_REVIEW_START_SUCCESS.
     */
    public static final int unassigned = com.evrinex.bim360.docs.R.string.unassigned;
    /**
     * The left-hand name only has to be a legal Java identifier. The R reference on the right must
     * match the resource name exactly, upper case included, or the class does not compile.
     */
    public static final int KEY_ASSIGNED_SUCCESSFULLY = com.evrinex.bim360.docs.R.string.KEY_ASSIGNED_SUCCESSFULLY;
    public static final int KEY_ASSIGN_TO_MANAGER = com.evrinex.bim360.docs.R.string.KEY_ASSIGN_TO_MANAGER;
    public static final int KEY_ASSIGN_TO_REVIEWER = com.evrinex.bim360.docs.R.string.KEY_ASSIGN_TO_REVIEWER;
    public static final int KEY_CLOSED_SUCCESSFULLY = com.evrinex.bim360.docs.R.string.KEY_CLOSED_SUCCESSFULLY;
    public static final int KEY_CLOSE_DISTRIBUTE = com.evrinex.bim360.docs.R.string.KEY_CLOSE_DISTRIBUTE;
    public static final int KEY_REVIEW_START_SUCCESS = com.evrinex.bim360.docs.R.string.KEY_REVIEW_START_SUCCESS;
    /**
     * actionCommentDone through assignedReviewer read R.id.
     */
    public static final int actionCommentDone = com.evrinex.bim360.docs.R.id.actionCommentDone;
    public static final int actionDone = com.evrinex.bim360.docs.R.id.actionDone;
    public static final int activities_not_available_text = com.evrinex.bim360.docs.R.id.activities_not_available_text;
    public static final int assignReviewerContainer = com.evrinex.bim360.docs.R.id.assignReviewerContainer;
    public static final int assignedReviewer = com.evrinex.bim360.docs.R.id.assignedReviewer;
    /**
     * assigneeDefault, assigneeFallbackUnknown, assigneeNotFound and assigneeUnknown are four
     * distinct R.string entries, as is cancelDialogMessage after them.
     */
    public static final int assigneeDefault = com.evrinex.bim360.docs.R.string.assigneeDefault;
    public static final int assigneeFallbackUnknown = com.evrinex.bim360.docs.R.string.assigneeFallbackUnknown;
    public static final int assigneeNotFound = com.evrinex.bim360.docs.R.string.assigneeNotFound;
    public static final int assigneeUnknown = com.evrinex.bim360.docs.R.string.assigneeUnknown;
    public static final int cancelDialogMessage = com.evrinex.bim360.docs.R.string.cancelDialogMessage;
    public static final int coReviewers = com.evrinex.bim360.docs.R.id.coReviewers;
    public static final int commentEdit = com.evrinex.bim360.docs.R.id.commentEdit;
    /**
     * confirmDialogNegative, confirmDialogPositive and confirmDialogTitle are R.string entries
     * placed between two R.id lines.
     */
    public static final int confirmDialogNegative = com.evrinex.bim360.docs.R.string.confirmDialogNegative;
    public static final int confirmDialogPositive = com.evrinex.bim360.docs.R.string.confirmDialogPositive;
    public static final int confirmDialogTitle = com.evrinex.bim360.docs.R.string.confirmDialogTitle;
    public static final int data_sync_message = com.evrinex.bim360.docs.R.id.data_sync_message;
    public static final int deleteDialogMessage = com.evrinex.bim360.docs.R.string.deleteDialogMessage;
    public static final int detail_container = com.evrinex.bim360.docs.R.id.detail_container;
    public static final int distributionList = com.evrinex.bim360.docs.R.id.distributionList;
    /**
     * documentVersion and dueDateFormat read R.string, while editDueDate just below reads R.id, so
     * similar names do not imply the same group.
     */
    public static final int documentVersion = com.evrinex.bim360.docs.R.string.documentVersion;
    public static final int dueDateFormat = com.evrinex.bim360.docs.R.string.dueDateFormat;
    public static final int editDueDate = com.evrinex.bim360.docs.R.id.editDueDate;
    /**
     * The camel-case editRfi and emptyState entries read R.string; the snake-case empty_state_
     * entries that follow read R.id.
     */
    public static final int editRfi = com.evrinex.bim360.docs.R.string.editRfi;
    public static final int emptyStateButton = com.evrinex.bim360.docs.R.string.emptyStateButton;
    public static final int emptyStateMessage = com.evrinex.bim360.docs.R.string.emptyStateMessage;
    public static final int emptyStateTitle = com.evrinex.bim360.docs.R.string.emptyStateTitle;
    /**
     * These ten lines, empty_state_filter_text through filters_header_view, all read R.id. Several
     * pair a plain name with a _view variant, for example empty_state_text above and
     * empty_state_text_view here, and each of these is a separate ID.
     */
    public static final int empty_state_filter_text = com.evrinex.bim360.docs.R.id.empty_state_filter_text;
    public static final int empty_state_filter_text_view = com.evrinex.bim360.docs.R.id.empty_state_filter_text_view;
    public static final int empty_state_filters = com.evrinex.bim360.docs.R.id.empty_state_filters;
    public static final int empty_state_filters_reset = com.evrinex.bim360.docs.R.id.empty_state_filters_reset;
    public static final int empty_state_filters_reset_button = com.evrinex.bim360.docs.R.id.empty_state_filters_reset_button;
    public static final int empty_state_image_view = com.evrinex.bim360.docs.R.id.empty_state_image_view;
    public static final int empty_state_text_view = com.evrinex.bim360.docs.R.id.empty_state_text_view;
    public static final int filter_check_view = com.evrinex.bim360.docs.R.id.filter_check_view;
    public static final int filter_selection_view = com.evrinex.bim360.docs.R.id.filter_selection_view;
    public static final int filters_header_view = com.evrinex.bim360.docs.R.id.filters_header_view;
    /**
     * locationTitle through noValue read R.string; overlay_container on the following line reads
     * R.id.
     */
    public static final int locationTitle = com.evrinex.bim360.docs.R.string.locationTitle;
    public static final int noAssignee = com.evrinex.bim360.docs.R.string.noAssignee;
    public static final int noDocument = com.evrinex.bim360.docs.R.string.noDocument;
    public static final int noSignatures = com.evrinex.bim360.docs.R.string.noSignatures;
    public static final int noValue = com.evrinex.bim360.docs.R.string.noValue;
    public static final int overlay_container = com.evrinex.bim360.docs.R.id.overlay_container;
    /**
     * questionTitle starts the longest R.string stretch, thirteen lines through syncStatusError.
     */
    public static final int questionTitle = com.evrinex.bim360.docs.R.string.questionTitle;
    public static final int retryAttachmentsButton = com.evrinex.bim360.docs.R.string.retryAttachmentsButton;
    public static final int retryAttachmentsMessage = com.evrinex.bim360.docs.R.string.retryAttachmentsMessage;
    public static final int retryAttachmentsTitle = com.evrinex.bim360.docs.R.string.retryAttachmentsTitle;
    public static final int retryHiddenToast = com.evrinex.bim360.docs.R.string.retryHiddenToast;
    public static final int retryToast = com.evrinex.bim360.docs.R.string.retryToast;
    public static final int rfiIdentifierLabel = com.evrinex.bim360.docs.R.string.rfiIdentifierLabel;
    public static final int rfiNoIdentifierLabel = com.evrinex.bim360.docs.R.string.rfiNoIdentifierLabel;
    public static final int rfiSaved = com.evrinex.bim360.docs.R.string.rfiSaved;
    public static final int rfiSavedAttachmentsPending = com.evrinex.bim360.docs.R.string.rfiSavedAttachmentsPending;
    public static final int signaturePending = com.evrinex.bim360.docs.R.string.signaturePending;
    public static final int signatureSigned = com.evrinex.bim360.docs.R.string.signatureSigned;
    public static final int syncStatusError = com.evrinex.bim360.docs.R.string.syncStatusError;
    /**
     * The remaining 22 fields, j2 through a2, all read R.id, each under the same name as its R
     * field.
     */
    public static final int j2 = com.evrinex.bim360.docs.R.id.j2;
    public static final int C2 = com.evrinex.bim360.docs.R.id.C2;
    public static final int d3 = com.evrinex.bim360.docs.R.id.d3;
    public static final int D = com.evrinex.bim360.docs.R.id.D;
    public static final int e = com.evrinex.bim360.docs.R.id.e;
    public static final int n2 = com.evrinex.bim360.docs.R.id.n2;
    public static final int v2 = com.evrinex.bim360.docs.R.id.v2;
    public static final int A = com.evrinex.bim360.docs.R.id.A;
    public static final int o2 = com.evrinex.bim360.docs.R.id.o2;
    public static final int b2 = com.evrinex.bim360.docs.R.id.b2;
    /**
     * H and q in this class read R.id; StyleIds declares fields with the same two names that read
     * R.string.
     */
    public static final int H = com.evrinex.bim360.docs.R.id.H;
    public static final int G = com.evrinex.bim360.docs.R.id.G;
    public static final int S1 = com.evrinex.bim360.docs.R.id.S1;
    public static final int s = com.evrinex.bim360.docs.R.id.s;
    public static final int R1 = com.evrinex.bim360.docs.R.id.R1;
    public static final int o = com.evrinex.bim360.docs.R.id.o;
    public static final int K2 = com.evrinex.bim360.docs.R.id.K2;
    public static final int Y2 = com.evrinex.bim360.docs.R.id.Y2;
    public static final int g3 = com.evrinex.bim360.docs.R.id.g3;
    public static final int q2 = com.evrinex.bim360.docs.R.id.q2;
    public static final int q = com.evrinex.bim360.docs.R.id.q;
    public static final int a2 = com.evrinex.bim360.docs.R.id.a2;
}
