/*
 * Mutable snapshot of a switch thumb's alpha, color, offset and position. The copy method
 * overwrites all four fields of target with the values from source.
 */
package unnamed;

public class ThumbState {
    public int alpha;
    public int color;
    public float offset;
    public float position;

    public static void copy(ThumbState target, ThumbState source) {
        target.copyFrom(source);
    }

    private void copyFrom(ThumbState source) {
        position = source.position;
        color = source.color;
        alpha = source.alpha;
        offset = source.offset;
    }
}
