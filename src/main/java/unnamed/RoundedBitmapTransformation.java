/*
 * Glide transformation that first center-crops the image to the requested size. It then redraws
 * the result with rounded corners of a fixed pixel radius into an ARGB_8888 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class RoundedBitmapTransformation extends CenterCrop {

    private int radius = 0;

    public RoundedBitmapTransformation(int radius) {
        super();
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping runs first so that the rounded rectangle is fitted to the final output size
        // rather than to the source size.
        toTransform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // A pooled bitmap of the same size is reused when there is one, otherwise a new one is
        // allocated. ARGB_8888 keeps an alpha channel for the area outside the rounded corners.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The shader paints the source pixels wherever the rounded rectangle covers. The rectangle
        // matches the source bounds exactly, so CLAMP never has to extend edge pixels.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // The same radius is used on both axes, and a radius of 0 gives plain square corners.
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), (float) radius, (float) radius, paint);
        return bitmap;
    }
}
