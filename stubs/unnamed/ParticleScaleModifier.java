// Stands in for a Leonids-style particle library's scale modifier (not served): scales a particle from one
// size to another within a time window of its life.
package unnamed;

import android.view.View;

public class ParticleScaleModifier {
    private final float from;
    private final float to;
    private final long startMillis;
    private final long endMillis;

    public ParticleScaleModifier(float from, float to, long startMillis, long endMillis) {
        this.from = from;
        this.to = to;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /** Before the window the particle keeps the first scale, after it the last. */
    void apply(View particle, long millis) {
        float scale = millis <= startMillis ? from : millis >= endMillis ? to
                : from + (to - from) * (millis - startMillis) / (endMillis - startMillis);
        particle.setScaleX(scale);
        particle.setScaleY(scale);
    }
}
