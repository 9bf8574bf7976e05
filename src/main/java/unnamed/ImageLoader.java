/*
 * Wraps Glide requests that load a url, a file path or a bitmap into an ImageView. Each request is
 * tied to the lifecycle of the given context. The methods differ only in the transformation they
 * apply: none, centre crop, circle crop, or centre crop with rounded corners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Image loads through Glide. A url may also be a local file path.
 */
public class ImageLoader {
    /** Corner radius in pixels of loadRoundedImage, the one the replay page passes. */
    private static final int DEFAULT_RADIUS = 13;

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadRoundedImage(Context context, String url, ImageView view) {
        loadRoundedImageWithRadius(context, url, view, DEFAULT_RADIUS);
    }

    /**
     * Centre-cropped, then rounded. RoundedBitmapTransformation counts as a plain CenterCrop in
     * Glide's cache keys, so the signature keeps the rounded copies apart.
     */
    public static void loadRoundedImageWithRadius(Context context, String url, ImageView view, int radius) {
        // Example: radius 13 gives the signature "rounded:13", so the same url loaded with radius
        // 20 is cached apart from it.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedBitmapTransformation(radius))
                .signature(new ObjectKey("rounded:" + radius));
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadCroppedImage(Context context, String url, ImageView view) {
        // The image fills the view and the overflow is trimmed; loadImage leaves the scaling to
        // the view's scale type.
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /** Avatars: cropped to a circle. */
    public static void loadHeadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadBitmap(Context context, Bitmap bitmap, ImageView view) {
        Glide.with(context).load(bitmap).into(view);
    }
}
