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
}
