/*
 * A FrameLayout that only keeps state for a spawner: a pause flag, one shared Random, the bubble
 * diameter and spawn offset, and the bubble list. Each is read through a static getter that takes
 * the layout.
 */
package xyz.dalvidex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Bubble;

/**
 * Holds the settings and the bubble list that BubbleSpawner reads and fills. The list is
 * thread-safe because the spawner adds to it from its own thread.
 */
public class BubbleLayout extends FrameLayout {
    private boolean paused;
    private final Random random = new Random();
    private final float diameter;
    private float spawnOffset;
    /**
     * The getter hands out the live list, not a copy. CopyOnWriteArrayList lets readers iterate
     * while another thread adds, with each iteration seeing a snapshot.
     */
    private final List<Bubble> bubbles = new CopyOnWriteArrayList<>();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp in pixels, fixed at construction; for example, density 2.0 gives 40 px.
        diameter = 20 * getResources().getDisplayMetrics().density;
    }

    public static boolean isPaused(BubbleLayout layout) {
        return layout.paused;
    }

    public static Random getRandom(BubbleLayout layout) {
        return layout.random;
    }

    public static float getDiameter(BubbleLayout layout) {
        return layout.diameter;
    }

    public static float getSpawnOffset(BubbleLayout layout) {
        return layout.spawnOffset;
    }

    public static List<Bubble> getBubbles(BubbleLayout layout) {
        return layout.bubbles;
    }
}
