package nlwl.com.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Draws the bitmap produced by the parent transform inside a rounded rectangle. The corner radius
 * is in bitmap pixels.
 */
public class CenterCropRoundCornerTransform extends CenterCrop {

    public int radius = 0;
    public CenterCropRoundCornerTransform(int i) {
        radius = i;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // Rounding runs after the parent transform, so the corners land on the final output size
        // rather than on the source size.
        Bitmap bitmapTransform = super.transform(pool, bitmap, outWidth, outHeight);
        return roundCrop(pool, bitmapTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // If no bitmap comes back, a new one of the same size is created. ARGB_8888 keeps an alpha
        // channel so the area outside the rounded corners can be transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap, so the shader's CLAMP edge mode never comes into
        // play.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
