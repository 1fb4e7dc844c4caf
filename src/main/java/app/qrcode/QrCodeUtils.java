/*
 * Builds QR code bitmaps with ZXing and can draw an optional logo over the center. createQrCode
 * encodes the text as UTF-8 with level-H error correction and zero margin. It shrinks the logo
 * through scaleBitmap and fills a row-major ARGB array. Inside the logo rectangle it uses logo
 * pixels, and everywhere else it uses matrix black or white. Empty text or a WriterException
 * returns null. QrCallback is declared here but never invoked by this class.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * Function: 生成二维码工具类
 */

public class QrCodeUtils {
    /**
     * 生成二维码
     *
     * @param text       二维码内容
     * @param width      宽度
     * @param height     高度
     * @param logoBitmap 中间的logo，可为null
     * @return 二维码图片，内容为空或编码失败时返回null
     */
    public static Bitmap createQrCode(String text, int width, int height, Bitmap logoBitmap) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int QR_WIDTH = width;
        int QR_HEIGHT = height;
        try {
            Bitmap tempLogoBit = scaleBitmap(logoBitmap, QR_WIDTH, QR_HEIGHT);
            // With no logo, the width and height stay 0, so the logo-range test in the loop never
            // matches and every pixel comes from the matrix.
            int logoX = QR_WIDTH / 2;
            int logoY = QR_HEIGHT / 2;
            int logoWidth = 0;
            int logoHeight = 0;
            if (tempLogoBit != null) {
                logoWidth = tempLogoBit.getWidth();
                logoHeight = tempLogoBit.getHeight();
                // The scaled logo is centered. For example, a 400x400 code with an 80x80 logo
                // gives logoX = logoY = 160, so the logo covers pixels 160 to 239 on each axis.
                logoX = (QR_WIDTH - logoWidth) / 2;
                logoY = (QR_HEIGHT - logoHeight) / 2;
            }
            //转成二进制
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // Level H tolerates the most unreadable modules, which leaves room for the logo
            // covering the middle of the code.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 设置纠错等级
            // Margin 0 removes ZXing's default quiet zone, so the matrix spans the requested size
            // edge to edge.
            hst.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(text, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
            //二进制转像素
            int[] pixelColors = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    //绘制logo
                    if (x >= logoX && x < logoX + logoWidth && y >= logoY && y < logoY + logoHeight) {
                        int pixel = tempLogoBit.getPixel(x - logoX, y - logoY);
                        // Only pixel value 0 (fully transparent black) counts as see-through.
                        // There the QR module underneath is drawn instead, while every other logo
                        // pixel is copied as is, alpha included.
                        if (pixel == 0) {
                            if (matrix.get(x, y)) {
                                pixel = Color.BLACK;
                            } else {
                                pixel = Color.WHITE;
                            }
                        }
                        // Index y * QR_WIDTH + x lays the array out row by row, which matches the
                        // QR_WIDTH stride given to setPixels below.
                        pixelColors[y * QR_WIDTH + x] = pixel;
                    } else {//绘制二维码
                        if (matrix.get(x, y)) {
                            pixelColors[y * QR_WIDTH + x] = Color.BLACK;
                        } else {
                            pixelColors[y * QR_WIDTH + x] = Color.WHITE;
                        }
                    }
                }
            }
            //生成二维码
            Bitmap tempQRCodeBit = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            tempQRCodeBit.setPixels(pixelColors, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return tempQRCodeBit;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap scaleBitmap(Bitmap logoBitmap, int qrWidth, int qrHeight) {
        if (logoBitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Each axis is scaled to one fifth of the code size, and the smaller factor is used for
        // both axes to keep the aspect ratio. For a 500x500 code and a 200x100 logo, sx = 0.5 and
        // sy = 1.0, so the logo becomes 100x50.
        float sx = qrWidth * 1.0f / 5 / logoBitmap.getWidth();
        float sy = qrHeight * 1.0F / 5 / logoBitmap.getHeight();
        float scale = Math.min(sx, sy);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
    }

    public interface QrCallback {
        void onFailure();

        void onSuccess(Bitmap bitmap, String url);
    }

}
