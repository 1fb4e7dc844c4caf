package nlwl.com.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Center-crops, then rounds each corner with its own radius (top-left, top-right, bottom-right,
 * bottom-left, in bitmap pixels), as the chat bubbles' map pictures need.
 */
public class CenterCropRoundCornerTransform2 extends CenterCrop {

    public float[] radii = new float[8];

    public void setRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap source = super.transform(pool, bitmap, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();
        path.addRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }
}
