/*
 * Mutable record of one bubble's size, speed, drift, radius and offset, bound to the BubbleLayout
 * it belongs to. The spawner fills every field once before adding the bubble to the layout's list.
 */
package unnamed;

import xyz.dalvidex.android.view.BubbleLayout;

public class Bubble {
    /**
     * The spawner picks a whole number from 1 to 69, retrying whenever nextInt(70) returns 0.
     */
    private int size;
    /**
     * The spawner draws this from nextFloat() * 5 and retries until it is at least 1, so it lies
     * in [1, 5).
     */
    private float speed;
    /**
     * The spawner stores (nextFloat() - 0.5) * 2 with zero rejected, so it is a nonzero value in
     * [-1, 1).
     */
    private float drift;
    private float radius;
    private float offset;
    final BubbleLayout layout;

    Bubble(BubbleLayout layout) {
        this.layout = layout;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getDrift() {
        return drift;
    }

    public void setDrift(float drift) {
        this.drift = drift;
    }
}
