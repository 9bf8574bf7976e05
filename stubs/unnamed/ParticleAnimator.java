// Stands in for a Leonids-style particle library (not served): shows copies of a drawable over an anchor
// view in the activity's content frame, moving, turning, scaling and fading them for their time to
// live, then removes them. Speeds are in dp per ms, acceleration in dp per ms², rotation speed in
// degrees per second.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleAnimator {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final float dpToPx;
    private final Random random = new Random();
    private final List<ParticleScaleModifier> modifiers = new ArrayList<>();
    private float speedMinX, speedMaxX, speedMinY, speedMaxY;
    private float accelerationX, accelerationY;
    private float rotationMin, rotationMax, rotationSpeed;
    private long fadeOut;

    public ParticleAnimator(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
        this.dpToPx = activity.getResources().getDisplayMetrics().density;
    }

    public ParticleAnimator setSpeedRange(float minX, float maxX, float minY, float maxY) {
        speedMinX = minX;
        speedMaxX = maxX;
        speedMinY = minY;
        speedMaxY = maxY;
        return this;
    }

    /** angle in degrees clockwise from the x axis, so 90 pulls down. */
    public ParticleAnimator setAcceleration(float value, int angle) {
        accelerationX = value * (float) Math.cos(Math.toRadians(angle));
        accelerationY = value * (float) Math.sin(Math.toRadians(angle));
        return this;
    }

    /** The range of the particles' starting rotation, in degrees. */
    public ParticleAnimator setRotationRange(float min, float max) {
        rotationMin = min;
        rotationMax = max;
        return this;
    }

    public ParticleAnimator setRotationSpeed(float degreesPerSecond) {
        rotationSpeed = degreesPerSecond;
        return this;
    }

    /** The particles fade to nothing over the last fadeOut ms of their life. */
    public ParticleAnimator setFadeOut(long fadeOut) {
        this.fadeOut = fadeOut;
        return this;
    }

    public ParticleAnimator addModifier(ParticleScaleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** Emits count particles (at most maxParticles) at once from the centre of the emitter view. */
    public void oneShot(View emitter, int count) {
        final ViewGroup frame = activity.findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] frameAt = new int[2];
        emitter.getLocationInWindow(at);
        frame.getLocationInWindow(frameAt);
        Drawable drawable = ContextCompat.getDrawable(activity, drawableRes);
        final float x0 = at[0] - frameAt[0] + (emitter.getWidth() - drawable.getIntrinsicWidth()) / 2f;
        final float y0 = at[1] - frameAt[1] + (emitter.getHeight() - drawable.getIntrinsicHeight()) / 2f;
        final int n = Math.min(count, maxParticles);
        final ImageView[] particles = new ImageView[n];
        // Per particle: x speed, y speed (px per ms), starting rotation.
        final float[][] starts = new float[n][];
        for (int i = 0; i < n; i++) {
            particles[i] = new ImageView(activity);
            particles[i].setImageResource(drawableRes);
            frame.addView(particles[i], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            starts[i] = new float[]{between(speedMinX, speedMaxX) * dpToPx, between(speedMinY, speedMaxY) * dpToPx,
                    between(rotationMin, rotationMax)};
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            for (int i = 0; i < n; i++) {
                ImageView p = particles[i];
                p.setTranslationX(x0 + starts[i][0] * t + accelerationX * dpToPx * t * t / 2f);
                p.setTranslationY(y0 + starts[i][1] * t + accelerationY * dpToPx * t * t / 2f);
                p.setRotation(starts[i][2] + rotationSpeed * t / 1000f);
                p.setAlpha(fadeOut == 0 || t < timeToLive - fadeOut ? 1f : (timeToLive - t) / fadeOut);
                for (ParticleScaleModifier modifier : modifiers) {
                    modifier.apply(p, (long) t);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ImageView p : particles) {
                    frame.removeView(p);
                }
            }
        });
        animator.start();
    }
}
