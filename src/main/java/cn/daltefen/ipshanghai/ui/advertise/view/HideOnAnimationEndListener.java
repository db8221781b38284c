/*
 * Animation listener that hides the owning WelcomeAdvertiseView's cover once an animation
 * finishes; the start and repeat callbacks do nothing.
 */
package cn.daltefen.ipshanghai.ui.advertise.view;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
    final WelcomeAdvertiseView owner;

    HideOnAnimationEndListener(final WelcomeAdvertiseView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Without this, the cover would snap back to full opacity, because the fade animation does
        // not keep its end state.
        owner.cover.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
