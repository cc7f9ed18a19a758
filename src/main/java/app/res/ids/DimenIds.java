/*
 * Sixty-four public static int fields, dimen1 to dimen64, each with a different value and none
 * final. Values climb through dimen26. Fields 27 to 50 interleave two runs, and fields 51 to 64
 * continue the lower run, so the field number does not tell value order.
 */
package app.res.ids;

public final class DimenIds {
  public static int dimen1 = 2131165656;

  public static int dimen2 = 2131165657;

  public static int dimen3 = 2131165658;

  public static int dimen4 = 2131165659;

  public static int dimen5 = 2131165660;

  public static int dimen6 = 2131165661;

  public static int dimen7 = 2131165666;

  public static int dimen8 = 2131165667;

  public static int dimen9 = 2131165677;

  public static int dimen10 = 2131165678;

  public static int dimen11 = 2131165679;

  public static int dimen12 = 2131165680;

  public static int dimen13 = 2131165684;

  public static int dimen14 = 2131165685;

  public static int dimen15 = 2131165686;

  /**
   * dimen16 = 2131165718 jumps by 32 from dimen15 = 2131165686.
   */
  public static int dimen16 = 2131165718;

  public static int dimen17 = 2131165719;

  public static int dimen18 = 2131165721;

  public static int dimen19 = 2131165725;

  public static int dimen20 = 2131165726;

  public static int dimen21 = 2131165727;

  public static int dimen22 = 2131165739;

  public static int dimen23 = 2131165740;

  public static int dimen24 = 2131165741;

  public static int dimen25 = 2131165742;

  public static int dimen26 = 2131165743;

  /**
   * From here to dimen50, odd fields take the lower run, e.g. dimen27 = 2131165321, and even
   * fields take the higher one, e.g. dimen28 = 2131165765.
   */
  public static int dimen27 = 2131165321;

  public static int dimen28 = 2131165765;

  public static int dimen29 = 2131165322;

  public static int dimen30 = 2131165767;

  public static int dimen31 = 2131165323;

  public static int dimen32 = 2131165785;

  public static int dimen33 = 2131165328;

  public static int dimen34 = 2131165796;

  public static int dimen35 = 2131165329;

  public static int dimen36 = 2131165797;

  public static int dimen37 = 2131165331;

  public static int dimen38 = 2131165798;

  public static int dimen39 = 2131165332;

  public static int dimen40 = 2131165830;

  public static int dimen41 = 2131165336;

  public static int dimen42 = 2131165841;

  public static int dimen43 = 2131165340;

  public static int dimen44 = 2131165853;

  public static int dimen45 = 2131165341;

  public static int dimen46 = 2131165854;

  public static int dimen47 = 2131165346;

  public static int dimen48 = 2131165855;

  public static int dimen49 = 2131165352;

  public static int dimen50 = 2131165856;

  /**
   * From dimen51 the values rise again without interleaving.
   */
  public static int dimen51 = 2131165361;

  public static int dimen52 = 2131165362;

  public static int dimen53 = 2131165365;

  public static int dimen54 = 2131165367;

  public static int dimen55 = 2131165368;

  public static int dimen56 = 2131165446;

  public static int dimen57 = 2131165635;

  public static int dimen58 = 2131165636;

  public static int dimen59 = 2131165637;

  public static int dimen60 = 2131165643;

  public static int dimen61 = 2131165652;

  public static int dimen62 = 2131165653;

  public static int dimen63 = 2131165654;

  /**
   * dimen64 = 2131165655 is one below dimen1 = 2131165656, so the lower run ends just where the
   * first field's value begins.
   */
  public static int dimen64 = 2131165655;
}
