package app.res;

/**
 * Resource identifiers.
 */
public final class ResourceIds {

	/**
	 * Every member is a static int field holding a plain number, and each value matches the digits
	 * in its field name. If a value here is ever changed, the name no longer matches it and the
	 * field has to be renamed everywhere it is used.
	 */
	public static int resId2131296370 = 2131296370;

	/**
	 * These values are close to the top of the int range but still positive. A signed comparison
	 * between any two of them gives the same result as comparing them as unsigned numbers.
	 */
	public static int resId2131296454 = 2131296454;

	public static int resId2131296516 = 2131296516;

	public static int resId2131296599 = 2131296599;

	public static int resId2131296688 = 2131296688;

	public static int resId2131296770 = 2131296770;

	public static int resId2131296866 = 2131296866;

	public static int resId2131296924 = 2131296924;

	public static int resId2131296985 = 2131296985;

	public static int resId2131297057 = 2131297057;

	public static int resId2131297119 = 2131297119;

	public static int resId2131297198 = 2131297198;

	public static int resId2131297312 = 2131297312;

	public static int resId2131297392 = 2131297392;

	public static int resId2131297489 = 2131297489;

	public static int resId2131297580 = 2131297580;

	public static int resId2131297641 = 2131297641;

	public static int resId2131297726 = 2131297726;

	public static int resId2131296371 = 2131296371;

	public static int resId2131296455 = 2131296455;

	public static int resId2131296517 = 2131296517;

	public static int resId2131296600 = 2131296600;

	public static int resId2131296689 = 2131296689;

	public static int resId2131296771 = 2131296771;

	public static int resId2131296870 = 2131296870;

	public static int resId2131296925 = 2131296925;

	public static int resId2131296986 = 2131296986;

	public static int resId2131297058 = 2131297058;

	public static int resId2131297120 = 2131297120;

	public static int resId2131297199 = 2131297199;

	public static int resId2131297314 = 2131297314;

	public static int resId2131297393 = 2131297393;

	public static int resId2131297490 = 2131297490;

	public static int resId2131297584 = 2131297584;

	public static int resId2131297642 = 2131297642;

	public static int resId2131297727 = 2131297727;

	public static int resId2131296372 = 2131296372;

	public static int resId2131296456 = 2131296456;

	public static int resId2131296518 = 2131296518;

	public static int resId2131296601 = 2131296601;

	public static int resId2131296690 = 2131296690;

	public static int resId2131296772 = 2131296772;

	public static int resId2131296871 = 2131296871;

	public static int resId2131296926 = 2131296926;

	public static int resId2131296988 = 2131296988;

	public static int resId2131297059 = 2131297059;

	public static int resId2131297121 = 2131297121;

	public static int resId2131297200 = 2131297200;

	public static int resId2131297315 = 2131297315;

	public static int resId2131297399 = 2131297399;

	public static int resId2131297491 = 2131297491;

	public static int resId2131297585 = 2131297585;

	public static int resId2131297643 = 2131297643;

	public static int resId2131297729 = 2131297729;

	public static int resId2131296373 = 2131296373;

	public static int resId2131296457 = 2131296457;

	public static int resId2131296519 = 2131296519;

	public static int resId2131296602 = 2131296602;

	public static int resId2131296691 = 2131296691;

	public static int resId2131296773 = 2131296773;

	public static int resId2131296872 = 2131296872;

	public static int resId2131296927 = 2131296927;

	public static int resId2131296989 = 2131296989;

	public static int resId2131297060 = 2131297060;

	public static int resId2131297122 = 2131297122;

	public static int resId2131297201 = 2131297201;

	public static int resId2131297320 = 2131297320;

	public static int resId2131297400 = 2131297400;

	public static int resId2131297492 = 2131297492;

	public static int resId2131297589 = 2131297589;

	public static int resId2131297644 = 2131297644;

	public static int resId2131297731 = 2131297731;

	public static int resId2131296374 = 2131296374;

	public static int resId2131296458 = 2131296458;

	public static int resId2131296520 = 2131296520;

	public static int resId2131296603 = 2131296603;

	public static int resId2131296692 = 2131296692;

	public static int resId2131296774 = 2131296774;

	public static int resId2131296873 = 2131296873;

	public static int resId2131296928 = 2131296928;

	public static int resId2131296992 = 2131296992;

	public static int resId2131297062 = 2131297062;

	public static int resId2131297123 = 2131297123;

	public static int resId2131297202 = 2131297202;

	public static int resId2131297324 = 2131297324;

	public static int resId2131297401 = 2131297401;

	public static int resId2131297493 = 2131297493;

	public static int resId2131297592 = 2131297592;

	public static int resId2131297645 = 2131297645;

	public static int resId2131297732 = 2131297732;

	public static int resId2131296379 = 2131296379;

	public static int resId2131296459 = 2131296459;

	public static int resId2131296521 = 2131296521;

	public static int resId2131296604 = 2131296604;

	public static int resId2131296700 = 2131296700;

	public static int resId2131296775 = 2131296775;

	public static int resId2131296874 = 2131296874;

	public static int resId2131296929 = 2131296929;

	public static int resId2131296993 = 2131296993;

	public static int resId2131297063 = 2131297063;

	public static int resId2131297124 = 2131297124;

	public static int resId2131297203 = 2131297203;

	public static int resId2131297325 = 2131297325;

	public static int resId2131297402 = 2131297402;

	public static int resId2131297494 = 2131297494;

	public static int resId2131297593 = 2131297593;

	public static int resId2131297646 = 2131297646;

	public static int resId2131297735 = 2131297735;

	public static int resId2131296380 = 2131296380;

	public static int resId2131296460 = 2131296460;

	public static int resId2131296522 = 2131296522;

	public static int resId2131296605 = 2131296605;

	public static int resId2131296701 = 2131296701;

	public static int resId2131296781 = 2131296781;

	public static int resId2131296875 = 2131296875;

	public static int resId2131296930 = 2131296930;

	public static int resId2131296994 = 2131296994;

	public static int resId2131297064 = 2131297064;

	public static int resId2131297125 = 2131297125;

	public static int resId2131297205 = 2131297205;

	public static int resId2131297326 = 2131297326;

	public static int resId2131297403 = 2131297403;

	public static int resId2131297495 = 2131297495;

	public static int resId2131297594 = 2131297594;

	public static int resId2131297647 = 2131297647;

	public static int resId2131297736 = 2131297736;

	public static int resId2131296381 = 2131296381;

	public static int resId2131296461 = 2131296461;

	public static int resId2131296523 = 2131296523;

	public static int resId2131296606 = 2131296606;

	public static int resId2131296703 = 2131296703;

	public static int resId2131296782 = 2131296782;

	public static int resId2131296876 = 2131296876;

	public static int resId2131296931 = 2131296931;

	public static int resId2131296995 = 2131296995;

	public static int resId2131297065 = 2131297065;

	public static int resId2131297126 = 2131297126;

	public static int resId2131297208 = 2131297208;

	public static int resId2131297327 = 2131297327;

	public static int resId2131297404 = 2131297404;

	public static int resId2131297496 = 2131297496;

	public static int resId2131297595 = 2131297595;

	public static int resId2131297648 = 2131297648;

	public static int resId2131297738 = 2131297738;

	public static int resId2131296387 = 2131296387;

	public static int resId2131296462 = 2131296462;

	public static int resId2131296524 = 2131296524;

	public static int resId2131296607 = 2131296607;

	public static int resId2131296704 = 2131296704;

	public static int resId2131296783 = 2131296783;

	public static int resId2131296879 = 2131296879;

	public static int resId2131296932 = 2131296932;

	public static int resId2131296996 = 2131296996;

	public static int resId2131297066 = 2131297066;

	public static int resId2131297127 = 2131297127;

	public static int resId2131297211 = 2131297211;

	public static int resId2131297335 = 2131297335;

	public static int resId2131297405 = 2131297405;

	public static int resId2131297497 = 2131297497;

	public static int resId2131297596 = 2131297596;

	public static int resId2131297649 = 2131297649;

	public static int resId2131297739 = 2131297739;

	public static int resId2131296389 = 2131296389;

	public static int resId2131296464 = 2131296464;

	public static int resId2131296525 = 2131296525;

	public static int resId2131296610 = 2131296610;

	public static int resId2131296705 = 2131296705;

	public static int resId2131296784 = 2131296784;

	public static int resId2131296880 = 2131296880;

	public static int resId2131296933 = 2131296933;

	public static int resId2131296997 = 2131296997;

	public static int resId2131297069 = 2131297069;

	public static int resId2131297128 = 2131297128;

	public static int resId2131297212 = 2131297212;

	public static int resId2131297336 = 2131297336;

	public static int resId2131297406 = 2131297406;

	public static int resId2131297498 = 2131297498;

	public static int resId2131297597 = 2131297597;

	public static int resId2131297650 = 2131297650;

	public static int resId2131297740 = 2131297740;

	public static int resId2131296390 = 2131296390;

	public static int resId2131296466 = 2131296466;

	public static int resId2131296526 = 2131296526;

	public static int resId2131296612 = 2131296612;

	public static int resId2131296706 = 2131296706;

	public static int resId2131296785 = 2131296785;

	public static int resId2131296882 = 2131296882;

	public static int resId2131296934 = 2131296934;

	public static int resId2131296999 = 2131296999;

	public static int resId2131297070 = 2131297070;

	public static int resId2131297129 = 2131297129;

	public static int resId2131297245 = 2131297245;

	public static int resId2131297337 = 2131297337;

	public static int resId2131297407 = 2131297407;

	public static int resId2131297499 = 2131297499;

	public static int resId2131297598 = 2131297598;

	public static int resId2131297651 = 2131297651;

	public static int resId2131297741 = 2131297741;

	public static int resId2131296391 = 2131296391;

	public static int resId2131296469 = 2131296469;

	public static int resId2131296528 = 2131296528;

	public static int resId2131296613 = 2131296613;

	public static int resId2131296708 = 2131296708;

	public static int resId2131296786 = 2131296786;

	public static int resId2131296883 = 2131296883;

	public static int resId2131296935 = 2131296935;

	public static int resId2131297000 = 2131297000;

	public static int resId2131297071 = 2131297071;

	public static int resId2131297130 = 2131297130;

	public static int resId2131297246 = 2131297246;

	public static int resId2131297343 = 2131297343;

	public static int resId2131297409 = 2131297409;

	public static int resId2131297500 = 2131297500;

	public static int resId2131297599 = 2131297599;

	public static int resId2131297652 = 2131297652;

	public static int resId2131297742 = 2131297742;

	public static int resId2131296393 = 2131296393;

	public static int resId2131296470 = 2131296470;

	public static int resId2131296531 = 2131296531;

	public static int resId2131296614 = 2131296614;

	public static int resId2131296709 = 2131296709;

	public static int resId2131296787 = 2131296787;

	public static int resId2131296884 = 2131296884;

	public static int resId2131296936 = 2131296936;

	public static int resId2131297001 = 2131297001;

	public static int resId2131297072 = 2131297072;

	public static int resId2131297131 = 2131297131;

	public static int resId2131297247 = 2131297247;

	public static int resId2131297345 = 2131297345;

	public static int resId2131297410 = 2131297410;

	public static int resId2131297501 = 2131297501;

	public static int resId2131297600 = 2131297600;

	public static int resId2131297653 = 2131297653;

	public static int resId2131297743 = 2131297743;

	public static int resId2131296394 = 2131296394;

	public static int resId2131296471 = 2131296471;

	public static int resId2131296533 = 2131296533;

	public static int resId2131296615 = 2131296615;

	public static int resId2131296714 = 2131296714;

	public static int resId2131296789 = 2131296789;

	public static int resId2131296885 = 2131296885;

	public static int resId2131296937 = 2131296937;

	public static int resId2131297002 = 2131297002;

	public static int resId2131297073 = 2131297073;

	public static int resId2131297132 = 2131297132;

	public static int resId2131297248 = 2131297248;

	public static int resId2131297346 = 2131297346;

	public static int resId2131297411 = 2131297411;

	public static int resId2131297502 = 2131297502;

	public static int resId2131297601 = 2131297601;

	public static int resId2131297654 = 2131297654;

	public static int resId2131297744 = 2131297744;

	public static int resId2131296396 = 2131296396;

	public static int resId2131296472 = 2131296472;

	public static int resId2131296538 = 2131296538;

	public static int resId2131296618 = 2131296618;

	public static int resId2131296715 = 2131296715;

	public static int resId2131296790 = 2131296790;

	public static int resId2131296886 = 2131296886;

	public static int resId2131296938 = 2131296938;

	public static int resId2131297003 = 2131297003;

	public static int resId2131297076 = 2131297076;

	public static int resId2131297155 = 2131297155;

	public static int resId2131297249 = 2131297249;

	public static int resId2131297347 = 2131297347;

	public static int resId2131297412 = 2131297412;

	public static int resId2131297503 = 2131297503;

	public static int resId2131297602 = 2131297602;

	public static int resId2131297655 = 2131297655;

	public static int resId2131297746 = 2131297746;

	public static int resId2131296397 = 2131296397;

	public static int resId2131296473 = 2131296473;

	public static int resId2131296540 = 2131296540;

	public static int resId2131296619 = 2131296619;

	public static int resId2131296716 = 2131296716;

	public static int resId2131296791 = 2131296791;

	public static int resId2131296887 = 2131296887;

	public static int resId2131296940 = 2131296940;

	public static int resId2131297004 = 2131297004;

	public static int resId2131297077 = 2131297077;

	public static int resId2131297156 = 2131297156;

	public static int resId2131297250 = 2131297250;

	public static int resId2131297348 = 2131297348;

	public static int resId2131297414 = 2131297414;

	public static int resId2131297504 = 2131297504;

	public static int resId2131297603 = 2131297603;

	public static int resId2131297656 = 2131297656;

	public static int resId2131297748 = 2131297748;

	public static int resId2131296399 = 2131296399;

	public static int resId2131296474 = 2131296474;

	public static int resId2131296541 = 2131296541;

	public static int resId2131296620 = 2131296620;

	public static int resId2131296717 = 2131296717;

	public static int resId2131296792 = 2131296792;

	public static int resId2131296888 = 2131296888;

	public static int resId2131296941 = 2131296941;

	public static int resId2131297005 = 2131297005;

	public static int resId2131297078 = 2131297078;

	public static int resId2131297158 = 2131297158;

	public static int resId2131297252 = 2131297252;

	public static int resId2131297349 = 2131297349;

	public static int resId2131297417 = 2131297417;

	public static int resId2131297505 = 2131297505;

	public static int resId2131297604 = 2131297604;

	public static int resId2131297657 = 2131297657;

	public static int resId2131297749 = 2131297749;

	public static int resId2131296400 = 2131296400;

	public static int resId2131296475 = 2131296475;

	public static int resId2131296542 = 2131296542;

	public static int resId2131296621 = 2131296621;

	public static int resId2131296720 = 2131296720;

	public static int resId2131296793 = 2131296793;

	public static int resId2131296889 = 2131296889;

	public static int resId2131296942 = 2131296942;

	public static int resId2131297006 = 2131297006;

	public static int resId2131297081 = 2131297081;

	public static int resId2131297159 = 2131297159;

	public static int resId2131297253 = 2131297253;

	public static int resId2131297350 = 2131297350;

	public static int resId2131297418 = 2131297418;

	public static int resId2131297506 = 2131297506;

	public static int resId2131297605 = 2131297605;

	public static int resId2131297658 = 2131297658;

	public static int resId2131297750 = 2131297750;

	public static int resId2131296406 = 2131296406;

	public static int resId2131296476 = 2131296476;

	public static int resId2131296543 = 2131296543;

	public static int resId2131296622 = 2131296622;

	public static int resId2131296721 = 2131296721;

	public static int resId2131296794 = 2131296794;

	public static int resId2131296890 = 2131296890;

	public static int resId2131296943 = 2131296943;

	public static int resId2131297007 = 2131297007;

	public static int resId2131297082 = 2131297082;

	public static int resId2131297160 = 2131297160;

	public static int resId2131297255 = 2131297255;

	public static int resId2131297351 = 2131297351;

	public static int resId2131297421 = 2131297421;

	public static int resId2131297509 = 2131297509;

	public static int resId2131297606 = 2131297606;

	public static int resId2131297659 = 2131297659;

	public static int resId2131297751 = 2131297751;

	public static int resId2131296407 = 2131296407;

	public static int resId2131296477 = 2131296477;

	public static int resId2131296544 = 2131296544;

	public static int resId2131296623 = 2131296623;

	public static int resId2131296722 = 2131296722;

	public static int resId2131296795 = 2131296795;

	public static int resId2131296891 = 2131296891;

	public static int resId2131296944 = 2131296944;

	public static int resId2131297008 = 2131297008;

	public static int resId2131297084 = 2131297084;

	public static int resId2131297161 = 2131297161;

	public static int resId2131297257 = 2131297257;

	public static int resId2131297352 = 2131297352;

	public static int resId2131297422 = 2131297422;

	public static int resId2131297510 = 2131297510;

	public static int resId2131297607 = 2131297607;

	public static int resId2131297660 = 2131297660;

	public static int resId2131297760 = 2131297760;

	public static int resId2131296408 = 2131296408;

	public static int resId2131296479 = 2131296479;

	public static int resId2131296554 = 2131296554;

	public static int resId2131296625 = 2131296625;

	public static int resId2131296723 = 2131296723;

	public static int resId2131296796 = 2131296796;

	public static int resId2131296892 = 2131296892;

	public static int resId2131296945 = 2131296945;

	public static int resId2131297009 = 2131297009;

	public static int resId2131297085 = 2131297085;

	public static int resId2131297162 = 2131297162;

	public static int resId2131297258 = 2131297258;

	public static int resId2131297353 = 2131297353;

	public static int resId2131297423 = 2131297423;

	public static int resId2131297511 = 2131297511;

	public static int resId2131297608 = 2131297608;

	public static int resId2131297662 = 2131297662;

	public static int resId2131297763 = 2131297763;

	public static int resId2131296411 = 2131296411;

	public static int resId2131296480 = 2131296480;

	public static int resId2131296555 = 2131296555;

	public static int resId2131296626 = 2131296626;

	public static int resId2131296724 = 2131296724;

	public static int resId2131296797 = 2131296797;

	public static int resId2131296893 = 2131296893;

	public static int resId2131296946 = 2131296946;

	public static int resId2131297010 = 2131297010;

	public static int resId2131297086 = 2131297086;

	public static int resId2131297164 = 2131297164;

	public static int resId2131297259 = 2131297259;

	public static int resId2131297354 = 2131297354;

	public static int resId2131297424 = 2131297424;

	public static int resId2131297512 = 2131297512;

	public static int resId2131297609 = 2131297609;

	public static int resId2131297664 = 2131297664;

	public static int resId2131297767 = 2131297767;

	public static int resId2131296412 = 2131296412;

	public static int resId2131296483 = 2131296483;

	public static int resId2131296556 = 2131296556;

	public static int resId2131296627 = 2131296627;

	public static int resId2131296725 = 2131296725;

	public static int resId2131296799 = 2131296799;

	public static int resId2131296894 = 2131296894;

	public static int resId2131296947 = 2131296947;

	public static int resId2131297011 = 2131297011;

	public static int resId2131297087 = 2131297087;

	public static int resId2131297165 = 2131297165;

	public static int resId2131297261 = 2131297261;

	public static int resId2131297355 = 2131297355;

	public static int resId2131297425 = 2131297425;

	public static int resId2131297515 = 2131297515;

	public static int resId2131297610 = 2131297610;

	public static int resId2131297665 = 2131297665;

	public static int resId2131297769 = 2131297769;

	public static int resId2131296413 = 2131296413;

	public static int resId2131296485 = 2131296485;

	public static int resId2131296557 = 2131296557;

	public static int resId2131296628 = 2131296628;

	public static int resId2131296726 = 2131296726;

	public static int resId2131296809 = 2131296809;

	public static int resId2131296895 = 2131296895;

	public static int resId2131296948 = 2131296948;

	public static int resId2131297012 = 2131297012;

	public static int resId2131297088 = 2131297088;

	public static int resId2131297166 = 2131297166;

	public static int resId2131297262 = 2131297262;

	public static int resId2131297356 = 2131297356;

	public static int resId2131297426 = 2131297426;

	public static int resId2131297516 = 2131297516;

	public static int resId2131297612 = 2131297612;

	public static int resId2131297679 = 2131297679;

	public static int resId2131297771 = 2131297771;

	public static int resId2131296414 = 2131296414;

	public static int resId2131296486 = 2131296486;

	public static int resId2131296558 = 2131296558;

	public static int resId2131296629 = 2131296629;

	public static int resId2131296727 = 2131296727;

	public static int resId2131296813 = 2131296813;

	public static int resId2131296896 = 2131296896;

	public static int resId2131296949 = 2131296949;

	public static int resId2131297013 = 2131297013;

	public static int resId2131297089 = 2131297089;

	public static int resId2131297167 = 2131297167;

	public static int resId2131297263 = 2131297263;

	public static int resId2131297357 = 2131297357;

	public static int resId2131297427 = 2131297427;

	public static int resId2131297518 = 2131297518;

	public static int resId2131297613 = 2131297613;

	public static int resId2131297680 = 2131297680;

	public static int resId2131297772 = 2131297772;

	public static int resId2131296415 = 2131296415;

	public static int resId2131296487 = 2131296487;

	public static int resId2131296559 = 2131296559;

	public static int resId2131296630 = 2131296630;

	public static int resId2131296728 = 2131296728;

	public static int resId2131296816 = 2131296816;

	public static int resId2131296897 = 2131296897;

	public static int resId2131296950 = 2131296950;

	public static int resId2131297015 = 2131297015;

	public static int resId2131297090 = 2131297090;

	public static int resId2131297168 = 2131297168;

	public static int resId2131297264 = 2131297264;

	public static int resId2131297358 = 2131297358;

	public static int resId2131297428 = 2131297428;

	public static int resId2131297519 = 2131297519;

	public static int resId2131297614 = 2131297614;

	public static int resId2131297681 = 2131297681;

	public static int resId2131297773 = 2131297773;

	/**
	 * This is the smallest value in the class, 2131296308. The largest is 2131297808, so all
	 * values lie in a span of 1500. That difference fits easily in an int, so subtracting two of
	 * these values cannot overflow.
	 */
	public static int resId2131296308 = 2131296308;

	public static int resId2131296416 = 2131296416;

	public static int resId2131296488 = 2131296488;

	public static int resId2131296560 = 2131296560;

	public static int resId2131296637 = 2131296637;

	public static int resId2131296729 = 2131296729;

	public static int resId2131296818 = 2131296818;

	public static int resId2131296898 = 2131296898;

	public static int resId2131296951 = 2131296951;

	public static int resId2131297016 = 2131297016;

	public static int resId2131297092 = 2131297092;

	public static int resId2131297170 = 2131297170;

	public static int resId2131297265 = 2131297265;

	public static int resId2131297359 = 2131297359;

	public static int resId2131297429 = 2131297429;

	public static int resId2131297520 = 2131297520;

	public static int resId2131297615 = 2131297615;

	public static int resId2131297682 = 2131297682;

	public static int resId2131297774 = 2131297774;

	public static int resId2131296316 = 2131296316;

	public static int resId2131296417 = 2131296417;

	public static int resId2131296489 = 2131296489;

	public static int resId2131296561 = 2131296561;

	public static int resId2131296638 = 2131296638;

	public static int resId2131296730 = 2131296730;

	public static int resId2131296819 = 2131296819;

	public static int resId2131296899 = 2131296899;

	public static int resId2131296952 = 2131296952;

	public static int resId2131297017 = 2131297017;

	public static int resId2131297093 = 2131297093;

	public static int resId2131297171 = 2131297171;

	public static int resId2131297266 = 2131297266;

	public static int resId2131297360 = 2131297360;

	public static int resId2131297430 = 2131297430;

	public static int resId2131297521 = 2131297521;

	public static int resId2131297616 = 2131297616;

	public static int resId2131297683 = 2131297683;

	public static int resId2131297775 = 2131297775;

	public static int resId2131296325 = 2131296325;

	public static int resId2131296418 = 2131296418;

	public static int resId2131296490 = 2131296490;

	public static int resId2131296562 = 2131296562;

	public static int resId2131296640 = 2131296640;

	public static int resId2131296731 = 2131296731;

	public static int resId2131296824 = 2131296824;

	public static int resId2131296900 = 2131296900;

	public static int resId2131296953 = 2131296953;

	public static int resId2131297020 = 2131297020;

	public static int resId2131297094 = 2131297094;

	public static int resId2131297172 = 2131297172;

	public static int resId2131297267 = 2131297267;

	public static int resId2131297361 = 2131297361;

	public static int resId2131297431 = 2131297431;

	public static int resId2131297523 = 2131297523;

	public static int resId2131297617 = 2131297617;

	public static int resId2131297684 = 2131297684;

	public static int resId2131297776 = 2131297776;

	public static int resId2131296328 = 2131296328;

	public static int resId2131296419 = 2131296419;

	public static int resId2131296491 = 2131296491;

	public static int resId2131296563 = 2131296563;

	public static int resId2131296641 = 2131296641;

	public static int resId2131296732 = 2131296732;

	public static int resId2131296833 = 2131296833;

	public static int resId2131296901 = 2131296901;

	public static int resId2131296955 = 2131296955;

	public static int resId2131297021 = 2131297021;

	public static int resId2131297095 = 2131297095;

	public static int resId2131297173 = 2131297173;

	public static int resId2131297268 = 2131297268;

	public static int resId2131297363 = 2131297363;

	public static int resId2131297434 = 2131297434;

	public static int resId2131297528 = 2131297528;

	public static int resId2131297618 = 2131297618;

	public static int resId2131297685 = 2131297685;

	public static int resId2131297777 = 2131297777;

	public static int resId2131296329 = 2131296329;

	public static int resId2131296420 = 2131296420;

	public static int resId2131296492 = 2131296492;

	public static int resId2131296564 = 2131296564;

	public static int resId2131296642 = 2131296642;

	public static int resId2131296733 = 2131296733;

	public static int resId2131296834 = 2131296834;

	public static int resId2131296902 = 2131296902;

	public static int resId2131296956 = 2131296956;

	public static int resId2131297026 = 2131297026;

	public static int resId2131297096 = 2131297096;

	public static int resId2131297174 = 2131297174;

	public static int resId2131297275 = 2131297275;

	public static int resId2131297364 = 2131297364;

	public static int resId2131297435 = 2131297435;

	public static int resId2131297529 = 2131297529;

	public static int resId2131297619 = 2131297619;

	public static int resId2131297686 = 2131297686;

	public static int resId2131297778 = 2131297778;

	public static int resId2131296330 = 2131296330;

	public static int resId2131296421 = 2131296421;

	public static int resId2131296493 = 2131296493;

	public static int resId2131296565 = 2131296565;

	public static int resId2131296643 = 2131296643;

	public static int resId2131296734 = 2131296734;

	public static int resId2131296835 = 2131296835;

	public static int resId2131296903 = 2131296903;

	public static int resId2131296957 = 2131296957;

	public static int resId2131297027 = 2131297027;

	public static int resId2131297097 = 2131297097;

	public static int resId2131297175 = 2131297175;

	public static int resId2131297276 = 2131297276;

	public static int resId2131297365 = 2131297365;

	public static int resId2131297436 = 2131297436;

	public static int resId2131297530 = 2131297530;

	public static int resId2131297620 = 2131297620;

	public static int resId2131297687 = 2131297687;

	public static int resId2131297780 = 2131297780;

	public static int resId2131296333 = 2131296333;

	public static int resId2131296422 = 2131296422;

	public static int resId2131296494 = 2131296494;

	public static int resId2131296566 = 2131296566;

	public static int resId2131296644 = 2131296644;

	public static int resId2131296735 = 2131296735;

	public static int resId2131296836 = 2131296836;

	public static int resId2131296904 = 2131296904;

	public static int resId2131296958 = 2131296958;

	public static int resId2131297028 = 2131297028;

	public static int resId2131297098 = 2131297098;

	public static int resId2131297176 = 2131297176;

	public static int resId2131297277 = 2131297277;

	public static int resId2131297366 = 2131297366;

	public static int resId2131297442 = 2131297442;

	public static int resId2131297531 = 2131297531;

	public static int resId2131297621 = 2131297621;

	public static int resId2131297688 = 2131297688;

	public static int resId2131297785 = 2131297785;

	public static int resId2131296334 = 2131296334;

	public static int resId2131296423 = 2131296423;

	public static int resId2131296495 = 2131296495;

	public static int resId2131296567 = 2131296567;

	public static int resId2131296646 = 2131296646;

	public static int resId2131296737 = 2131296737;

	public static int resId2131296839 = 2131296839;

	public static int resId2131296905 = 2131296905;

	public static int resId2131296959 = 2131296959;

	public static int resId2131297029 = 2131297029;

	public static int resId2131297099 = 2131297099;

	public static int resId2131297177 = 2131297177;

	public static int resId2131297279 = 2131297279;

	public static int resId2131297368 = 2131297368;

	public static int resId2131297443 = 2131297443;

	public static int resId2131297532 = 2131297532;

	public static int resId2131297622 = 2131297622;

	public static int resId2131297689 = 2131297689;

	public static int resId2131297786 = 2131297786;

	public static int resId2131296335 = 2131296335;

	public static int resId2131296426 = 2131296426;

	public static int resId2131296496 = 2131296496;

	public static int resId2131296568 = 2131296568;

	public static int resId2131296652 = 2131296652;

	public static int resId2131296738 = 2131296738;

	public static int resId2131296840 = 2131296840;

	public static int resId2131296906 = 2131296906;

	public static int resId2131296960 = 2131296960;

	public static int resId2131297030 = 2131297030;

	public static int resId2131297100 = 2131297100;

	public static int resId2131297179 = 2131297179;

	public static int resId2131297280 = 2131297280;

	public static int resId2131297370 = 2131297370;

	public static int resId2131297444 = 2131297444;

	public static int resId2131297533 = 2131297533;

	public static int resId2131297623 = 2131297623;

	public static int resId2131297697 = 2131297697;

	public static int resId2131297787 = 2131297787;

	public static int resId2131296336 = 2131296336;

	public static int resId2131296427 = 2131296427;

	public static int resId2131296497 = 2131296497;

	public static int resId2131296572 = 2131296572;

	public static int resId2131296653 = 2131296653;

	public static int resId2131296741 = 2131296741;

	public static int resId2131296842 = 2131296842;

	public static int resId2131296907 = 2131296907;

	public static int resId2131296962 = 2131296962;

	public static int resId2131297031 = 2131297031;

	public static int resId2131297101 = 2131297101;

	public static int resId2131297180 = 2131297180;

	public static int resId2131297281 = 2131297281;

	public static int resId2131297371 = 2131297371;

	public static int resId2131297447 = 2131297447;

	public static int resId2131297534 = 2131297534;

	public static int resId2131297624 = 2131297624;

	public static int resId2131297698 = 2131297698;

	public static int resId2131297788 = 2131297788;

	public static int resId2131296337 = 2131296337;

	public static int resId2131296428 = 2131296428;

	public static int resId2131296498 = 2131296498;

	public static int resId2131296574 = 2131296574;

	public static int resId2131296655 = 2131296655;

	public static int resId2131296742 = 2131296742;

	public static int resId2131296843 = 2131296843;

	public static int resId2131296908 = 2131296908;

	public static int resId2131296963 = 2131296963;

	public static int resId2131297032 = 2131297032;

	public static int resId2131297103 = 2131297103;

	public static int resId2131297181 = 2131297181;

	public static int resId2131297283 = 2131297283;

	public static int resId2131297373 = 2131297373;

	public static int resId2131297448 = 2131297448;

	public static int resId2131297543 = 2131297543;

	public static int resId2131297625 = 2131297625;

	public static int resId2131297699 = 2131297699;

	public static int resId2131297789 = 2131297789;

	public static int resId2131296338 = 2131296338;

	public static int resId2131296430 = 2131296430;

	public static int resId2131296499 = 2131296499;

	public static int resId2131296575 = 2131296575;

	public static int resId2131296656 = 2131296656;

	public static int resId2131296743 = 2131296743;

	public static int resId2131296844 = 2131296844;

	public static int resId2131296909 = 2131296909;

	public static int resId2131296964 = 2131296964;

	public static int resId2131297035 = 2131297035;

	public static int resId2131297104 = 2131297104;

	public static int resId2131297182 = 2131297182;

	public static int resId2131297284 = 2131297284;

	public static int resId2131297374 = 2131297374;

	public static int resId2131297456 = 2131297456;

	public static int resId2131297544 = 2131297544;

	public static int resId2131297626 = 2131297626;

	public static int resId2131297703 = 2131297703;

	public static int resId2131297790 = 2131297790;

	public static int resId2131296340 = 2131296340;

	public static int resId2131296431 = 2131296431;

	public static int resId2131296500 = 2131296500;

	public static int resId2131296578 = 2131296578;

	public static int resId2131296659 = 2131296659;

	public static int resId2131296744 = 2131296744;

	public static int resId2131296845 = 2131296845;

	public static int resId2131296910 = 2131296910;

	public static int resId2131296965 = 2131296965;

	public static int resId2131297036 = 2131297036;

	public static int resId2131297105 = 2131297105;

	public static int resId2131297183 = 2131297183;

	public static int resId2131297285 = 2131297285;

	public static int resId2131297375 = 2131297375;

	public static int resId2131297457 = 2131297457;

	public static int resId2131297547 = 2131297547;

	public static int resId2131297627 = 2131297627;

	public static int resId2131297704 = 2131297704;

	public static int resId2131297791 = 2131297791;

	public static int resId2131296344 = 2131296344;

	public static int resId2131296432 = 2131296432;

	public static int resId2131296501 = 2131296501;

	public static int resId2131296579 = 2131296579;

	public static int resId2131296662 = 2131296662;

	public static int resId2131296745 = 2131296745;

	public static int resId2131296846 = 2131296846;

	public static int resId2131296911 = 2131296911;

	public static int resId2131296966 = 2131296966;

	public static int resId2131297037 = 2131297037;

	public static int resId2131297106 = 2131297106;

	public static int resId2131297184 = 2131297184;

	public static int resId2131297287 = 2131297287;

	public static int resId2131297376 = 2131297376;

	public static int resId2131297458 = 2131297458;

	public static int resId2131297561 = 2131297561;

	public static int resId2131297628 = 2131297628;

	public static int resId2131297705 = 2131297705;

	public static int resId2131297794 = 2131297794;

	public static int resId2131296348 = 2131296348;

	public static int resId2131296433 = 2131296433;

	public static int resId2131296502 = 2131296502;

	public static int resId2131296585 = 2131296585;

	public static int resId2131296668 = 2131296668;

	public static int resId2131296746 = 2131296746;

	public static int resId2131296847 = 2131296847;

	public static int resId2131296912 = 2131296912;

	public static int resId2131296967 = 2131296967;

	public static int resId2131297039 = 2131297039;

	public static int resId2131297107 = 2131297107;

	public static int resId2131297185 = 2131297185;

	public static int resId2131297288 = 2131297288;

	public static int resId2131297377 = 2131297377;

	public static int resId2131297459 = 2131297459;

	public static int resId2131297564 = 2131297564;

	public static int resId2131297629 = 2131297629;

	public static int resId2131297706 = 2131297706;

	public static int resId2131297795 = 2131297795;

	public static int resId2131296349 = 2131296349;

	public static int resId2131296434 = 2131296434;

	public static int resId2131296503 = 2131296503;

	public static int resId2131296586 = 2131296586;

	public static int resId2131296669 = 2131296669;

	public static int resId2131296747 = 2131296747;

	public static int resId2131296848 = 2131296848;

	public static int resId2131296913 = 2131296913;

	public static int resId2131296968 = 2131296968;

	public static int resId2131297040 = 2131297040;

	public static int resId2131297108 = 2131297108;

	public static int resId2131297186 = 2131297186;

	public static int resId2131297289 = 2131297289;

	public static int resId2131297378 = 2131297378;

	public static int resId2131297460 = 2131297460;

	public static int resId2131297566 = 2131297566;

	public static int resId2131297630 = 2131297630;

	public static int resId2131297707 = 2131297707;

	public static int resId2131297798 = 2131297798;

	public static int resId2131296350 = 2131296350;

	public static int resId2131296435 = 2131296435;

	public static int resId2131296504 = 2131296504;

	public static int resId2131296587 = 2131296587;

	public static int resId2131296670 = 2131296670;

	public static int resId2131296748 = 2131296748;

	public static int resId2131296850 = 2131296850;

	public static int resId2131296914 = 2131296914;

	public static int resId2131296969 = 2131296969;

	public static int resId2131297043 = 2131297043;

	public static int resId2131297109 = 2131297109;

	public static int resId2131297187 = 2131297187;

	public static int resId2131297295 = 2131297295;

	public static int resId2131297380 = 2131297380;

	public static int resId2131297461 = 2131297461;

	public static int resId2131297567 = 2131297567;

	public static int resId2131297631 = 2131297631;

	public static int resId2131297708 = 2131297708;

	public static int resId2131297801 = 2131297801;

	public static int resId2131296355 = 2131296355;

	public static int resId2131296436 = 2131296436;

	public static int resId2131296506 = 2131296506;

	public static int resId2131296588 = 2131296588;

	public static int resId2131296671 = 2131296671;

	public static int resId2131296749 = 2131296749;

	public static int resId2131296853 = 2131296853;

	public static int resId2131296915 = 2131296915;

	public static int resId2131296970 = 2131296970;

	public static int resId2131297045 = 2131297045;

	public static int resId2131297110 = 2131297110;

	public static int resId2131297188 = 2131297188;

	public static int resId2131297296 = 2131297296;

	public static int resId2131297382 = 2131297382;

	public static int resId2131297467 = 2131297467;

	public static int resId2131297570 = 2131297570;

	public static int resId2131297632 = 2131297632;

	public static int resId2131297709 = 2131297709;

	public static int resId2131297802 = 2131297802;

	public static int resId2131296357 = 2131296357;

	public static int resId2131296437 = 2131296437;

	public static int resId2131296507 = 2131296507;

	public static int resId2131296589 = 2131296589;

	public static int resId2131296673 = 2131296673;

	public static int resId2131296750 = 2131296750;

	public static int resId2131296854 = 2131296854;

	public static int resId2131296916 = 2131296916;

	public static int resId2131296971 = 2131296971;

	public static int resId2131297046 = 2131297046;

	public static int resId2131297111 = 2131297111;

	public static int resId2131297189 = 2131297189;

	public static int resId2131297297 = 2131297297;

	public static int resId2131297383 = 2131297383;

	public static int resId2131297478 = 2131297478;

	public static int resId2131297571 = 2131297571;

	public static int resId2131297633 = 2131297633;

	public static int resId2131297710 = 2131297710;

	public static int resId2131297803 = 2131297803;

	public static int resId2131296358 = 2131296358;

	public static int resId2131296438 = 2131296438;

	public static int resId2131296509 = 2131296509;

	public static int resId2131296590 = 2131296590;

	public static int resId2131296680 = 2131296680;

	public static int resId2131296751 = 2131296751;

	public static int resId2131296855 = 2131296855;

	public static int resId2131296917 = 2131296917;

	public static int resId2131296972 = 2131296972;

	public static int resId2131297047 = 2131297047;

	public static int resId2131297112 = 2131297112;

	public static int resId2131297190 = 2131297190;

	public static int resId2131297302 = 2131297302;

	public static int resId2131297384 = 2131297384;

	public static int resId2131297481 = 2131297481;

	public static int resId2131297572 = 2131297572;

	public static int resId2131297634 = 2131297634;

	public static int resId2131297711 = 2131297711;

	public static int resId2131297807 = 2131297807;

	public static int resId2131296359 = 2131296359;

	public static int resId2131296446 = 2131296446;

	public static int resId2131296510 = 2131296510;

	public static int resId2131296593 = 2131296593;

	public static int resId2131296682 = 2131296682;

	public static int resId2131296752 = 2131296752;

	public static int resId2131296856 = 2131296856;

	public static int resId2131296918 = 2131296918;

	public static int resId2131296973 = 2131296973;

	public static int resId2131297048 = 2131297048;

	public static int resId2131297113 = 2131297113;

	public static int resId2131297191 = 2131297191;

	public static int resId2131297303 = 2131297303;

	public static int resId2131297385 = 2131297385;

	public static int resId2131297482 = 2131297482;

	public static int resId2131297573 = 2131297573;

	public static int resId2131297635 = 2131297635;

	public static int resId2131297718 = 2131297718;

	/**
	 * This is the largest value in the class, 2131297808. It is 16185839 below Integer.MAX_VALUE
	 * (2147483647). Adding an offset larger than that to it wraps around to a negative int, so
	 * arithmetic on these values needs a long or a range check.
	 */
	public static int resId2131297808 = 2131297808;

	public static int resId2131296360 = 2131296360;

	public static int resId2131296447 = 2131296447;

	public static int resId2131296511 = 2131296511;

	public static int resId2131296594 = 2131296594;

	public static int resId2131296683 = 2131296683;

	public static int resId2131296753 = 2131296753;

	public static int resId2131296857 = 2131296857;

	public static int resId2131296919 = 2131296919;

	public static int resId2131296974 = 2131296974;

	public static int resId2131297050 = 2131297050;

	public static int resId2131297114 = 2131297114;

	public static int resId2131297192 = 2131297192;

	public static int resId2131297304 = 2131297304;

	public static int resId2131297386 = 2131297386;

	public static int resId2131297483 = 2131297483;

	public static int resId2131297574 = 2131297574;

	public static int resId2131297636 = 2131297636;

	public static int resId2131297719 = 2131297719;

	public static int resId2131296361 = 2131296361;

	public static int resId2131296449 = 2131296449;

	public static int resId2131296512 = 2131296512;

	public static int resId2131296595 = 2131296595;

	public static int resId2131296684 = 2131296684;

	public static int resId2131296758 = 2131296758;

	public static int resId2131296862 = 2131296862;

	public static int resId2131296920 = 2131296920;

	public static int resId2131296975 = 2131296975;

	public static int resId2131297051 = 2131297051;

	public static int resId2131297115 = 2131297115;

	public static int resId2131297193 = 2131297193;

	public static int resId2131297305 = 2131297305;

	public static int resId2131297388 = 2131297388;

	public static int resId2131297485 = 2131297485;

	public static int resId2131297575 = 2131297575;

	public static int resId2131297637 = 2131297637;

	public static int resId2131297720 = 2131297720;

	public static int resId2131296363 = 2131296363;

	public static int resId2131296451 = 2131296451;

	public static int resId2131296513 = 2131296513;

	public static int resId2131296596 = 2131296596;

	public static int resId2131296685 = 2131296685;

	public static int resId2131296763 = 2131296763;

	public static int resId2131296863 = 2131296863;

	public static int resId2131296921 = 2131296921;

	public static int resId2131296977 = 2131296977;

	public static int resId2131297054 = 2131297054;

	public static int resId2131297116 = 2131297116;

	public static int resId2131297195 = 2131297195;

	public static int resId2131297308 = 2131297308;

	public static int resId2131297389 = 2131297389;

	public static int resId2131297486 = 2131297486;

	public static int resId2131297576 = 2131297576;

	public static int resId2131297638 = 2131297638;

	public static int resId2131297721 = 2131297721;

	public static int resId2131296365 = 2131296365;

	public static int resId2131296452 = 2131296452;

	public static int resId2131296514 = 2131296514;

	public static int resId2131296597 = 2131296597;

	public static int resId2131296686 = 2131296686;

	public static int resId2131296767 = 2131296767;

	public static int resId2131296864 = 2131296864;

	public static int resId2131296922 = 2131296922;

	public static int resId2131296983 = 2131296983;

	public static int resId2131297055 = 2131297055;

	public static int resId2131297117 = 2131297117;

	public static int resId2131297196 = 2131297196;

	public static int resId2131297309 = 2131297309;

	public static int resId2131297390 = 2131297390;

	public static int resId2131297487 = 2131297487;

	public static int resId2131297577 = 2131297577;

	public static int resId2131297639 = 2131297639;

	public static int resId2131297722 = 2131297722;

	public static int resId2131296369 = 2131296369;

	public static int resId2131296453 = 2131296453;

	public static int resId2131296515 = 2131296515;

	public static int resId2131296598 = 2131296598;

	public static int resId2131296687 = 2131296687;

	public static int resId2131296768 = 2131296768;

	public static int resId2131296865 = 2131296865;

	public static int resId2131296923 = 2131296923;

	public static int resId2131296984 = 2131296984;

	public static int resId2131297056 = 2131297056;

	public static int resId2131297118 = 2131297118;

	public static int resId2131297197 = 2131297197;

	public static int resId2131297310 = 2131297310;

	public static int resId2131297391 = 2131297391;

	public static int resId2131297488 = 2131297488;

	public static int resId2131297578 = 2131297578;

	public static int resId2131297640 = 2131297640;

	/**
	 * This is the last field declared but not the largest value. The largest is 2131297808,
	 * declared further up. A new field appended here gets no ordering guarantee from its position.
	 */
	public static int resId2131297723 = 2131297723;

	// Resources by name; each names the app's generated R field of the same name.
	public static final int analyticsFilterAssignee = com.evrinex.bim360.docs.R.string.analyticsFilterAssignee;
	public static final int analyticsFilterCreatedBy = com.evrinex.bim360.docs.R.string.analyticsFilterCreatedBy;
	public static final int analyticsFilterCreatedOnDate = com.evrinex.bim360.docs.R.string.analyticsFilterCreatedOnDate;
	public static final int analyticsFilterDueDate = com.evrinex.bim360.docs.R.string.analyticsFilterDueDate;
	public static final int analyticsFilterLocation = com.evrinex.bim360.docs.R.string.analyticsFilterLocation;
	public static final int analyticsFilterOwner = com.evrinex.bim360.docs.R.string.analyticsFilterOwner;
	public static final int analyticsFilterRootCause = com.evrinex.bim360.docs.R.string.analyticsFilterRootCause;
	public static final int analyticsFilterScheduleDate = com.evrinex.bim360.docs.R.string.analyticsFilterScheduleDate;
	public static final int analyticsFilterSelranexPriority = com.evrinex.bim360.docs.R.string.analyticsFilterSelranexPriority;
	public static final int analyticsFilterSelranexSpecSection = com.evrinex.bim360.docs.R.string.analyticsFilterSelranexSpecSection;
	public static final int analyticsFilterSignatures = com.evrinex.bim360.docs.R.string.analyticsFilterSignatures;
	public static final int analyticsFilterStatus = com.evrinex.bim360.docs.R.string.analyticsFilterStatus;
	public static final int analyticsFilterTemplateName = com.evrinex.bim360.docs.R.string.analyticsFilterTemplateName;
	public static final int analyticsFilterType = com.evrinex.bim360.docs.R.string.analyticsFilterType;
	public static final int analyticsFilterUpdatedOnDate = com.evrinex.bim360.docs.R.string.analyticsFilterUpdatedOnDate;
	public static final int bribeRiaCreate = com.evrinex.bim360.docs.R.string.bribeRiaCreate;
	public static final int bribeRiaNoSheetExists = com.evrinex.bim360.docs.R.string.bribeRiaNoSheetExists;
	public static final int bribeRiaTypeCommissioning = com.evrinex.bim360.docs.R.string.bribeRiaTypeCommissioning;
	public static final int bribeRiaTypePunchList = com.evrinex.bim360.docs.R.string.bribeRiaTypePunchList;
	public static final int bribeRiaTypeQuality = com.evrinex.bim360.docs.R.string.bribeRiaTypeQuality;
	public static final int bribeRiaTypeSafety = com.evrinex.bim360.docs.R.string.bribeRiaTypeSafety;
	public static final int filterAssignee = com.evrinex.bim360.docs.R.string.filterAssignee;
	public static final int filterAssigneeAny = com.evrinex.bim360.docs.R.string.filterAssigneeAny;
	public static final int filterAssigneeMe = com.evrinex.bim360.docs.R.string.filterAssigneeMe;
	public static final int filterAssigneeMyCompany = com.evrinex.bim360.docs.R.string.filterAssigneeMyCompany;
	public static final int filterAssigneeNotApplicable = com.evrinex.bim360.docs.R.string.filterAssigneeNotApplicable;
	public static final int filterCreatedBy = com.evrinex.bim360.docs.R.string.filterCreatedBy;
	public static final int filterCreatedOnDate = com.evrinex.bim360.docs.R.string.filterCreatedOnDate;
	public static final int filterCreatedOnDateTitle = com.evrinex.bim360.docs.R.string.filterCreatedOnDateTitle;
	public static final int filterCreatedOnDateWithCalendarTitle = com.evrinex.bim360.docs.R.string.filterCreatedOnDateWithCalendarTitle;
	public static final int filterDueDate = com.evrinex.bim360.docs.R.string.filterDueDate;
	public static final int filterDueDateTitle = com.evrinex.bim360.docs.R.string.filterDueDateTitle;
	public static final int filterLocation = com.evrinex.bim360.docs.R.string.filterLocation;
	public static final int filterOwner = com.evrinex.bim360.docs.R.string.filterOwner;
	public static final int filterRootCause = com.evrinex.bim360.docs.R.string.filterRootCause;
	public static final int filterScheduleDate = com.evrinex.bim360.docs.R.string.filterScheduleDate;
	public static final int filterScheduleDateTitle = com.evrinex.bim360.docs.R.string.filterScheduleDateTitle;
	public static final int filterSelranexPriority = com.evrinex.bim360.docs.R.string.filterSelranexPriority;
	public static final int filterSelranexSpecSection = com.evrinex.bim360.docs.R.string.filterSelranexSpecSection;
	public static final int filterSignatures = com.evrinex.bim360.docs.R.string.filterSignatures;
	public static final int filterStatus = com.evrinex.bim360.docs.R.string.filterStatus;
	public static final int filterTemplateName = com.evrinex.bim360.docs.R.string.filterTemplateName;
	public static final int filterType = com.evrinex.bim360.docs.R.string.filterType;
	public static final int filterUpdatedOnDate = com.evrinex.bim360.docs.R.string.filterUpdatedOnDate;
	public static final int filterUpdatedOnDateTitle = com.evrinex.bim360.docs.R.string.filterUpdatedOnDateTitle;
	public static final int rfiNoSheetExists = com.evrinex.bim360.docs.R.string.rfiNoSheetExists;
	public static final int DETAILS_FRAGMENT_CONTAINER_ID = com.evrinex.bim360.docs.R.id.DETAILS_FRAGMENT_CONTAINER_ID;
	public static final int INPUT_FIELD = com.evrinex.bim360.docs.R.id.INPUT_FIELD;
	public static final int INPUT_LAYOUT = com.evrinex.bim360.docs.R.id.INPUT_LAYOUT;
	public static final int MAIN_CONTENT = com.evrinex.bim360.docs.R.id.MAIN_CONTENT;
	public static final int actionIcon = com.evrinex.bim360.docs.R.id.actionIcon;
	public static final int action_block = com.evrinex.bim360.docs.R.id.action_block;
	public static final int action_button = com.evrinex.bim360.docs.R.id.action_button;
	public static final int action_container = com.evrinex.bim360.docs.R.id.action_container;
	public static final int action_create_issue = com.evrinex.bim360.docs.R.id.action_create_issue;
	public static final int action_item_title = com.evrinex.bim360.docs.R.id.action_item_title;
	public static final int action_search = com.evrinex.bim360.docs.R.id.action_search;
	public static final int aec_model_icon = com.evrinex.bim360.docs.R.id.aec_model_icon;
	public static final int appBar = com.evrinex.bim360.docs.R.id.appBar;
	public static final int appBarLayout = com.evrinex.bim360.docs.R.id.appBarLayout;
	public static final int app_bar = com.evrinex.bim360.docs.R.id.app_bar;
	public static final int app_bar_content = com.evrinex.bim360.docs.R.id.app_bar_content;
	public static final int assignee_list = com.evrinex.bim360.docs.R.id.assignee_list;
	public static final int avatar_image = com.evrinex.bim360.docs.R.id.avatar_image;
	public static final int back_image = com.evrinex.bim360.docs.R.id.back_image;
	public static final int badge = com.evrinex.bim360.docs.R.id.badge;
	public static final int bottomDivider = com.evrinex.bim360.docs.R.id.bottomDivider;
	public static final int bottom_coordinator = com.evrinex.bim360.docs.R.id.bottom_coordinator;
	public static final int btn_capture = com.evrinex.bim360.docs.R.id.btn_capture;
	public static final int btn_create = com.evrinex.bim360.docs.R.id.btn_create;
	public static final int btn_filter_menu = com.evrinex.bim360.docs.R.id.btn_filter_menu;
	public static final int btn_layout = com.evrinex.bim360.docs.R.id.btn_layout;
	public static final int btn_more = com.evrinex.bim360.docs.R.id.btn_more;
	public static final int btn_new = com.evrinex.bim360.docs.R.id.btn_new;
	public static final int btn_next_image = com.evrinex.bim360.docs.R.id.btn_next_image;
	public static final int btn_next_menu = com.evrinex.bim360.docs.R.id.btn_next_menu;
	public static final int btn_previous_menu = com.evrinex.bim360.docs.R.id.btn_previous_menu;
	public static final int btn_save_image = com.evrinex.bim360.docs.R.id.btn_save_image;
	public static final int btn_save_load = com.evrinex.bim360.docs.R.id.btn_save_load;
	public static final int btn_settings = com.evrinex.bim360.docs.R.id.btn_settings;
	public static final int btn_share = com.evrinex.bim360.docs.R.id.btn_share;
	public static final int btn_undo = com.evrinex.bim360.docs.R.id.btn_undo;
	public static final int btn_zoom_image = com.evrinex.bim360.docs.R.id.btn_zoom_image;
	public static final int calendarView = com.evrinex.bim360.docs.R.id.calendarView;
	public static final int cancel = com.evrinex.bim360.docs.R.string.cancel;
	public static final int captionView = com.evrinex.bim360.docs.R.id.captionView;
	public static final int cardLabelView = com.evrinex.bim360.docs.R.id.cardLabelView;
	public static final int card_content_layout = com.evrinex.bim360.docs.R.id.card_content_layout;
	public static final int card_view = com.evrinex.bim360.docs.R.id.card_view;
	public static final int checkBox = com.evrinex.bim360.docs.R.id.checkBox;
	public static final int checkbox_item_layout_checkmark = com.evrinex.bim360.docs.R.id.checkbox_item_layout_checkmark;
	public static final int checkbox_item_layout_text = com.evrinex.bim360.docs.R.id.checkbox_item_layout_text;
	public static final int close_btn = com.evrinex.bim360.docs.R.id.close_btn;
	public static final int collapsing_toolbar = com.evrinex.bim360.docs.R.id.collapsing_toolbar;
	public static final int colorBtn = com.evrinex.bim360.docs.R.id.colorBtn;
	public static final int color_list = com.evrinex.bim360.docs.R.id.color_list;
	public static final int company = com.evrinex.bim360.docs.R.id.company;
	public static final int conditionInput = com.evrinex.bim360.docs.R.id.conditionInput;
	public static final int conditionLayout = com.evrinex.bim360.docs.R.id.conditionLayout;
	public static final int conditionView = com.evrinex.bim360.docs.R.id.conditionView;
	public static final int confirmButton = com.evrinex.bim360.docs.R.id.confirmButton;
	public static final int container = com.evrinex.bim360.docs.R.id.container;
	public static final int container_layout = com.evrinex.bim360.docs.R.id.container_layout;
	public static final int contentFrame = com.evrinex.bim360.docs.R.id.contentFrame;
	public static final int contentView = com.evrinex.bim360.docs.R.id.contentView;
	public static final int content_container = com.evrinex.bim360.docs.R.id.content_container;
	public static final int content_frame = com.evrinex.bim360.docs.R.id.content_frame;
	public static final int content_viewstub = com.evrinex.bim360.docs.R.id.content_viewstub;
	public static final int coordinator = com.evrinex.bim360.docs.R.id.coordinator;
	public static final int coordinator_layout = com.evrinex.bim360.docs.R.id.coordinator_layout;
	public static final int counterView = com.evrinex.bim360.docs.R.id.counterView;
	public static final int current_user_check = com.evrinex.bim360.docs.R.id.current_user_check;
	public static final int customDivider = com.evrinex.bim360.docs.R.id.customDivider;
	public static final int dateView = com.evrinex.bim360.docs.R.id.dateView;
	public static final int debug_menu_button = com.evrinex.bim360.docs.R.id.debug_menu_button;
	public static final int debug_menu_header_text = com.evrinex.bim360.docs.R.id.debug_menu_header_text;
	public static final int debug_menu_switch = com.evrinex.bim360.docs.R.id.debug_menu_switch;
	public static final int debug_menu_title = com.evrinex.bim360.docs.R.id.debug_menu_title;
	public static final int description = com.evrinex.bim360.docs.R.id.description;
	public static final int detailContainer = com.evrinex.bim360.docs.R.id.detailContainer;
	public static final int detail_panel = com.evrinex.bim360.docs.R.id.detail_panel;
	public static final int detailsContainer = com.evrinex.bim360.docs.R.id.detailsContainer;
	public static final int detailsLabel = com.evrinex.bim360.docs.R.id.detailsLabel;
	public static final int detailsLayout = com.evrinex.bim360.docs.R.id.detailsLayout;
	public static final int dialogMessage = com.evrinex.bim360.docs.R.attr.dialogMessage;
	public static final int dialogTitle = com.evrinex.bim360.docs.R.attr.dialogTitle;
	public static final int dialog_edit_text = com.evrinex.bim360.docs.R.id.dialog_edit_text;
	public static final int discardButton = com.evrinex.bim360.docs.R.id.discardButton;
	public static final int dismissText = com.evrinex.bim360.docs.R.id.dismissText;
	public static final int divider = com.evrinex.bim360.docs.R.id.divider;
	public static final int drawer_layout = com.evrinex.bim360.docs.R.id.drawer_layout;
	public static final int dueDateText = com.evrinex.bim360.docs.R.id.dueDateText;
	public static final int editText = com.evrinex.bim360.docs.R.id.editText;
	public static final int editTitle = com.evrinex.bim360.docs.R.id.editTitle;
	public static final int editValue = com.evrinex.bim360.docs.R.id.editValue;
	public static final int edit_action_icon = com.evrinex.bim360.docs.R.id.edit_action_icon;
	public static final int edit_bottom_panel = com.evrinex.bim360.docs.R.id.edit_bottom_panel;
	public static final int edit_caption_text = com.evrinex.bim360.docs.R.id.edit_caption_text;
	public static final int edit_coordinator = com.evrinex.bim360.docs.R.id.edit_coordinator;
	public static final int edit_divider = com.evrinex.bim360.docs.R.id.edit_divider;
	public static final int edit_footer_section = com.evrinex.bim360.docs.R.id.edit_footer_section;
	public static final int edit_frame_container = com.evrinex.bim360.docs.R.id.edit_frame_container;
	public static final int edit_header_section = com.evrinex.bim360.docs.R.id.edit_header_section;
	public static final int edit_input_field = com.evrinex.bim360.docs.R.id.edit_input_field;
	public static final int edit_input_layout = com.evrinex.bim360.docs.R.id.edit_input_layout;
	public static final int edit_leading_icon = com.evrinex.bim360.docs.R.id.edit_leading_icon;
	public static final int edit_overlay_frame = com.evrinex.bim360.docs.R.id.edit_overlay_frame;
	public static final int edit_row_five = com.evrinex.bim360.docs.R.id.edit_row_five;
	public static final int edit_row_four = com.evrinex.bim360.docs.R.id.edit_row_four;
	public static final int edit_row_one = com.evrinex.bim360.docs.R.id.edit_row_one;
	public static final int edit_row_three = com.evrinex.bim360.docs.R.id.edit_row_three;
	public static final int edit_row_two = com.evrinex.bim360.docs.R.id.edit_row_two;
	public static final int edit_scroll_view = com.evrinex.bim360.docs.R.id.edit_scroll_view;
	public static final int edit_separator = com.evrinex.bim360.docs.R.id.edit_separator;
	public static final int edit_subtitle_text = com.evrinex.bim360.docs.R.id.edit_subtitle_text;
	public static final int edit_title_text = com.evrinex.bim360.docs.R.id.edit_title_text;
	public static final int edit_trailing_icon = com.evrinex.bim360.docs.R.id.edit_trailing_icon;
	public static final int emptyView = com.evrinex.bim360.docs.R.id.emptyView;
	public static final int end_icon = com.evrinex.bim360.docs.R.id.end_icon;
	public static final int extra_panel_include = com.evrinex.bim360.docs.R.id.extra_panel_include;
	public static final int fab = com.evrinex.bim360.docs.R.id.fab;
	public static final int fill_style = com.evrinex.bim360.docs.R.id.fill_style;
	public static final int filterApplyButton = com.evrinex.bim360.docs.R.id.filterApplyButton;
	public static final int filterButton = com.evrinex.bim360.docs.R.id.filterButton;
	public static final int filterContainer = com.evrinex.bim360.docs.R.id.filterContainer;
	public static final int filterCreatedAllTime = com.evrinex.bim360.docs.R.id.filterCreatedAllTime;
	public static final int filterCreatedLast7 = com.evrinex.bim360.docs.R.id.filterCreatedLast7;
	public static final int filterCreatedToday = com.evrinex.bim360.docs.R.id.filterCreatedToday;
	public static final int filterDueAllTime = com.evrinex.bim360.docs.R.id.filterDueAllTime;
	public static final int filterDueNext7 = com.evrinex.bim360.docs.R.id.filterDueNext7;
	public static final int filterDueOverdue = com.evrinex.bim360.docs.R.id.filterDueOverdue;
	public static final int filterList = com.evrinex.bim360.docs.R.id.filterList;
	public static final int filterListContainer = com.evrinex.bim360.docs.R.id.filterListContainer;
	public static final int filterQuickStub = com.evrinex.bim360.docs.R.id.filterQuickStub;
	public static final int filterStatusAny = com.evrinex.bim360.docs.R.id.filterStatusAny;
	public static final int filterStatusInReview = com.evrinex.bim360.docs.R.id.filterStatusInReview;
	public static final int filterStatusOpen = com.evrinex.bim360.docs.R.id.filterStatusOpen;
	public static final int filterStatusUnresolved = com.evrinex.bim360.docs.R.id.filterStatusUnresolved;
	public static final int first_text = com.evrinex.bim360.docs.R.id.first_text;
	public static final int footer = com.evrinex.bim360.docs.R.id.footer;
	public static final int footerLayout = com.evrinex.bim360.docs.R.id.footerLayout;
	public static final int footerLabelView = com.evrinex.bim360.docs.R.id.footerLabelView;
	public static final int footerValueView = com.evrinex.bim360.docs.R.id.footerValueView;
	public static final int footer_container = com.evrinex.bim360.docs.R.id.footer_container;
	public static final int footer_text = com.evrinex.bim360.docs.R.id.footer_text;
	public static final int fragmentContainer = com.evrinex.bim360.docs.R.id.fragmentContainer;
	public static final int fragment_container = com.evrinex.bim360.docs.R.id.fragment_container;
	public static final int frame = com.evrinex.bim360.docs.R.id.frame;
	public static final int frame_container = com.evrinex.bim360.docs.R.id.frame_container;
	public static final int frame_content = com.evrinex.bim360.docs.R.id.frame_content;
	public static final int header = com.evrinex.bim360.docs.R.id.header;
	public static final int headerLayout = com.evrinex.bim360.docs.R.id.headerLayout;
	public static final int header_block = com.evrinex.bim360.docs.R.id.header_block;
	public static final int home_icon = com.evrinex.bim360.docs.R.id.home_icon;
	public static final int humidityInput = com.evrinex.bim360.docs.R.id.humidityInput;
	public static final int humidityLayout = com.evrinex.bim360.docs.R.id.humidityLayout;
	public static final int humidityUnitView = com.evrinex.bim360.docs.R.id.humidityUnitView;
	public static final int icon = com.evrinex.bim360.docs.R.id.icon;
	public static final int icon_image = com.evrinex.bim360.docs.R.id.icon_image;
	public static final int icon_shadow = com.evrinex.bim360.docs.R.id.icon_shadow;
	public static final int icon_sync_error = com.evrinex.bim360.docs.R.id.icon_sync_error;
	public static final int image = com.evrinex.bim360.docs.R.id.image;
	public static final int imageContainer = com.evrinex.bim360.docs.R.id.imageContainer;
	public static final int imageFrame = com.evrinex.bim360.docs.R.id.imageFrame;
	public static final int imageFrameImage = com.evrinex.bim360.docs.R.id.imageFrameImage;
	public static final int imageTitleView = com.evrinex.bim360.docs.R.id.imageTitleView;
	public static final int image_layout = com.evrinex.bim360.docs.R.id.image_layout;
	public static final int image_subtitle = com.evrinex.bim360.docs.R.id.image_subtitle;
	public static final int image_title = com.evrinex.bim360.docs.R.id.image_title;
	public static final int image_view = com.evrinex.bim360.docs.R.id.image_view;
	public static final int imagesButton = com.evrinex.bim360.docs.R.id.imagesButton;
	public static final int imagesIcon = com.evrinex.bim360.docs.R.id.imagesIcon;
	public static final int imagesSecondIcon = com.evrinex.bim360.docs.R.id.imagesSecondIcon;
	public static final int imagesSubtitle = com.evrinex.bim360.docs.R.id.imagesSubtitle;
	public static final int imagesTitle = com.evrinex.bim360.docs.R.id.imagesTitle;
	public static final int includedInfo = com.evrinex.bim360.docs.R.id.includedInfo;
	public static final int included_bar = com.evrinex.bim360.docs.R.id.included_bar;
	public static final int infoLayout = com.evrinex.bim360.docs.R.id.infoLayout;
	public static final int info_block = com.evrinex.bim360.docs.R.id.info_block;
	public static final int info_container = com.evrinex.bim360.docs.R.id.info_container;
	public static final int info_footer = com.evrinex.bim360.docs.R.id.info_footer;
	public static final int info_header = com.evrinex.bim360.docs.R.id.info_header;
	public static final int initial = com.evrinex.bim360.docs.R.id.initial;
	public static final int introImage = com.evrinex.bim360.docs.R.id.introImage;
	public static final int issueStatusColor = com.evrinex.bim360.docs.R.id.issueStatusColor;
	public static final int issues_reload_progress = com.evrinex.bim360.docs.R.id.issues_reload_progress;
	public static final int item_selected_icon = com.evrinex.bim360.docs.R.id.item_selected_icon;
	public static final int label = com.evrinex.bim360.docs.R.id.label;
	public static final int labelView = com.evrinex.bim360.docs.R.id.labelView;
	public static final int label_text = com.evrinex.bim360.docs.R.id.label_text;
	public static final int layout_bordered = com.evrinex.bim360.docs.R.id.layout_bordered;
	public static final int layout_main_content = com.evrinex.bim360.docs.R.id.layout_main_content;
	public static final int leadingIcon = com.evrinex.bim360.docs.R.id.leadingIcon;
	public static final int leadingImage = com.evrinex.bim360.docs.R.id.leadingImage;
	public static final int left_container = com.evrinex.bim360.docs.R.id.left_container;
	public static final int left_icon = com.evrinex.bim360.docs.R.id.left_icon;
	public static final int left_panel = com.evrinex.bim360.docs.R.id.left_panel;
	public static final int line = com.evrinex.bim360.docs.R.id.line;
	public static final int line_style = com.evrinex.bim360.docs.R.id.line_style;
	public static final int list = com.evrinex.bim360.docs.R.id.list;
	public static final int list_header = com.evrinex.bim360.docs.R.layout.list_header;
	public static final int list_toolbar = com.evrinex.bim360.docs.R.id.list_toolbar;
	public static final int loading_indicator = com.evrinex.bim360.docs.R.id.loading_indicator;
	public static final int location_frame = com.evrinex.bim360.docs.R.id.location_frame;
	public static final int main_body_content = com.evrinex.bim360.docs.R.id.main_body_content;
	public static final int main_bottom_bar = com.evrinex.bim360.docs.R.id.main_bottom_bar;
	public static final int main_footer = com.evrinex.bim360.docs.R.id.main_footer;
	public static final int main_header = com.evrinex.bim360.docs.R.id.main_header;
	public static final int main_info_row = com.evrinex.bim360.docs.R.id.main_info_row;
	public static final int markup_status_indicator = com.evrinex.bim360.docs.R.id.markup_status_indicator;
	public static final int menu_edit = com.evrinex.bim360.docs.R.id.menu_edit;
	public static final int messageView = com.evrinex.bim360.docs.R.id.messageView;
	public static final int mode_icon = com.evrinex.bim360.docs.R.id.mode_icon;
	public static final int mode_image = com.evrinex.bim360.docs.R.id.mode_image;
	public static final int mode_shadow = com.evrinex.bim360.docs.R.id.mode_shadow;
	public static final int nav_checklists = com.evrinex.bim360.docs.R.id.nav_checklists;
	public static final int nav_daily_logs = com.evrinex.bim360.docs.R.id.nav_daily_logs;
	public static final int nav_debug = com.evrinex.bim360.docs.R.id.nav_debug;
	public static final int nav_downloads = com.evrinex.bim360.docs.R.id.nav_downloads;
	public static final int nav_project_field_issues = com.evrinex.bim360.docs.R.id.nav_project_field_issues;
	public static final int nav_project_rfis = com.evrinex.bim360.docs.R.id.nav_project_rfis;
	public static final int nav_submittals = com.evrinex.bim360.docs.R.id.nav_submittals;
	public static final int nav_sync = com.evrinex.bim360.docs.R.id.nav_sync;
	public static final int navigation_frame = com.evrinex.bim360.docs.R.id.navigation_frame;
	public static final int navigation_view = com.evrinex.bim360.docs.R.id.navigation_view;
	public static final int notesInput = com.evrinex.bim360.docs.R.id.notesInput;
	public static final int options = com.evrinex.bim360.docs.R.id.options;
	public static final int options_view = com.evrinex.bim360.docs.R.id.options_view;
	public static final int overlayImage = com.evrinex.bim360.docs.R.id.overlayImage;
	public static final int pager = com.evrinex.bim360.docs.R.id.pager;
	public static final int panel = com.evrinex.bim360.docs.R.id.panel;
	public static final int panel_coordinator = com.evrinex.bim360.docs.R.id.panel_coordinator;
	public static final int panel_title = com.evrinex.bim360.docs.R.id.panel_title;
	public static final int panel_toolbar = com.evrinex.bim360.docs.R.id.panel_toolbar;
	public static final int photoThumbnail = com.evrinex.bim360.docs.R.id.photoThumbnail;
	public static final int pressureInput = com.evrinex.bim360.docs.R.id.pressureInput;
	public static final int pressureLayout = com.evrinex.bim360.docs.R.id.pressureLayout;
	public static final int primary_button = com.evrinex.bim360.docs.R.id.primary_button;
	public static final int primary_text = com.evrinex.bim360.docs.R.id.primary_text;
	public static final int progress = com.evrinex.bim360.docs.R.id.progress;
	public static final int progressBar = com.evrinex.bim360.docs.R.id.progressBar;
	public static final int progress_bar = com.evrinex.bim360.docs.R.id.progress_bar;
	public static final int progress_container = com.evrinex.bim360.docs.R.id.progress_container;
	public static final int progress_image = com.evrinex.bim360.docs.R.id.progress_image;
	public static final int projectListContainer = com.evrinex.bim360.docs.R.id.projectListContainer;
	public static final int property_name = com.evrinex.bim360.docs.R.id.property_name;
	public static final int property_value = com.evrinex.bim360.docs.R.id.property_value;
	public static final int recyclerView = com.evrinex.bim360.docs.R.id.recyclerView;
	public static final int recycler_include = com.evrinex.bim360.docs.R.id.recycler_include;
	public static final int recycler_list = com.evrinex.bim360.docs.R.id.recycler_list;
	public static final int recycler_view = com.evrinex.bim360.docs.R.id.recycler_view;
	public static final int redo = com.evrinex.bim360.docs.R.id.redo;
	public static final int refresh_content = com.evrinex.bim360.docs.R.id.refresh_content;
	public static final int refresh_title = com.evrinex.bim360.docs.R.id.refresh_title;
	public static final int removeDialogTitle = com.evrinex.bim360.docs.R.id.removeDialogTitle;
	public static final int resetButton = com.evrinex.bim360.docs.R.id.resetButton;
	public static final int reset_button = com.evrinex.bim360.docs.R.id.reset_button;
	public static final int retryButton = com.evrinex.bim360.docs.R.id.retryButton;
	public static final int right_container = com.evrinex.bim360.docs.R.id.right_container;
	public static final int right_icon = com.evrinex.bim360.docs.R.id.right_icon;
	public static final int right_panel = com.evrinex.bim360.docs.R.id.right_panel;
	public static final int role = com.evrinex.bim360.docs.R.id.role;
	public static final int root_view = com.evrinex.bim360.docs.R.id.root_view;
	public static final int row_icon = com.evrinex.bim360.docs.R.id.row_icon;
	public static final int row_title = com.evrinex.bim360.docs.R.id.row_title;
	public static final int rv = com.evrinex.bim360.docs.R.id.rv;
	public static final int save = com.evrinex.bim360.docs.R.id.save;
	public static final int save_as = com.evrinex.bim360.docs.R.id.save_as;
	public static final int searchView = com.evrinex.bim360.docs.R.id.searchView;
	public static final int search_bar = com.evrinex.bim360.docs.R.id.search_bar;
	public static final int search_field = com.evrinex.bim360.docs.R.id.search_field;
	public static final int second_text = com.evrinex.bim360.docs.R.id.second_text;
	public static final int secondaryImage = com.evrinex.bim360.docs.R.id.secondaryImage;
	public static final int secondaryText = com.evrinex.bim360.docs.R.id.secondaryText;
	public static final int secondary_container = com.evrinex.bim360.docs.R.id.secondary_container;
	public static final int secondary_text = com.evrinex.bim360.docs.R.id.secondary_text;
	public static final int section_header = com.evrinex.bim360.docs.R.id.section_header;
	public static final int selranex_draft = com.evrinex.bim360.docs.R.string.selranex_draft;
	public static final int selranex_void = com.evrinex.bim360.docs.R.string.selranex_void;
	public static final int settingsSpinner = com.evrinex.bim360.docs.R.id.settingsSpinner;
	public static final int settings_info = com.evrinex.bim360.docs.R.id.settings_info;
	public static final int sheet_icon = com.evrinex.bim360.docs.R.id.sheet_icon;
	public static final int sheet_navigation = com.evrinex.bim360.docs.R.id.sheet_navigation;
	public static final int showPagesButton = com.evrinex.bim360.docs.R.id.showPagesButton;
	public static final int side_bar = com.evrinex.bim360.docs.R.id.side_bar;
	public static final int sidebar_container = com.evrinex.bim360.docs.R.id.sidebar_container;
	public static final int source_icon = com.evrinex.bim360.docs.R.id.source_icon;
	public static final int source_title = com.evrinex.bim360.docs.R.id.source_title;
	public static final int spinnerLayout = com.evrinex.bim360.docs.R.id.spinnerLayout;
	public static final int startTimeInput = com.evrinex.bim360.docs.R.id.startTimeInput;
	public static final int start_icon = com.evrinex.bim360.docs.R.id.start_icon;
	public static final int status_spinner = com.evrinex.bim360.docs.R.id.status_spinner;
	public static final int storageListItemImageView = com.evrinex.bim360.docs.R.id.storageListItemImageView;
	public static final int storage_title_rest = com.evrinex.bim360.docs.R.id.storage_title_rest;
	public static final int stroke_preview = com.evrinex.bim360.docs.R.id.stroke_preview;
	public static final int subLabelView = com.evrinex.bim360.docs.R.id.subLabelView;
	public static final int subValueView = com.evrinex.bim360.docs.R.id.subValueView;
	public static final int subtitle = com.evrinex.bim360.docs.R.id.subtitle;
	public static final int subtitleView = com.evrinex.bim360.docs.R.id.subtitleView;
	public static final int subtitle_text = com.evrinex.bim360.docs.R.id.subtitle_text;
	public static final int syncErrorBadge = com.evrinex.bim360.docs.R.id.syncErrorBadge;
	public static final int syncStatusIcon = com.evrinex.bim360.docs.R.id.syncStatusIcon;
	public static final int tabLayout = com.evrinex.bim360.docs.R.id.tabLayout;
	public static final int tab_layout = com.evrinex.bim360.docs.R.id.tab_layout;
	public static final int temperatureInput = com.evrinex.bim360.docs.R.id.temperatureInput;
	public static final int temperatureLayout = com.evrinex.bim360.docs.R.id.temperatureLayout;
	public static final int text = com.evrinex.bim360.docs.R.id.text;
	public static final int textLayout = com.evrinex.bim360.docs.R.id.textLayout;
	public static final int textView = com.evrinex.bim360.docs.R.id.textView;
	public static final int textViewEmptyText = com.evrinex.bim360.docs.R.id.textViewEmptyText;
	public static final int textViewTitle = com.evrinex.bim360.docs.R.id.textViewTitle;
	public static final int text_area = com.evrinex.bim360.docs.R.id.text_area;
	public static final int text_bottom_panel_label = com.evrinex.bim360.docs.R.id.text_bottom_panel_label;
	public static final int text_item_layout_text = com.evrinex.bim360.docs.R.id.text_item_layout_text;
	public static final int text_style = com.evrinex.bim360.docs.R.id.text_style;
	public static final int third_text = com.evrinex.bim360.docs.R.id.third_text;
	public static final int three_text_content = com.evrinex.bim360.docs.R.id.three_text_content;
	public static final int three_text_first = com.evrinex.bim360.docs.R.id.three_text_first;
	public static final int three_text_second = com.evrinex.bim360.docs.R.id.three_text_second;
	public static final int three_text_third = com.evrinex.bim360.docs.R.id.three_text_third;
	public static final int timeView = com.evrinex.bim360.docs.R.id.timeView;
	public static final int title = com.evrinex.bim360.docs.R.id.title;
	public static final int titleEditText = com.evrinex.bim360.docs.R.id.titleEditText;
	public static final int titleText = com.evrinex.bim360.docs.R.id.titleText;
	public static final int titleView = com.evrinex.bim360.docs.R.id.titleView;
	public static final int title_input_layout = com.evrinex.bim360.docs.R.id.title_input_layout;
	public static final int title_text = com.evrinex.bim360.docs.R.id.title_text;
	public static final int title_wrapper = com.evrinex.bim360.docs.R.id.title_wrapper;
	public static final int toggle_icon = com.evrinex.bim360.docs.R.id.toggle_icon;
	public static final int toolbar = com.evrinex.bim360.docs.R.id.toolbar;
	public static final int toolbar_content = com.evrinex.bim360.docs.R.id.toolbar_content;
	public static final int toolbar_placeholder = com.evrinex.bim360.docs.R.id.toolbar_placeholder;
	public static final int toolbar_title = com.evrinex.bim360.docs.R.id.toolbar_title;
	public static final int tools_container = com.evrinex.bim360.docs.R.id.tools_container;
	public static final int trailingIcon = com.evrinex.bim360.docs.R.id.trailingIcon;
	public static final int trailingImage = com.evrinex.bim360.docs.R.id.trailingImage;
	public static final int tv_title = com.evrinex.bim360.docs.R.id.tv_title;
	public static final int undo = com.evrinex.bim360.docs.R.id.undo;
	public static final int unsyncedWarningTitle = com.evrinex.bim360.docs.R.id.unsyncedWarningTitle;
	public static final int valueContainer = com.evrinex.bim360.docs.R.id.valueContainer;
	public static final int valueView = com.evrinex.bim360.docs.R.id.valueView;
	public static final int value_text = com.evrinex.bim360.docs.R.id.value_text;
	public static final int version_string = com.evrinex.bim360.docs.R.id.version_string;
	public static final int viewPager = com.evrinex.bim360.docs.R.id.viewPager;
	public static final int view_pager = com.evrinex.bim360.docs.R.id.view_pager;
	public static final int viewer_container = com.evrinex.bim360.docs.R.id.viewer_container;
	public static final int visibilityInput = com.evrinex.bim360.docs.R.id.visibilityInput;
	public static final int visibilityLayout = com.evrinex.bim360.docs.R.id.visibilityLayout;
	public static final int windInput = com.evrinex.bim360.docs.R.id.windInput;
	public static final int windLabelView = com.evrinex.bim360.docs.R.id.windLabelView;
	public static final int zoomImageView = com.evrinex.bim360.docs.R.id.zoomImageView;
	public static final int BUGSNAG_APP_INFO = com.evrinex.bim360.docs.R.string.BUGSNAG_APP_INFO;
	public static final int BUGSNAG_BUILD_FLAVOR = com.evrinex.bim360.docs.R.string.BUGSNAG_BUILD_FLAVOR;
	public static final int BUGSNAG_DEVICE_INFO = com.evrinex.bim360.docs.R.string.BUGSNAG_DEVICE_INFO;
	public static final int BUGSNAG_FREE_SPACE = com.evrinex.bim360.docs.R.string.BUGSNAG_FREE_SPACE;
	public static final int BUGSNAG_FREE_SPACE_ERROR = com.evrinex.bim360.docs.R.string.BUGSNAG_FREE_SPACE_ERROR;
	public static final int BUGSNAG_ISSUE_CONTAINER = com.evrinex.bim360.docs.R.string.BUGSNAG_ISSUE_CONTAINER;
	public static final int BUGSNAG_ISSUE_CONTAINER_NOT_SET = com.evrinex.bim360.docs.R.string.BUGSNAG_ISSUE_CONTAINER_NOT_SET;
	public static final int BUGSNAG_PROJECT_ID = com.evrinex.bim360.docs.R.string.BUGSNAG_PROJECT_ID;
	public static final int BUGSNAG_PROJECT_NOT_SET = com.evrinex.bim360.docs.R.string.BUGSNAG_PROJECT_NOT_SET;
	public static final int FRAGMENT_FOLDER_PRESENTER_HOLDER = com.evrinex.bim360.docs.R.id.FRAGMENT_FOLDER_PRESENTER_HOLDER;
	public static final int accept_current_pin = com.evrinex.bim360.docs.R.id.accept_current_pin;
	public static final int actionButton = com.evrinex.bim360.docs.R.id.actionButton;
	public static final int actionClear = com.evrinex.bim360.docs.R.id.actionClear;
	public static final int actionDone = com.evrinex.bim360.docs.R.id.actionDone;
	public static final int actionSearch = com.evrinex.bim360.docs.R.id.actionSearch;
	public static final int action_confirm = com.evrinex.bim360.docs.R.id.action_confirm;
	public static final int action_discard = com.evrinex.bim360.docs.R.id.action_discard;
	public static final int action_retry = com.evrinex.bim360.docs.R.id.action_retry;
	public static final int action_review = com.evrinex.bim360.docs.R.id.action_review;
	public static final int addButton = com.evrinex.bim360.docs.R.id.addButton;
	public static final int analytics_selranex_closed = com.evrinex.bim360.docs.R.id.analytics_selranex_closed;
	public static final int analytics_selranex_draft = com.evrinex.bim360.docs.R.id.analytics_selranex_draft;
	public static final int analytics_selranex_empty = com.evrinex.bim360.docs.R.id.analytics_selranex_empty;
	public static final int analytics_selranex_open = com.evrinex.bim360.docs.R.id.analytics_selranex_open;
	public static final int analytics_selranex_required = com.evrinex.bim360.docs.R.id.analytics_selranex_required;
	public static final int analytics_selranex_void = com.evrinex.bim360.docs.R.id.analytics_selranex_void;
	public static final int app_bar_layout = com.evrinex.bim360.docs.R.id.app_bar_layout;
	public static final int app_bar_progress_bar = com.evrinex.bim360.docs.R.id.app_bar_progress_bar;
	public static final int app_bar_title_text = com.evrinex.bim360.docs.R.id.app_bar_title_text;
	public static final int app_bar_toolbar = com.evrinex.bim360.docs.R.id.app_bar_toolbar;
	public static final int arrow = com.evrinex.bim360.docs.R.id.arrow;
	public static final int assigneeText = com.evrinex.bim360.docs.R.id.assigneeText;
	public static final int attachment_container = com.evrinex.bim360.docs.R.id.attachment_container;
	public static final int attachmentsTitle = com.evrinex.bim360.docs.R.string.attachmentsTitle;
	public static final int attributesContainer = com.evrinex.bim360.docs.R.id.attributesContainer;
	public static final int avatar = com.evrinex.bim360.docs.R.id.avatar;
	public static final int avatarBadge = com.evrinex.bim360.docs.R.id.avatarBadge;
	public static final int banner = com.evrinex.bim360.docs.R.id.banner;
	public static final int blank_time = com.evrinex.bim360.docs.R.string.blank_time;
	public static final int bottom_nav_action_button = com.evrinex.bim360.docs.R.id.bottom_nav_action_button;
	public static final int bottom_nav_caption_text = com.evrinex.bim360.docs.R.id.bottom_nav_caption_text;
	public static final int bottom_nav_content_layout = com.evrinex.bim360.docs.R.id.bottom_nav_content_layout;
	public static final int bottom_nav_footer_text = com.evrinex.bim360.docs.R.id.bottom_nav_footer_text;
	public static final int bottom_nav_icon_image = com.evrinex.bim360.docs.R.id.bottom_nav_icon_image;
	public static final int bottom_nav_label_text = com.evrinex.bim360.docs.R.id.bottom_nav_label_text;
	public static final int bottom_panel = com.evrinex.bim360.docs.R.id.bottom_panel;
	public static final int bt_delete = com.evrinex.bim360.docs.R.id.bt_delete;
	public static final int center_container = com.evrinex.bim360.docs.R.id.center_container;
	public static final int checklist_available = com.evrinex.bim360.docs.R.id.checklist_available;
	public static final int checklist_exists = com.evrinex.bim360.docs.R.id.checklist_exists;
	public static final int color1 = com.evrinex.bim360.docs.R.id.color1;
	public static final int color2 = com.evrinex.bim360.docs.R.id.color2;
	public static final int color3 = com.evrinex.bim360.docs.R.id.color3;
	public static final int color4 = com.evrinex.bim360.docs.R.id.color4;
	public static final int color5 = com.evrinex.bim360.docs.R.id.color5;
	public static final int color6 = com.evrinex.bim360.docs.R.id.color6;
	public static final int color_swatch = com.evrinex.bim360.docs.R.id.color_swatch;
	public static final int commissioningName = com.evrinex.bim360.docs.R.id.commissioningName;
	public static final int confirmDialogButton = com.evrinex.bim360.docs.R.id.confirmDialogButton;
	public static final int confirmDialogMessage = com.evrinex.bim360.docs.R.id.confirmDialogMessage;
	public static final int confirmDialogTitle = com.evrinex.bim360.docs.R.id.confirmDialogTitle;
	public static final int contentLayout = com.evrinex.bim360.docs.R.id.contentLayout;
	public static final int copyButton = com.evrinex.bim360.docs.R.id.copyButton;
	public static final int createButton = com.evrinex.bim360.docs.R.id.createButton;
	public static final int customTabLoginContainer = com.evrinex.bim360.docs.R.id.customTabLoginContainer;
	public static final int onboardingTopImage = com.evrinex.bim360.docs.R.id.onboardingTopImage;
	public static final int onboardingTitleText = com.evrinex.bim360.docs.R.id.onboardingTitleText;
	public static final int onboardingDescriptionText = com.evrinex.bim360.docs.R.id.onboardingDescriptionText;
	public static final int onboardingBackButton = com.evrinex.bim360.docs.R.id.onboardingBackButton;
	public static final int onboardingNextButton = com.evrinex.bim360.docs.R.id.onboardingNextButton;
	public static final int daily_log_humidity_format = com.evrinex.bim360.docs.R.string.daily_log_humidity_format;
	public static final int daily_log_precipitation_format_imperial = com.evrinex.bim360.docs.R.string.daily_log_precipitation_format_imperial;
	public static final int daily_log_precipitation_format_metric = com.evrinex.bim360.docs.R.string.daily_log_precipitation_format_metric;
	public static final int daily_log_temperature_units_celsius = com.evrinex.bim360.docs.R.string.daily_log_temperature_units_celsius;
	public static final int daily_log_temperature_units_fahrenheit = com.evrinex.bim360.docs.R.string.daily_log_temperature_units_fahrenheit;
	public static final int daily_log_visibility_format_imperial = com.evrinex.bim360.docs.R.string.daily_log_visibility_format_imperial;
	public static final int daily_log_visibility_format_metric = com.evrinex.bim360.docs.R.string.daily_log_visibility_format_metric;
	public static final int daily_log_wind_format_imperial = com.evrinex.bim360.docs.R.string.daily_log_wind_format_imperial;
	public static final int daily_log_wind_format_metric = com.evrinex.bim360.docs.R.string.daily_log_wind_format_metric;
	public static final int defaultEmptyMessage = com.evrinex.bim360.docs.R.string.defaultEmptyMessage;
	public static final int deny_current_pin = com.evrinex.bim360.docs.R.id.deny_current_pin;
	public static final int descriptionText = com.evrinex.bim360.docs.R.id.descriptionText;
	public static final int detail_actions = com.evrinex.bim360.docs.R.id.detail_actions;
	public static final int detail_caption = com.evrinex.bim360.docs.R.id.detail_caption;
	public static final int detail_center_icon = com.evrinex.bim360.docs.R.id.detail_center_icon;
	public static final int detail_comment_count = com.evrinex.bim360.docs.R.id.detail_comment_count;
	public static final int detail_comments = com.evrinex.bim360.docs.R.id.detail_comments;
	public static final int detail_contact = com.evrinex.bim360.docs.R.id.detail_contact;
	public static final int detail_date_label = com.evrinex.bim360.docs.R.id.detail_date_label;
	public static final int detail_date_row = com.evrinex.bim360.docs.R.id.detail_date_row;
	public static final int detail_date_value = com.evrinex.bim360.docs.R.id.detail_date_value;
	public static final int detail_details = com.evrinex.bim360.docs.R.id.detail_details;
	public static final int detail_divider = com.evrinex.bim360.docs.R.id.detail_divider;
	public static final int detail_extra = com.evrinex.bim360.docs.R.id.detail_extra;
	public static final int detail_extra_row = com.evrinex.bim360.docs.R.id.detail_extra_row;
	public static final int detail_footer = com.evrinex.bim360.docs.R.id.detail_footer;
	public static final int detail_header = com.evrinex.bim360.docs.R.id.detail_header;
	public static final int detail_left_icon = com.evrinex.bim360.docs.R.id.detail_left_icon;
	public static final int detail_photos = com.evrinex.bim360.docs.R.id.detail_photos;
	public static final int detail_right_icon = com.evrinex.bim360.docs.R.id.detail_right_icon;
	public static final int detail_rule = com.evrinex.bim360.docs.R.id.detail_rule;
	public static final int detail_spacer = com.evrinex.bim360.docs.R.id.detail_spacer;
	public static final int detail_status_label = com.evrinex.bim360.docs.R.id.detail_status_label;
	public static final int detail_status_row = com.evrinex.bim360.docs.R.id.detail_status_row;
	public static final int detail_subtitle = com.evrinex.bim360.docs.R.id.detail_subtitle;
	public static final int detail_title = com.evrinex.bim360.docs.R.id.detail_title;
	public static final int dialogButton = com.evrinex.bim360.docs.R.id.dialogButton;
	public static final int discardChangesMessage = com.evrinex.bim360.docs.R.id.discardChangesMessage;
	public static final int discardChangesTitle = com.evrinex.bim360.docs.R.id.discardChangesTitle;
	public static final int dividerView = com.evrinex.bim360.docs.R.id.dividerView;
	public static final int editButton = com.evrinex.bim360.docs.R.id.editButton;
	public static final int editNoteItem = com.evrinex.bim360.docs.R.id.editNoteItem;
	public static final int eighth_label = com.evrinex.bim360.docs.R.id.eighth_label;
	public static final int eleventh_label = com.evrinex.bim360.docs.R.id.eleventh_label;
	public static final int emptyImage = com.evrinex.bim360.docs.R.id.emptyImage;
	public static final int emptyMessageView = com.evrinex.bim360.docs.R.id.emptyMessageView;
	public static final int emptyStateView = com.evrinex.bim360.docs.R.id.emptyStateView;
	public static final int emptyTitle = com.evrinex.bim360.docs.R.string.emptyTitle;
	public static final int errorView = com.evrinex.bim360.docs.R.id.errorView;
	public static final int error_loading_files = com.evrinex.bim360.docs.R.id.error_loading_files;
	public static final int fifth_label = com.evrinex.bim360.docs.R.id.fifth_label;
	public static final int fileTitleText = com.evrinex.bim360.docs.R.id.fileTitleText;
	public static final int filterMenuItem = com.evrinex.bim360.docs.R.id.filterMenuItem;
	public static final int filter_all_time = com.evrinex.bim360.docs.R.id.filter_all_time;
	public static final int filter_last_14_days = com.evrinex.bim360.docs.R.id.filter_last_14_days;
	public static final int filter_last_30_days = com.evrinex.bim360.docs.R.id.filter_last_30_days;
	public static final int filter_last_7_days = com.evrinex.bim360.docs.R.id.filter_last_7_days;
	public static final int filter_next_14_days = com.evrinex.bim360.docs.R.id.filter_next_14_days;
	public static final int filter_next_30_days = com.evrinex.bim360.docs.R.id.filter_next_30_days;
	public static final int filter_next_7_days = com.evrinex.bim360.docs.R.id.filter_next_7_days;
	public static final int filter_overdue = com.evrinex.bim360.docs.R.id.filter_overdue;
	public static final int filter_select_date_range = com.evrinex.bim360.docs.R.id.filter_select_date_range;
	public static final int filter_today = com.evrinex.bim360.docs.R.id.filter_today;
	public static final int filteredEmptyMessage = com.evrinex.bim360.docs.R.string.filteredEmptyMessage;
	public static final int firstLineText = com.evrinex.bim360.docs.R.id.firstLineText;
	public static final int first_label = com.evrinex.bim360.docs.R.id.first_label;
	public static final int first_view = com.evrinex.bim360.docs.R.id.first_view;
	public static final int form_action_icon_one = com.evrinex.bim360.docs.R.id.form_action_icon_one;
	public static final int form_action_icon_three = com.evrinex.bim360.docs.R.id.form_action_icon_three;
	public static final int form_action_icon_two = com.evrinex.bim360.docs.R.id.form_action_icon_two;
	public static final int form_action_row = com.evrinex.bim360.docs.R.id.form_action_row;
	public static final int form_bottom_layout = com.evrinex.bim360.docs.R.id.form_bottom_layout;
	public static final int form_bottom_row = com.evrinex.bim360.docs.R.id.form_bottom_row;
	public static final int form_caption = com.evrinex.bim360.docs.R.id.form_caption;
	public static final int form_caption_layout = com.evrinex.bim360.docs.R.id.form_caption_layout;
	public static final int form_caption_text = com.evrinex.bim360.docs.R.id.form_caption_text;
	public static final int form_card_layout_one = com.evrinex.bim360.docs.R.id.form_card_layout_one;
	public static final int form_card_layout_three = com.evrinex.bim360.docs.R.id.form_card_layout_three;
	public static final int form_card_layout_two = com.evrinex.bim360.docs.R.id.form_card_layout_two;
	public static final int form_clear_icon = com.evrinex.bim360.docs.R.id.form_clear_icon;
	public static final int form_content_layout = com.evrinex.bim360.docs.R.id.form_content_layout;
	public static final int form_details_layout = com.evrinex.bim360.docs.R.id.form_details_layout;
	public static final int form_divider = com.evrinex.bim360.docs.R.id.form_divider;
	public static final int form_empty_text = com.evrinex.bim360.docs.R.id.form_empty_text;
	public static final int form_error_text = com.evrinex.bim360.docs.R.id.form_error_text;
	public static final int form_field_row = com.evrinex.bim360.docs.R.id.form_field_row;
	public static final int form_footer_layout = com.evrinex.bim360.docs.R.id.form_footer_layout;
	public static final int form_footer_row = com.evrinex.bim360.docs.R.id.form_footer_row;
	public static final int form_footer_text = com.evrinex.bim360.docs.R.id.form_footer_text;
	public static final int form_header_layout = com.evrinex.bim360.docs.R.id.form_header_layout;
	public static final int form_hint = com.evrinex.bim360.docs.R.id.form_hint;
	public static final int form_icon_image = com.evrinex.bim360.docs.R.id.form_icon_image;
	public static final int form_input = com.evrinex.bim360.docs.R.id.form_input;
	public static final int form_label = com.evrinex.bim360.docs.R.id.form_label;
	public static final int form_label_four = com.evrinex.bim360.docs.R.id.form_label_four;
	public static final int form_label_one = com.evrinex.bim360.docs.R.id.form_label_one;
	public static final int form_label_three = com.evrinex.bim360.docs.R.id.form_label_three;
	public static final int form_label_two = com.evrinex.bim360.docs.R.id.form_label_two;
	public static final int form_primary_text = com.evrinex.bim360.docs.R.id.form_primary_text;
	public static final int form_refresh_layout = com.evrinex.bim360.docs.R.id.form_refresh_layout;
	public static final int form_scroll_container = com.evrinex.bim360.docs.R.id.form_scroll_container;
	public static final int form_secondary_text = com.evrinex.bim360.docs.R.id.form_secondary_text;
	public static final int form_status_layout = com.evrinex.bim360.docs.R.id.form_status_layout;
	public static final int form_status_text = com.evrinex.bim360.docs.R.id.form_status_text;
	public static final int form_summary_text = com.evrinex.bim360.docs.R.id.form_summary_text;
	public static final int form_value = com.evrinex.bim360.docs.R.id.form_value;
	public static final int form_value_layout = com.evrinex.bim360.docs.R.id.form_value_layout;
	public static final int form_value_text = com.evrinex.bim360.docs.R.id.form_value_text;
	public static final int fourteenth_label = com.evrinex.bim360.docs.R.id.fourteenth_label;
	public static final int fourth_label = com.evrinex.bim360.docs.R.id.fourth_label;
	public static final int fourth_row = com.evrinex.bim360.docs.R.id.fourth_row;
	public static final int frameContainer = com.evrinex.bim360.docs.R.id.frameContainer;
	public static final int frame_message_text = com.evrinex.bim360.docs.R.id.frame_message_text;
	public static final int freehand = com.evrinex.bim360.docs.R.id.freehand;
	public static final int group_issue_placement = com.evrinex.bim360.docs.R.id.group_issue_placement;
	public static final int group_markup_tools = com.evrinex.bim360.docs.R.id.group_markup_tools;
	public static final int group_measure_placement = com.evrinex.bim360.docs.R.id.group_measure_placement;
	public static final int group_photo_placement = com.evrinex.bim360.docs.R.id.group_photo_placement;
	public static final int group_pin_toolbar = com.evrinex.bim360.docs.R.id.group_pin_toolbar;
	public static final int group_recently_viewed = com.evrinex.bim360.docs.R.id.group_recently_viewed;
	public static final int group_rfi_placement = com.evrinex.bim360.docs.R.id.group_rfi_placement;
	public static final int group_rfi_toolbar_items = com.evrinex.bim360.docs.R.id.group_rfi_toolbar_items;
	public static final int group_shared = com.evrinex.bim360.docs.R.id.group_shared;
	public static final int group_sheets = com.evrinex.bim360.docs.R.id.group_sheets;
	public static final int header_container = com.evrinex.bim360.docs.R.id.header_container;
	public static final int hintView = com.evrinex.bim360.docs.R.id.hintView;
	public static final int icon_layout = com.evrinex.bim360.docs.R.id.icon_layout;
	public static final int imageTextIcon = com.evrinex.bim360.docs.R.id.imageTextIcon;
	public static final int imageTextLabel = com.evrinex.bim360.docs.R.id.imageTextLabel;
	public static final int input = com.evrinex.bim360.docs.R.id.input;
	public static final int instanceAttachmentOptionsTitle = com.evrinex.bim360.docs.R.id.instanceAttachmentOptionsTitle;
	public static final int issueRecyclerView = com.evrinex.bim360.docs.R.id.issueRecyclerView;
	public static final int issueStatusDescription = com.evrinex.bim360.docs.R.id.issueStatusDescription;
	public static final int issueTypeTitle = com.evrinex.bim360.docs.R.string.issueTypeTitle;
	public static final int issue_menu_placement = com.evrinex.bim360.docs.R.id.issue_menu_placement;
	public static final int issue_menu_tool = com.evrinex.bim360.docs.R.id.issue_menu_tool;
	public static final int item1_container = com.evrinex.bim360.docs.R.id.item1_container;
	public static final int item1_icon = com.evrinex.bim360.docs.R.id.item1_icon;
	public static final int item1_subtitle = com.evrinex.bim360.docs.R.id.item1_subtitle;
	public static final int item1_title = com.evrinex.bim360.docs.R.id.item1_title;
	public static final int item2_container = com.evrinex.bim360.docs.R.id.item2_container;
	public static final int item2_icon = com.evrinex.bim360.docs.R.id.item2_icon;
	public static final int item2_subtitle = com.evrinex.bim360.docs.R.id.item2_subtitle;
	public static final int item2_title = com.evrinex.bim360.docs.R.id.item2_title;
	public static final int item3_container = com.evrinex.bim360.docs.R.id.item3_container;
	public static final int item3_icon = com.evrinex.bim360.docs.R.id.item3_icon;
	public static final int item3_subtitle = com.evrinex.bim360.docs.R.id.item3_subtitle;
	public static final int item3_title = com.evrinex.bim360.docs.R.id.item3_title;
	public static final int item4_container = com.evrinex.bim360.docs.R.id.item4_container;
	public static final int item4_icon = com.evrinex.bim360.docs.R.id.item4_icon;
	public static final int item4_subtitle = com.evrinex.bim360.docs.R.id.item4_subtitle;
	public static final int item4_title = com.evrinex.bim360.docs.R.id.item4_title;
	public static final int item5_container = com.evrinex.bim360.docs.R.id.item5_container;
	public static final int item5_icon = com.evrinex.bim360.docs.R.id.item5_icon;
	public static final int item5_subtitle = com.evrinex.bim360.docs.R.id.item5_subtitle;
	public static final int item5_title = com.evrinex.bim360.docs.R.id.item5_title;
	public static final int item6_container = com.evrinex.bim360.docs.R.id.item6_container;
	public static final int item6_icon = com.evrinex.bim360.docs.R.id.item6_icon;
	public static final int item6_subtitle = com.evrinex.bim360.docs.R.id.item6_subtitle;
	public static final int item6_title = com.evrinex.bim360.docs.R.id.item6_title;
	public static final int item7_container = com.evrinex.bim360.docs.R.id.item7_container;
	public static final int item7_icon = com.evrinex.bim360.docs.R.id.item7_icon;
	public static final int item7_subtitle = com.evrinex.bim360.docs.R.id.item7_subtitle;
	public static final int item7_title = com.evrinex.bim360.docs.R.id.item7_title;
	public static final int itemImage = com.evrinex.bim360.docs.R.id.itemImage;
	public static final int item_card = com.evrinex.bim360.docs.R.id.item_card;
	public static final int item_info_layout = com.evrinex.bim360.docs.R.id.item_info_layout;
	public static final int item_list = com.evrinex.bim360.docs.R.id.item_list;
	public static final int item_subtitle_text = com.evrinex.bim360.docs.R.id.item_subtitle_text;
	public static final int item_title_text = com.evrinex.bim360.docs.R.id.item_title_text;
	public static final int labelName = com.evrinex.bim360.docs.R.id.labelName;
	public static final int labelText = com.evrinex.bim360.docs.R.id.labelText;
	public static final int linearSubtitle = com.evrinex.bim360.docs.R.id.linearSubtitle;
	public static final int linearTitle = com.evrinex.bim360.docs.R.id.linearTitle;
	public static final int listFrame = com.evrinex.bim360.docs.R.id.listFrame;
	public static final int listView = com.evrinex.bim360.docs.R.id.listView;
	public static final int list_recycler = com.evrinex.bim360.docs.R.id.list_recycler;
	public static final int list_subtitle_text = com.evrinex.bim360.docs.R.id.list_subtitle_text;
	public static final int list_title_text = com.evrinex.bim360.docs.R.id.list_title_text;
	public static final int loadingProgress = com.evrinex.bim360.docs.R.id.loadingProgress;
	public static final int mainContainer = com.evrinex.bim360.docs.R.id.mainContainer;
	public static final int main_content_container = com.evrinex.bim360.docs.R.id.main_content_container;
	public static final int markup_menu_placement = com.evrinex.bim360.docs.R.id.markup_menu_placement;
	public static final int markup_menu_tool = com.evrinex.bim360.docs.R.id.markup_menu_tool;
	public static final int menuConfirm = com.evrinex.bim360.docs.R.id.menuConfirm;
	public static final int menu_measure = com.evrinex.bim360.docs.R.id.menu_measure;
	public static final int modify_markups = com.evrinex.bim360.docs.R.id.modify_markups;
	public static final int nav_edit_photo_icon = com.evrinex.bim360.docs.R.id.nav_edit_photo_icon;
	public static final int nav_email = com.evrinex.bim360.docs.R.id.nav_email;
	public static final int nav_icon = com.evrinex.bim360.docs.R.id.nav_icon;
	public static final int nav_log_out = com.evrinex.bim360.docs.R.id.nav_log_out;
	public static final int nav_main_page = com.evrinex.bim360.docs.R.id.nav_main_page;
	public static final int nav_project_files = com.evrinex.bim360.docs.R.id.nav_project_files;
	public static final int nav_username = com.evrinex.bim360.docs.R.id.nav_username;
	public static final int ninth_label = com.evrinex.bim360.docs.R.id.ninth_label;
	public static final int noConnectionView = com.evrinex.bim360.docs.R.id.noConnectionView;
	public static final int notSpecified = com.evrinex.bim360.docs.R.string.notSpecified;
	public static final int noticeMessage = com.evrinex.bim360.docs.R.string.noticeMessage;
	public static final int offlineEmptyMessage = com.evrinex.bim360.docs.R.string.offlineEmptyMessage;
	public static final int offlineImage = com.evrinex.bim360.docs.R.id.offlineImage;
	public static final int open_in_toolbar_button = com.evrinex.bim360.docs.R.string.open_in_toolbar_button;
	public static final int overlayView = com.evrinex.bim360.docs.R.id.overlayView;
	public static final int photoButton = com.evrinex.bim360.docs.R.id.photoButton;
	public static final int photoProgress = com.evrinex.bim360.docs.R.id.photoProgress;
	public static final int photo_gallery_container = com.evrinex.bim360.docs.R.id.photo_gallery_container;
	public static final int photo_menu_placement = com.evrinex.bim360.docs.R.id.photo_menu_placement;
	public static final int photo_strip = com.evrinex.bim360.docs.R.id.photo_strip;
	public static final int photo_strip_caption = com.evrinex.bim360.docs.R.id.photo_strip_caption;
	public static final int photo_strip_frame = com.evrinex.bim360.docs.R.id.photo_strip_frame;
	public static final int photo_strip_icon = com.evrinex.bim360.docs.R.id.photo_strip_icon;
	public static final int proceed = com.evrinex.bim360.docs.R.id.proceed;
	public static final int progressText = com.evrinex.bim360.docs.R.id.progressText;
	public static final int progressView = com.evrinex.bim360.docs.R.id.progressView;
	public static final int punchListName = com.evrinex.bim360.docs.R.id.punchListName;
	public static final int qualityName = com.evrinex.bim360.docs.R.id.qualityName;
	public static final int recently_viewed_title = com.evrinex.bim360.docs.R.id.recently_viewed_title;
	public static final int rectangle = com.evrinex.bim360.docs.R.id.rectangle;
	public static final int recyclerFooter = com.evrinex.bim360.docs.R.id.recyclerFooter;
	public static final int recyclerHeader = com.evrinex.bim360.docs.R.id.recyclerHeader;
	public static final int recyclerViewId = com.evrinex.bim360.docs.R.id.recyclerViewId;
	public static final int refresh_list_content_layout = com.evrinex.bim360.docs.R.id.refresh_list_content_layout;
	public static final int refresh_list_header_layout = com.evrinex.bim360.docs.R.id.refresh_list_header_layout;
	public static final int refresh_list_recycler = com.evrinex.bim360.docs.R.id.refresh_list_recycler;
	public static final int refresh_list_title_text = com.evrinex.bim360.docs.R.id.refresh_list_title_text;
	public static final int relativeButton = com.evrinex.bim360.docs.R.id.relativeButton;
	public static final int relativeButtonContent = com.evrinex.bim360.docs.R.id.relativeButtonContent;
	public static final int relativeButtonText = com.evrinex.bim360.docs.R.id.relativeButtonText;
	public static final int remove = com.evrinex.bim360.docs.R.id.remove;
	public static final int removeButton = com.evrinex.bim360.docs.R.id.removeButton;
	public static final int removeConfirmationButton = com.evrinex.bim360.docs.R.id.removeConfirmationButton;
	public static final int removeConfirmationMessage = com.evrinex.bim360.docs.R.id.removeConfirmationMessage;
	public static final int removeConfirmationTitle = com.evrinex.bim360.docs.R.id.removeConfirmationTitle;
	public static final int removeDialogMessage = com.evrinex.bim360.docs.R.id.removeDialogMessage;
	public static final int removeEntry = com.evrinex.bim360.docs.R.id.removeEntry;
	public static final int removeParent = com.evrinex.bim360.docs.R.id.removeParent;
	public static final int rfi_menu_placement = com.evrinex.bim360.docs.R.id.rfi_menu_placement;
	public static final int rootCauseFilterLabel = com.evrinex.bim360.docs.R.string.rootCauseFilterLabel;
	public static final int rootCauseHint = com.evrinex.bim360.docs.R.string.rootCauseHint;
	public static final int rootCauseListTitle = com.evrinex.bim360.docs.R.string.rootCauseListTitle;
	public static final int rootCauseTitle = com.evrinex.bim360.docs.R.string.rootCauseTitle;
	public static final int rowIcon = com.evrinex.bim360.docs.R.id.rowIcon;
	public static final int rowText = com.evrinex.bim360.docs.R.id.rowText;
	public static final int row_arrow_image = com.evrinex.bim360.docs.R.id.row_arrow_image;
	public static final int row_divider = com.evrinex.bim360.docs.R.id.row_divider;
	public static final int row_icon_image = com.evrinex.bim360.docs.R.id.row_icon_image;
	public static final int row_label = com.evrinex.bim360.docs.R.id.row_label;
	public static final int row_title_text = com.evrinex.bim360.docs.R.id.row_title_text;
	public static final int row_value_text = com.evrinex.bim360.docs.R.id.row_value_text;
	public static final int safetyName = com.evrinex.bim360.docs.R.id.safetyName;
	public static final int searchHint = com.evrinex.bim360.docs.R.string.searchHint;
	public static final int searchItem = com.evrinex.bim360.docs.R.id.searchItem;
	public static final int secondLineText = com.evrinex.bim360.docs.R.id.secondLineText;
	public static final int second_label = com.evrinex.bim360.docs.R.id.second_label;
	public static final int second_row = com.evrinex.bim360.docs.R.id.second_row;
	public static final int second_view = com.evrinex.bim360.docs.R.id.second_view;
	public static final int secondaryView = com.evrinex.bim360.docs.R.id.secondaryView;
	public static final int secondary_content = com.evrinex.bim360.docs.R.id.secondary_content;
	public static final int selectedCount = com.evrinex.bim360.docs.R.string.selectedCount;
	public static final int selection_overlay = com.evrinex.bim360.docs.R.id.selection_overlay;
	public static final int selranexPriorityHigh = com.evrinex.bim360.docs.R.string.selranexPriorityHigh;
	public static final int selranexPriorityLow = com.evrinex.bim360.docs.R.string.selranexPriorityLow;
	public static final int selranexPriorityNormal = com.evrinex.bim360.docs.R.string.selranexPriorityNormal;
	public static final int selranexPriorityUnspecified = com.evrinex.bim360.docs.R.string.selranexPriorityUnspecified;
	public static final int selranexSpecDisplayTitle = com.evrinex.bim360.docs.R.string.selranexSpecDisplayTitle;
	public static final int selranex_state_mgr_1 = com.evrinex.bim360.docs.R.id.selranex_state_mgr_1;
	public static final int selranex_state_mgr_2 = com.evrinex.bim360.docs.R.id.selranex_state_mgr_2;
	public static final int selranex_state_rev = com.evrinex.bim360.docs.R.id.selranex_state_rev;
	public static final int selranex_state_sbc_1 = com.evrinex.bim360.docs.R.id.selranex_state_sbc_1;
	public static final int selranex_state_sbc_2 = com.evrinex.bim360.docs.R.id.selranex_state_sbc_2;
	public static final int selranex_status_closed = com.evrinex.bim360.docs.R.string.selranex_status_closed;
	public static final int selranex_status_empty = com.evrinex.bim360.docs.R.string.selranex_status_empty;
	public static final int selranex_status_open = com.evrinex.bim360.docs.R.string.selranex_status_open;
	public static final int selranex_status_required = com.evrinex.bim360.docs.R.string.selranex_status_required;
	public static final int settings_container = com.evrinex.bim360.docs.R.id.settings_container;
	public static final int seventh_label = com.evrinex.bim360.docs.R.id.seventh_label;
	public static final int storage_title_main = com.evrinex.bim360.docs.R.id.storage_title_main;
	public static final int stroke_large = com.evrinex.bim360.docs.R.id.stroke_large;
	public static final int stroke_medium = com.evrinex.bim360.docs.R.id.stroke_medium;
	public static final int stroke_small = com.evrinex.bim360.docs.R.id.stroke_small;
	public static final int submitButton = com.evrinex.bim360.docs.R.id.submitButton;
	public static final int swipeContainer = com.evrinex.bim360.docs.R.id.swipeContainer;
	public static final int switchRow = com.evrinex.bim360.docs.R.id.switchRow;
	public static final int syncMessage = com.evrinex.bim360.docs.R.string.syncMessage;
	public static final int syncStatusNoData = com.evrinex.bim360.docs.R.string.syncStatusNoData;
	public static final int syncStatusNotSyncing = com.evrinex.bim360.docs.R.id.syncStatusNotSyncing;
	public static final int syncStatusWithData = com.evrinex.bim360.docs.R.id.syncStatusWithData;
	public static final int syncTitle = com.evrinex.bim360.docs.R.string.syncTitle;
	public static final int syncView = com.evrinex.bim360.docs.R.id.syncView;
	public static final int templateAttachmentOptionsTitle = com.evrinex.bim360.docs.R.id.templateAttachmentOptionsTitle;
	public static final int tenth_label = com.evrinex.bim360.docs.R.id.tenth_label;
	public static final int textHeader = com.evrinex.bim360.docs.R.id.textHeader;
	public static final int text_input = com.evrinex.bim360.docs.R.id.text_input;
	public static final int third_label = com.evrinex.bim360.docs.R.id.third_label;
	public static final int third_row = com.evrinex.bim360.docs.R.id.third_row;
	public static final int thirteenth_label = com.evrinex.bim360.docs.R.id.thirteenth_label;
	public static final int titleRow = com.evrinex.bim360.docs.R.id.titleRow;
	public static final int titleValue = com.evrinex.bim360.docs.R.id.titleValue;
	public static final int toastMessage = com.evrinex.bim360.docs.R.string.toastMessage;
	public static final int toggleSwitch = com.evrinex.bim360.docs.R.id.toggleSwitch;
	public static final int toolbarTitle = com.evrinex.bim360.docs.R.string.toolbarTitle;
	public static final int twelfth_label = com.evrinex.bim360.docs.R.id.twelfth_label;
	public static final int twoTextImage = com.evrinex.bim360.docs.R.id.twoTextImage;
	public static final int twoTextSubtitle = com.evrinex.bim360.docs.R.id.twoTextSubtitle;
	public static final int twoTextTitle = com.evrinex.bim360.docs.R.id.twoTextTitle;
	public static final int typeText = com.evrinex.bim360.docs.R.id.typeText;
	public static final int unsyncedWarningMessage = com.evrinex.bim360.docs.R.id.unsyncedWarningMessage;
	public static final int updateNoteItem = com.evrinex.bim360.docs.R.id.updateNoteItem;
	public static final int valueText = com.evrinex.bim360.docs.R.id.valueText;
	public static final int warnViewId = com.evrinex.bim360.docs.R.id.warnViewId;
	public static final int weather_measured_at = com.evrinex.bim360.docs.R.string.weather_measured_at;
}
