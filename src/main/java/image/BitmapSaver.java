/*
 * Renders a view into an ARGB_8888 bitmap the size of the view and saves bitmaps as JPEG, either
 * as a timestamped file in a subfolder of the app's cache path or as a new MediaStore image entry.
 * saveViewAsJpeg calls createViewBitmap itself. saveBitmapToGallery takes a bitmap from the
 * caller. The view must already be laid out, because its current width and height set the bitmap
 * size.
 */
package image;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import nlwl.com.ui.utils.FileUtil;

/**
 * 图片保存工具类，单例模式
 * 
 * 提供将View转换为Bitmap并保存到相册的功能
 */
public final class BitmapSaver {

    /**
     * The class has no other fields, so calls made through this shared instance keep no state
     * between them.
     */
    public static final BitmapSaver INSTANCE = new BitmapSaver();

    /**
     * 将View转换为Bitmap
     * 
     * @param view 需要转换的View
     * @return 转换后的Bitmap对象
     */
    public final Bitmap createViewBitmap(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A width or height of zero, as before layout, makes createBitmap throw, so call this only
        // after the view has been measured.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        return bitmap;
    }

    /**
     * 将View保存为JPEG格式文件
     * 
     * @param view 需要保存的View
     * @return 保存的文件路径
     */
    public final String saveViewAsJpeg(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        
        Bitmap viewBitmap = createViewBitmap(view);
        // Files go into a folder named lanaer under the cache path, and mkdir creates only that
        // last level.
        String middlePath = FileUtil.getCacheFilePath(view.getContext()) + File.separator
                + "lanaer";
        File file2 = new File(middlePath);
        //判断是否存在 不存在 在创建
        if (!file2.exists()) {
            file2.mkdir();
        }
        File file = null;
        try {
            //在middlePath指定的目录 创建jpeg
            file = new File(middlePath, "share" + System.currentTimeMillis() + ".jpeg");
            FileOutputStream fos = new FileOutputStream(file);
            //创建成功，开始“压缩”
            viewBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            // The bitmap is recycled here because it was made inside this method and only its path
            // leaves it.
            if (viewBitmap != null && !viewBitmap.isRecycled()) {
                viewBitmap.recycle();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        view.destroyDrawingCache();
        // The path is returned as soon as the File object exists, whether or not the write
        // succeeded.
        Intrinsics.checkNotNull(file);
        return file.getPath();
    }

    /**
     * 将Bitmap保存到相册
     * 
     * @param context 应用上下文
     * @param bitmapImage 需要保存的Bitmap对象
     * @return 保存的图片路径
     */
    public final String saveBitmapToGallery(Context context, Bitmap bitmapImage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmapImage, "bitmapImage");

        //第一步：配置ContentValues
        ContentValues values = new ContentValues();
        //设置时间
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        //设置格式
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        //设置方向
        values.put(MediaStore.Images.Media.ORIENTATION, 0);

        ContentResolver resolver = context.getContentResolver();
        //第二步：往媒体库插入图片
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intrinsics.stringPlus("saveImageToGallery:path=", uri == null ? null : uri.getEncodedPath());

        // The result stays empty if insert gives no Uri, compress reports failure or any step
        // throws.
        String imageUrl = "";
        if (uri != null) {
            try {
                //第三步：打开媒体库对应uri已插入好的文件，获取对应的输出流
                OutputStream fos = resolver.openOutputStream(uri);
                //第四步：将bitmap压缩写入输出流
                boolean isSucc = bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.flush();
                }
                if (fos != null) {
                    fos.close();
                }
                //第五步：发送广播通知媒体库有新的文件
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                if (isSucc) {
                    // For example, an encoded path of /external/images/media/42 is returned as
                    // /external/images/media/42.jpeg.
                    imageUrl = Intrinsics.stringPlus(uri.getEncodedPath(), ".jpeg");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imageUrl;
    }
}
