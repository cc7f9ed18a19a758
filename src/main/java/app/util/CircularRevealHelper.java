/*
 * Plays a circular color reveal over one view and then hands the end color to a second view. Both
 * views first get the start color. After a 250 ms delay the overlay turns visible in the end
 * color, and its clip circle grows from radius 0 over 400 ms. When it ends, the other view takes
 * the end color resource and the overlay becomes GONE. The overlay must be laid out and attached,
 * since its size sets the circle.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Helper class which runs a circular color reveal on a view.
 */
public class CircularRevealHelper {

    public static void animateColorReveal(View changeView, View animInView, @ColorRes int fromResId,
                                          @ColorRes int toResId) {
        final Context context = animInView.getContext();
        final int fromColor = ContextCompat.getColor(context, fromResId);
        final int toColor = ContextCompat.getColor(context, toResId);

        // Get width / height
        final int width = animInView.getWidth();
        final int height = animInView.getHeight();

        // With a 1080x1920 overlay the circle is centred at (972, 576) and grows to radius 1920,
        // past the farthest corner (about 1658 away), so the whole view ends up covered.
        final float endRadius = Math.max(width, height);

        // set initial colors
        changeView.setBackgroundColor(fromColor);
        animInView.setBackgroundColor(fromColor);

        Animator anim = ViewAnimationUtils.createCircularReveal(
                animInView,
                (int) (width * 0.9),
                (int) (height * 0.3),
                0,
                endRadius);
        anim.setStartDelay(250);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animInView.setVisibility(View.VISIBLE);
                animInView.setBackgroundColor(toColor);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                changeView.setBackgroundResource(toResId);
                animInView.setVisibility(View.GONE);
            }
        });
        anim.setDuration(400);
        anim.start();

    }
}
