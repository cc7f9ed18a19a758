package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Animation resources for fragment transitions, by the role they play.
 */
public final class AnimResources {

    private AnimResources() {
    }

    /** A fragment slid in on top of the current one. */
    public static final int defaultEnter = R.anim.default_enter;

    /** The top fragment leaving. */
    public static final int defaultExit = R.anim.default_exit;

    /** The fragment below, which does not move while another one enters or leaves over it. */
    public static final int stationary = R.anim.stay;

    public static final int fadeIn = R.anim.fade_in;

    public static final int fadeOut = R.anim.fade_out;

    // Resources by name; each names the app's generated R field of the same name.
    public static final int SLIDE_IN = com.evrinex.bim360.docs.R.anim.SLIDE_IN;
    public static final int bottomUp = com.evrinex.bim360.docs.R.anim.bottomUp;
    public static final int emptyViewRes = com.evrinex.bim360.docs.R.anim.emptyViewRes;
    public static final int enter = com.evrinex.bim360.docs.R.anim.enter;
    public static final int enterExit = com.evrinex.bim360.docs.R.anim.enterExit;
    public static final int errorRes = com.evrinex.bim360.docs.R.anim.errorRes;
    public static final int exit = com.evrinex.bim360.docs.R.anim.exit;
    public static final int modalEnter = com.evrinex.bim360.docs.R.anim.modalEnter;
    public static final int modalExit = com.evrinex.bim360.docs.R.anim.modalExit;
    public static final int modal_enter = com.evrinex.bim360.docs.R.anim.modal_enter;
    public static final int modal_exit = com.evrinex.bim360.docs.R.anim.modal_exit;
    public static final int nestedFragment = com.evrinex.bim360.docs.R.anim.nestedFragment;
    public static final int nestedFragmentAnimation = com.evrinex.bim360.docs.R.anim.nestedFragmentAnimation;
    public static final int slideIn = com.evrinex.bim360.docs.R.anim.slideIn;
    public static final int slideOut = com.evrinex.bim360.docs.R.anim.slideOut;
}
