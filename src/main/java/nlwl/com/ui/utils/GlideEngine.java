/*
 * Implements the picture selector's ImageEngine with Glide, loading full images, folder covers,
 * grid thumbnails, long images and GIFs into views the selector supplies. createGlideEngine hands
 * out one shared instance. The two loadImage variants that take a SubsamplingScaleImageView decode
 * to a Bitmap and use MediaUtils.isLongImg on its width and height to decide which view to show.
 * The long image goes to the scalable view and anything else to the plain ImageView, with the
 * other view hidden. The callback variant also reports when loading starts and ends, so the caller
 * can show and hide a loading state.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.luck.picture.lib.engine.ImageEngine;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;




public class GlideEngine implements ImageEngine {

    /**
     * Filled lazily by createGlideEngine and returned by every later call.
     */
    public static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        // The outer test skips locking once the instance exists. The inner test, run under the
        // class lock, stops two threads that both passed the outer test from each creating an
        // instance.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A plain load with Glide defaults: no placeholder and no crop option.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载相册目录
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // Decoding as a Bitmap lets setResource wrap the result in a RoundedBitmapDrawable, which
        // is built from a Bitmap rather than a generic Drawable.
        RequestBuilder<Bitmap> glideRequest = Glide.with(context).asBitmap();
        glideRequest.load(url);
        // R.drawable.picture_image_placeholder 为占位图
        glideRequest.apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder).centerCrop())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(final Bitmap resource) {
                        // Overriding setResource means the view gets a rounded copy with an
                        // 8-pixel corner radius instead of the raw bitmap.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The image is center-cropped into the grid cell, and the placeholder shows until it
        // arrives.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder).centerCrop())
                .into(imageView);
    }

    /**
     * 加载长图
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        RequestBuilder<Bitmap> glideRequest = Glide.with(context).asBitmap();
        glideRequest.load(url);
        glideRequest.into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // A null bitmap leaves both views' visibility and content unchanged.
                        if (null != resource) {
                            // Only one of the two views stays visible: a long image goes to the
                            // zoomable, pannable long view, and anything else goes to the
                            // ImageView.
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView
                                    .setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                            if (isLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // The bitmap Glide already decoded is handed over directly, so the
                                // long view does not fetch the URL again.
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    /**
     * 加载图片，并通过回调显示或隐藏加载状态
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        RequestBuilder<Bitmap> glideRequest = Glide.with(context).asBitmap();
        glideRequest.load(url);
        glideRequest.into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (null != callback) callback.onHideLoading();
                    }

                    // onLoadStarted shows the loading state, while onLoadFailed and setResource
                    // hide it. A load that fails or delivers a result therefore clears the
                    // indicator, and a null callback is skipped.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
                        super.onLoadStarted(placeholderDrawable);
                        if (null != callback) callback.onShowLoading();
                    }

                    @Override
                    public void setResource(Bitmap resource) {
                        // Loading is hidden before the null check, so even a null resource clears
                        // the indicator.
                        if (null != callback) callback.onHideLoading();
                        if (null != resource) {
                            boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Unlike the previous loadImage, this one sets both views' visibility
                            // inside each branch, with the same outcome.
                            if (isLongImg) {
                                longImageView.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                longImageView.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }


    /**
     * 加载gif图片
     */
    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif decodes the URL as a GifDrawable, so the ImageView receives an animated drawable
        // rather than a still bitmap.
        RequestBuilder<GifDrawable> glideRequest = Glide.with(context).asGif();
        glideRequest.load(url);
        glideRequest.into(imageView);
    }
}
