// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Runs the X/Y phase animations (0..1) a renderer multiplies into what it draws, and tells the chart to redraw.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    protected float mPhaseX = 1f, mPhaseY = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator() { this(null); }
    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) { mListener = listener; }

    public void animateX(int durationMillis) { animateX(durationMillis, Easing.Linear); }
    public void animateX(int durationMillis, Easing.EasingFunction easing) { start(durationMillis, easing, true); }
    public void animateY(int durationMillis) { animateY(durationMillis, Easing.Linear); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { start(durationMillis, easing, false); }

    private void start(int durationMillis, Easing.EasingFunction easing, boolean x) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.setInterpolator(easing);
        a.addUpdateListener(va -> {
            float v = (Float) va.getAnimatedValue();
            if (x) mPhaseX = v; else mPhaseY = v;
            if (mListener != null) mListener.onAnimationUpdate(va);
        });
        a.start();
    }

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
}
