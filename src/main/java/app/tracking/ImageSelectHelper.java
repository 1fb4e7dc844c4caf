/*
 * Opens the PictureSelector image gallery with settings gathered in ImageSelectOptions, whose
 * build creates the helper. select picks the fragment form when a fragment is set, otherwise the
 * activity form. Either form returns its result through the onActivityResult of that host for
 * requestCode. The host then passes the Intent to obtainImagePaths to get one file path per chosen
 * image.
 */
package app.tracking;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.utils.GlideEngine;

/**
 * 图片选择器
 */
public final class ImageSelectHelper {

    /**
     * Result code the host matches in onActivityResult; defaults to 1024 in the options.
     */
    private int requestCode;

    /**
     * 当前已经选择的数量
     */
    private int selectedCount;
    /**
     * 控制最大选择数量
     */
    private int maxCount;

    private boolean compress;

    private boolean crop;

    private boolean showCamera;

    private int spanCount;

    private int selectionMode;

    private FragmentActivity activity;

    private Fragment fragment;

    /**
     * A fragment wins over an activity, and only one of the two is kept, so select knows which
     * host to open the gallery from.
     */
    private ImageSelectHelper(ImageSelectOptions options) {
        Fragment frag = options.fragment;
        if (frag != null) {
            this.fragment = frag;
            this.activity = null;
        } else {
            this.fragment = null;
            this.activity = options.activity;
        }
        this.maxCount = options.maxCount;

        this.selectedCount = options.selectedCount;

        this.compress = options.compress;

        this.crop = options.crop;

        this.showCamera = options.camera;

        this.selectionMode = options.spanCount;

        this.spanCount = options.selectionMode;

        this.requestCode = options.requestCode;
    }

    /**
     * 弹出选择器
     */
    public void select() {
        if(fragment!=null) {
            openGalleryFromFragment();
        }else {
            openGalleryFromActivity();
        }
    }

    private void openGalleryFromActivity() {
        // Images only, no GIFs, square crop ratio when crop is on; keep this chain in step with
        // openGalleryFromFragment, which differs only in the host passed to create.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount - selectedCount)
                .imageSpanCount(spanCount)
                .selectionMode(selectionMode)
                .minSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .previewImage(true)
                .isGif(false)
                .isCamera(showCamera)
                .theme(R.style.picture_default_style)
                .enableCrop(crop)
                .compress(compress)
                .withAspectRatio(1,1)
                .forResult(requestCode);
    }

    private void openGalleryFromFragment() {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount - selectedCount)
                .imageSpanCount(spanCount)
                .selectionMode(selectionMode)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .previewImage(true)
                .minSelectNum(1)
                .isGif(false)
                .isCamera(showCamera)
                .theme(R.style.picture_default_style)
                .enableCrop(crop)
                .compress(compress)
                .withAspectRatio(1,1)
                .forResult(requestCode);
    }

    /**
     * 获取选择后的路径集合
     * @param intent 选择的数据集合
     */
    public static List<String> obtainImagePaths(Intent intent) {
        // Each item yields exactly one path, in the order the selector returned them.
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
        AppLogger.log("ImageSelectHelper obtainMultipleResult data :"+list.toString());
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : list) {
            // A cropped file takes priority over a compressed one, and the original path is used
            // only when neither exists.
            if(media.isCut()){
                paths.add(media.getCutPath());
            }else if(media.isCompressed()){
                paths.add(media.getCompressPath());
            }else {
                paths.add(media.getPath());
            }
        }
        AppLogger.log("ImageSelectHelper obtainMultipleResult localImage data :"+paths.toString());
        return paths;
    }

    /**
     * Defaults: up to 99 images, request code 1024, compression on, crop off, camera entry shown.
     */
    public static class ImageSelectOptions {
        private FragmentActivity activity;

        private Fragment fragment;

        private int maxCount = 99;

        private int requestCode = 1024;

        private int selectedCount;

        private int spanCount = 1;

        private int selectionMode = 3;

        private boolean compress = true;

        private boolean crop = false;

        private boolean camera = true;


        public ImageSelectOptions(FragmentActivity activity) {
            this.activity = activity;
        }

        public ImageSelectOptions setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageSelectOptions setSelectedCount(int selectedCount) {
            this.selectedCount = selectedCount;
            return this;
        }


        public ImageSelectOptions setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public ImageSelectOptions setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public ImageSelectOptions setCamera(boolean camera) {
            this.camera = camera;
            return this;
        }

        public ImageSelectHelper build(){
            return new ImageSelectHelper(this);
        }
    }
}
