package app.res;

/**
 * Layout resource ids. Each value is the hex suffix of its field name written in decimal. For
 * example, 0x7f0c004c = 2130706432 + 786432 + 76 = 2131492940. An edited entry can be checked by
 * converting its value back to hex. All values share the upper half 0x7f0c and lie between
 * 2131492892 (0x7f0c001c) and 2131493352 (0x7f0c01e8), and no two may be equal.
 */
public final class LayoutIds {
    /**
     * These fields are not final, so they are not constant expressions. Other classes read the
     * value at run time instead of copying it in, and the fields cannot serve as switch case
     * labels. No initializer reads another field, so declaration order has no effect.
     */
    public static int layout_7f0c004c = 2131492940;
    public static int layout_7f0c00bf = 2131493055;
    public static int layout_7f0c0124 = 2131493156;
    public static int layout_7f0c01bb = 2131493307;
    public static int layout_7f0c004e = 2131492942;
    public static int layout_7f0c00c0 = 2131493056;
    public static int layout_7f0c0125 = 2131493157;
    public static int layout_7f0c01be = 2131493310;
    public static int layout_7f0c004f = 2131492943;
    public static int layout_7f0c00c1 = 2131493057;
    public static int layout_7f0c0128 = 2131493160;
    public static int layout_7f0c01bf = 2131493311;
    public static int layout_7f0c0050 = 2131492944;
    public static int layout_7f0c00c4 = 2131493060;
    public static int layout_7f0c0129 = 2131493161;
    public static int layout_7f0c01c0 = 2131493312;
    public static int layout_7f0c0051 = 2131492945;
    public static int layout_7f0c00c6 = 2131493062;
    public static int layout_7f0c012a = 2131493162;
    public static int layout_7f0c01c1 = 2131493313;
    public static int layout_7f0c0052 = 2131492946;
    public static int layout_7f0c00c7 = 2131493063;
    public static int layout_7f0c012b = 2131493163;
    public static int layout_7f0c01c2 = 2131493314;
    public static int layout_7f0c0053 = 2131492947;
    public static int layout_7f0c00c8 = 2131493064;
    public static int layout_7f0c014a = 2131493194;
    public static int layout_7f0c01c3 = 2131493315;
    public static int layout_7f0c0055 = 2131492949;
    public static int layout_7f0c00cc = 2131493068;
    public static int layout_7f0c014b = 2131493195;
    public static int layout_7f0c01c4 = 2131493316;
    public static int layout_7f0c0056 = 2131492950;
    public static int layout_7f0c00cd = 2131493069;
    public static int layout_7f0c0156 = 2131493206;
    public static int layout_7f0c01ca = 2131493322;
    public static int layout_7f0c0057 = 2131492951;
    public static int layout_7f0c00ce = 2131493070;
    public static int layout_7f0c0157 = 2131493207;
    public static int layout_7f0c01cb = 2131493323;
    public static int layout_7f0c005e = 2131492958;
    public static int layout_7f0c00cf = 2131493071;
    public static int layout_7f0c0158 = 2131493208;
    public static int layout_7f0c01cd = 2131493325;
    public static int layout_7f0c005f = 2131492959;
    public static int layout_7f0c00d0 = 2131493072;
    public static int layout_7f0c0159 = 2131493209;
    public static int layout_7f0c01cf = 2131493327;
    public static int layout_7f0c0061 = 2131492961;
    public static int layout_7f0c00d1 = 2131493073;
    public static int layout_7f0c015a = 2131493210;
    public static int layout_7f0c01d1 = 2131493329;
    public static int layout_7f0c0065 = 2131492965;
    public static int layout_7f0c00d2 = 2131493074;
    public static int layout_7f0c015b = 2131493211;
    public static int layout_7f0c01d3 = 2131493331;
    public static int layout_7f0c0069 = 2131492969;
    public static int layout_7f0c00d3 = 2131493075;
    public static int layout_7f0c016e = 2131493230;
    public static int layout_7f0c01d4 = 2131493332;
    public static int layout_7f0c006a = 2131492970;
    public static int layout_7f0c00d4 = 2131493076;
    public static int layout_7f0c016f = 2131493231;
    public static int layout_7f0c01d5 = 2131493333;
    public static int layout_7f0c006b = 2131492971;
    public static int layout_7f0c00d5 = 2131493077;
    public static int layout_7f0c0170 = 2131493232;
    public static int layout_7f0c01d6 = 2131493334;
    public static int layout_7f0c006c = 2131492972;
    public static int layout_7f0c00dd = 2131493085;
    public static int layout_7f0c0171 = 2131493233;
    public static int layout_7f0c01d7 = 2131493335;
    public static int layout_7f0c006d = 2131492973;
    public static int layout_7f0c00df = 2131493087;
    public static int layout_7f0c0173 = 2131493235;
    public static int layout_7f0c01d8 = 2131493336;
    public static int layout_7f0c006e = 2131492974;
    public static int layout_7f0c00e1 = 2131493089;
    public static int layout_7f0c0174 = 2131493236;
    public static int layout_7f0c01d9 = 2131493337;
    public static int layout_7f0c006f = 2131492975;
    public static int layout_7f0c00e5 = 2131493093;
    public static int layout_7f0c0175 = 2131493237;
    public static int layout_7f0c01db = 2131493339;
    public static int layout_7f0c0075 = 2131492981;
    public static int layout_7f0c00e6 = 2131493094;
    public static int layout_7f0c0176 = 2131493238;
    public static int layout_7f0c01dc = 2131493340;
    public static int layout_7f0c0076 = 2131492982;
    public static int layout_7f0c00e7 = 2131493095;
    public static int layout_7f0c0177 = 2131493239;
    public static int layout_7f0c01dd = 2131493341;
    public static int layout_7f0c0078 = 2131492984;
    public static int layout_7f0c00e8 = 2131493096;
    public static int layout_7f0c0178 = 2131493240;
    public static int layout_7f0c01de = 2131493342;
    public static int layout_7f0c0079 = 2131492985;
    public static int layout_7f0c00e9 = 2131493097;
    public static int layout_7f0c0179 = 2131493241;
    public static int layout_7f0c01df = 2131493343;
    public static int layout_7f0c007a = 2131492986;
    public static int layout_7f0c00ea = 2131493098;
    public static int layout_7f0c0195 = 2131493269;
    public static int layout_7f0c01e0 = 2131493344;
    /**
     * Inflated by AssigneeAdapter for view types 0 and 2. 2131492892 is 0x7f0c001c, two below
     * layout_7f0c001e.
     */
    public static int assignee_list_item_layout = 2131492892;
    public static int layout_7f0c007b = 2131492987;
    public static int layout_7f0c00eb = 2131493099;
    public static int layout_7f0c0196 = 2131493270;
    public static int layout_7f0c01e1 = 2131493345;
    /**
     * Inflated by AssigneeAdapter for view type 1. 2131492893 is 0x7f0c001d, the id between the
     * item layout and layout_7f0c001e.
     */
    public static int assignee_list_header_layout = 2131492893;
    public static int layout_7f0c007d = 2131492989;
    public static int layout_7f0c00ec = 2131493100;
    public static int layout_7f0c0198 = 2131493272;
    public static int layout_7f0c01e3 = 2131493347;
    /**
     * Hex-named entries resume here. This value is 0x7f0c001e, directly after the two named
     * layouts.
     */
    public static int layout_7f0c001e = 2131492894;
    public static int layout_7f0c007e = 2131492990;
    public static int layout_7f0c00ed = 2131493101;
    public static int layout_7f0c0199 = 2131493273;
    public static int layout_7f0c01e5 = 2131493349;
    public static int layout_7f0c0024 = 2131492900;
    public static int layout_7f0c007f = 2131492991;
    public static int layout_7f0c00ee = 2131493102;
    public static int layout_7f0c019a = 2131493274;
    public static int layout_7f0c01e8 = 2131493352;
    public static int layout_7f0c0025 = 2131492901;
    public static int layout_7f0c0083 = 2131492995;
    public static int layout_7f0c00f2 = 2131493106;
    public static int layout_7f0c019b = 2131493275;
    public static int layout_7f0c0026 = 2131492902;
    public static int layout_7f0c0084 = 2131492996;
    public static int layout_7f0c00f3 = 2131493107;
    public static int layout_7f0c019c = 2131493276;
    public static int layout_7f0c0029 = 2131492905;
    public static int layout_7f0c0085 = 2131492997;
    public static int layout_7f0c00f8 = 2131493112;
    public static int layout_7f0c019d = 2131493277;
    public static int layout_7f0c002a = 2131492906;
    public static int layout_7f0c0086 = 2131492998;
    public static int layout_7f0c00f9 = 2131493113;
    public static int layout_7f0c019e = 2131493278;
    public static int layout_7f0c002b = 2131492907;
    public static int layout_7f0c0087 = 2131492999;
    public static int layout_7f0c00fa = 2131493114;
    public static int layout_7f0c019f = 2131493279;
    public static int layout_7f0c002c = 2131492908;
    public static int layout_7f0c0088 = 2131493000;
    public static int layout_7f0c00fb = 2131493115;
    public static int layout_7f0c01a1 = 2131493281;
    public static int layout_7f0c002d = 2131492909;
    public static int layout_7f0c0089 = 2131493001;
    public static int layout_7f0c00fc = 2131493116;
    public static int layout_7f0c01a7 = 2131493287;
    public static int layout_7f0c002e = 2131492910;
    public static int layout_7f0c008a = 2131493002;
    public static int layout_7f0c00fd = 2131493117;
    public static int layout_7f0c01a8 = 2131493288;
    public static int layout_7f0c002f = 2131492911;
    public static int layout_7f0c009a = 2131493018;
    public static int layout_7f0c00fe = 2131493118;
    public static int layout_7f0c01a9 = 2131493289;
    public static int layout_7f0c0030 = 2131492912;
    public static int layout_7f0c009b = 2131493019;
    public static int layout_7f0c0104 = 2131493124;
    public static int layout_7f0c01aa = 2131493290;
    public static int layout_7f0c0031 = 2131492913;
    public static int layout_7f0c009e = 2131493022;
    public static int layout_7f0c0105 = 2131493125;
    public static int layout_7f0c01ab = 2131493291;
    public static int layout_7f0c0034 = 2131492916;
    public static int layout_7f0c00a3 = 2131493027;
    public static int layout_7f0c0106 = 2131493126;
    public static int layout_7f0c01ac = 2131493292;
    public static int layout_7f0c0038 = 2131492920;
    public static int layout_7f0c00a4 = 2131493028;
    public static int layout_7f0c0108 = 2131493128;
    public static int layout_7f0c01ad = 2131493293;
    public static int layout_7f0c0039 = 2131492921;
    public static int layout_7f0c00aa = 2131493034;
    public static int layout_7f0c0109 = 2131493129;
    public static int layout_7f0c01ae = 2131493294;
    public static int layout_7f0c003a = 2131492922;
    public static int layout_7f0c00ac = 2131493036;
    public static int layout_7f0c010b = 2131493131;
    public static int layout_7f0c01af = 2131493295;
    public static int layout_7f0c003b = 2131492923;
    public static int layout_7f0c00ae = 2131493038;
    public static int layout_7f0c010c = 2131493132;
    public static int layout_7f0c01b0 = 2131493296;
    public static int layout_7f0c003c = 2131492924;
    public static int layout_7f0c00af = 2131493039;
    public static int layout_7f0c0110 = 2131493136;
    public static int layout_7f0c01b1 = 2131493297;
    public static int layout_7f0c003e = 2131492926;
    public static int layout_7f0c00b0 = 2131493040;
    public static int layout_7f0c0111 = 2131493137;
    public static int layout_7f0c01b2 = 2131493298;
    public static int layout_7f0c0041 = 2131492929;
    public static int layout_7f0c00b3 = 2131493043;
    public static int layout_7f0c0120 = 2131493152;
    public static int layout_7f0c01b4 = 2131493300;
    public static int layout_7f0c0045 = 2131492933;
    public static int layout_7f0c00bc = 2131493052;
    public static int layout_7f0c0121 = 2131493153;
    public static int layout_7f0c01b6 = 2131493302;
    public static int layout_7f0c0046 = 2131492934;
    public static int layout_7f0c00bd = 2131493053;
    public static int layout_7f0c0122 = 2131493154;
    public static int layout_7f0c01b7 = 2131493303;
    public static int layout_7f0c004b = 2131492939;
    public static int layout_7f0c00be = 2131493054;
    public static int layout_7f0c0123 = 2131493155;
    public static int layout_7f0c01ba = 2131493306;
}
