/*
 * A Glide transformation that first lets CenterCrop fit the picture to the target size, then
 * paints it through a shader into a path with four separately rounded corners. The radii array
 * drives both the drawing and the cache identity: equals, hashCode and updateDiskCacheKey all
 * include it, so Glide keeps differently rounded results apart. setRadius belongs before the
 * transformation is handed to Glide, because changing radii afterwards changes its key.
 */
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

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Center-crops, then rounds each corner with its own radius (top-left, top-right, bottom-right,
 * bottom-left, in bitmap pixels), as the chat bubbles' map pictures need.
 */
public class CenterCropRoundCornerTransform2 extends CenterCrop {

    private static final String ID = "nlwl.com.ui.utils.CenterCropRoundCornerTransform2";

    /**
     * Eight values, an x and a y radius for each corner clockwise from top-left, as
     * Path.addRoundRect expects; all zeros give square corners.
     */
    public float[] radii = new float[8];

    public void setRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Each corner gets equal x and y radii, so corners are circular arcs; e.g. setRadius(8, 8,
        // 0, 0) rounds only the top edge.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap source = super.transform(pool, bitmap, outWidth, outHeight);
        // The output bitmap comes from Glide's pool at the cropped size, so the CLAMP shader maps
        // source pixels one to one onto it.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();
        // Only pixels inside this path are drawn, which cuts the corners away.
        path.addRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform2
                && Arrays.equals(radii, ((CenterCropRoundCornerTransform2) o).radii);
    }

    @Override
    public int hashCode() {
        // Mixing in the ID's hash keeps this distinct from other transformation types that hash an
        // equal array.
        return ID.hashCode() * 31 + Arrays.hashCode(radii);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Four bytes per float, 32 bytes for the eight radii, so two different radius sets give
        // different disk cache keys.
        ByteBuffer buffer = ByteBuffer.allocate(radii.length * 4);
        for (float r : radii) {
            buffer.putFloat(r);
        }
        messageDigest.update(buffer.array());
    }
}
