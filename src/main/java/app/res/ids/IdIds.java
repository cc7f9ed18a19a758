/*
 * Fifty-seven public static int fields hold literal values and can be reassigned, followed by two
 * final fields that take one value from the generated R class. The literals climb through id26,
 * interleave low and high values from id27 to id36, then climb again from id37, ending with id57
 * one below id1.
 */
package app.res.ids;

public final class IdIds {
  public static int id1 = 2131297225;

  public static int id2 = 2131297226;

  public static int id3 = 2131297227;

  public static int id4 = 2131297230;

  public static int id5 = 2131297231;

  public static int id6 = 2131297232;

  public static int id7 = 2131297233;

  public static int id8 = 2131297237;

  public static int id9 = 2131297239;

  public static int id10 = 2131297243;

  public static int id11 = 2131297269;

  public static int id12 = 2131297270;

  public static int id13 = 2131297271;

  public static int id14 = 2131297272;

  public static int id15 = 2131297273;

  public static int id16 = 2131297274;

  public static int id17 = 2131297450;

  public static int id18 = 2131297517;

  public static int id19 = 2131297538;

  public static int id20 = 2131297539;

  public static int id21 = 2131297700;

  public static int id22 = 2131297701;

  public static int id23 = 2131297712;

  public static int id24 = 2131297713;

  public static int id25 = 2131297714;

  public static int id26 = 2131297715;

  /**
   * id27 = 2131296429 is far below id26 = 2131297715; the odd fields up to id35 stay in this lower
   * range while the even ones continue the higher one.
   */
  public static int id27 = 2131296429;

  public static int id28 = 2131297716;

  public static int id29 = 2131296449;

  public static int id30 = 2131297717;

  public static int id31 = 2131296530;

  public static int id32 = 2131297752;

  public static int id33 = 2131296570;

  public static int id34 = 2131297764;

  public static int id35 = 2131296577;

  public static int id36 = 2131297779;

  /**
   * From id37 = 2131296647 the values rise steadily to id57 = 2131297224.
   */
  public static int id37 = 2131296647;

  public static int id38 = 2131296649;

  public static int id39 = 2131296650;

  public static int id40 = 2131296817;

  public static int id41 = 2131296867;

  public static int id42 = 2131297136;

  public static int id43 = 2131297137;

  public static int id44 = 2131297138;

  public static int id45 = 2131297141;

  public static int id46 = 2131297143;

  public static int id47 = 2131297144;

  public static int id48 = 2131297146;

  public static int id49 = 2131297153;

  public static int id50 = 2131297215;

  public static int id51 = 2131297217;

  public static int id52 = 2131297218;

  public static int id53 = 2131297219;

  public static int id54 = 2131297220;

  public static int id55 = 2131297222;

  public static int id56 = 2131297223;

  public static int id57 = 2131297224;

  // Resources by name; each names the app's generated R field of the same name.
  public static final int SNACKBAR_TEXT = com.evrinex.bim360.docs.R.id.snackbar_text;
  /**
   * Both final fields hold the same value and cannot be reassigned. The literal fields above can
   * be reassigned, and they keep their literal values whatever R holds.
   */
  public static final int snackbarText = com.evrinex.bim360.docs.R.id.snackbar_text;
}
