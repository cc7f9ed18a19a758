package app.res;

/**
 * String resource ids. Each value is the name's hex suffix in decimal, for example 0x7f0e0022 =
 * 2131623936 + 34 = 2131623970. Suffixes 0004, 0009, 000d, 0010, 0013, 0015, 001e and 001f have no
 * field here.
 */
public final class StringIds {
    public static int res_7f0e0022 = 2131623970;
    public static int res_7f0e0023 = 2131623971;
    public static int res_7f0e0024 = 2131623972;
    public static int res_7f0e0000 = 2131623936;
    public static int res_7f0e0001 = 2131623937;
    public static int res_7f0e0002 = 2131623938;
    public static int res_7f0e0003 = 2131623939;
    public static int res_7f0e0005 = 2131623941;
    public static int res_7f0e0006 = 2131623942;
    public static int res_7f0e0007 = 2131623943;
    public static int res_7f0e0008 = 2131623944;
    public static int res_7f0e000a = 2131623946;
    public static int res_7f0e000b = 2131623947;
    public static int res_7f0e000c = 2131623948;
    public static int res_7f0e000e = 2131623950;
    public static int res_7f0e000f = 2131623951;
    public static int res_7f0e0011 = 2131623953;
    public static int res_7f0e0012 = 2131623954;
    public static int res_7f0e0014 = 2131623956;
    public static int res_7f0e0016 = 2131623958;
    public static int res_7f0e0017 = 2131623959;
    public static int res_7f0e0018 = 2131623960;
    public static int res_7f0e0019 = 2131623961;
    public static int res_7f0e001a = 2131623962;
    public static int res_7f0e001b = 2131623963;
    public static int res_7f0e001c = 2131623964;
    public static int res_7f0e001d = 2131623965;
    public static int res_7f0e0020 = 2131623968;
    public static int res_7f0e0021 = 2131623969;
}
