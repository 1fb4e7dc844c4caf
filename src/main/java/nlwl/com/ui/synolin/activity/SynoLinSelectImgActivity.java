/*
 * Lets the user collect up to nine vehicle photos in a three-column grid, plus a front and a
 * reverse ID-card image, and hands them back through EventBus. Earlier choices arrive in a sticky
 * ImageSelectEvent that fills picPaths and the two card paths, which initAdapter and initContent
 * turn into grid items and card images. Album picks come back through onActivityResult with
 * request code 2, and camera shots come back through the activity-result launcher, where
 * takePicType picks the card slot to fill. Both paths upload through PhotoUploader behind the
 * shared loading dialog and store the names it returns. Confirming posts a new ImageSelectEvent
 * with the grid URLs and card paths, then closes the screen, but only if at least one photo is
 * present.
 */
package nlwl.com.ui.synolin.activity;

import nlwl.com.ui.R;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melvirex.www.customcamera3.CustomCameraActivity;

import app.tracking.ImageSelectHelper;
import app.core.ListUtils;

import event.ImageSelectEvent;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.synolin.adapter.SynoLinAddPicAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.permission.SynoLinSelectImgPermissionListener;

import preview.ImageItem;

import io.reactivex.functions.Consumer;

import app.normemex.PhotoUploader;

public class SynoLinSelectImgActivity extends BaseRecruitActivity {
    /**
     * Holds the photo items, followed by the add tile while it is present; getPicUrls is what
     * confirm sends back and what the preview pages through.
     */
    public SynoLinAddPicAdapter picAdapter;
    @BindView(R.id.ib_cancel) public TextView ibCancel;
    @BindView(R.id.ib_confirm) public TextView ibConfirm;
    @BindView(R.id.rv_pics) public RecyclerView rvPics;
    @BindView(R.id.iv_id_card_front) public ImageView ivIdCardFront;
    @BindView(R.id.fl_id_card_front_delete) public FrameLayout flIdCardFrontDelete;
    @BindView(R.id.iv_id_card_reverse) public ImageView ivIdCardReverse;
    @BindView(R.id.fl_id_card_reverse_delete) public FrameLayout flIdCardReverseDelete;
    /**
     * One shared add tile of type 2 with an empty URL; keeping a single instance lets
     * updateAddButton find, remove and re-append the same object.
     */
    public SynoLinAddPicAdapter.PicItem addPicItem = new SynoLinAddPicAdapter.PicItem("", 2);
    //拍摄时图片类型，如果是证件照，分为正面照和反面照
    public int takePicType = 2;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. The lambda reads takePicType only when the result arrives, so
     * requestCameraCapture must set it before launching.
     */
    public ActivityResultLauncher<Intent> takePhotoActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleCameraResult(result, takePicType));

    /**
     * Created on the first upload and reused by every later album or camera upload; each upload
     * shows it and dismisses it on success or error.
     */
    public DialogLoading loadingDialog;

    //已选中的照片
    public List<String> picPaths;

    //身份证图片
    public String frontImagePath;
    /**
     * Null or empty means no image; setFrontImage and setReverseImage keep these paths and the
     * delete buttons' visibility in step, and submitAndFinish sends them as they stand.
     */
    public String reverseImagePath;

    /**
     * requestCameraCapture adds each permission subscription here, so initData must have run
     * before any ID-card tap.
     */
    public CompositeDisposable permissionRequester;

    /**
     * Sticky, so an event posted before this screen registered is still delivered; it only stores
     * the values, and the grid and card views reflect them only if it arrives before initAdapter
     * and initContent read these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void init(ImageSelectEvent event) {
        frontImagePath = event.getIdCardFront();
        reverseImagePath = event.getIdCardReverse();
        picPaths=event.getCarPicList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_syno_lin_select_img;
    }

    @Override
    public void initData() {
        permissionRequester=new CompositeDisposable();
    }

    @Override
    public void initAdapter() {
        // Builds one type-1 item per incoming path and puts the add tile last; the later insert at
        // getItemCount() - 1 relies on the tile staying at the end.
        List<SynoLinAddPicAdapter.PicItem> pics = new ArrayList<>();
        if (picPaths != null) {
            for (String picPath : picPaths) {
                pics.add(new SynoLinAddPicAdapter.PicItem(picPath, 1));
            }
        }
        pics.add(addPicItem);
        picAdapter=new SynoLinAddPicAdapter(pics);
        picAdapter.setOnItemClickListener((adapter1, view, position) -> {
            SynoLinAddPicAdapter.PicItem item = (SynoLinAddPicAdapter.PicItem) adapter1.getItem(position);
            if (item != null) {
                // Type 2 is the add tile; because the tile is itself an item, getItemCount() - 1
                // is the number of photos already in the grid, which is passed to the picker as
                // its selected count.
                if (item.getItemType() == 2) {
                    openAlbumPicker(adapter1.getItemCount()-1);
                } else {
                    //点击预览图片
                    previewImage(item.getUrl(), picAdapter.getPicUrls());
                }
            }
        });
        // Only taps on view_2b2 inside an item remove it. Afterwards updateAddButton re-adds the
        // tile if it had been dropped, so nine photos with no tile become eight photos plus the
        // tile.
        picAdapter.addChildClickViewIds(R.id.view_2b2);
        picAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            adapter1.removeAt(position);
            updateAddButton();
        });
        rvPics.setLayoutManager(new GridLayoutManager(getThis(), 3));
        rvPics.setAdapter(picAdapter);
        // 8 dp is converted to pixels for the current density; passing false keeps the outer grid
        // edges flush.
        int spacing = DensityUtil.dip2px(getThis(), 8);
        rvPics.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
    }

    @Override
    public void initContent() {
        // Paths are applied only when present, so a missing card image is not loaded here at all.
        if(!TextUtils.isEmpty(reverseImagePath)){
            setReverseImage(reverseImagePath);
        }
        if(!TextUtils.isEmpty(frontImagePath)){
            setFrontImage(frontImagePath);
        }
        ibCancel.setOnClickListener(v -> {
            finish();
        });

        ibConfirm.setOnClickListener(v -> {
           submitAndFinish();
        });

        ivIdCardFront.setOnClickListener(view -> requestCameraCapture(true));
        // Deleting passes null, which clears the stored path, hides the delete button and reloads
        // the slot.
        flIdCardFrontDelete.setOnClickListener(view -> setFrontImage(null));

        ivIdCardReverse.setOnClickListener(view -> requestCameraCapture(false));
        flIdCardReverseDelete.setOnClickListener(view -> setReverseImage(null));
    }

    public final void submitAndFinish() {
        // At least one grid photo is required; the card images are optional and go out even when
        // null.
        if(ListUtils.isEmpty(picAdapter.getPicUrls())){
            ToastUtilsHelper.showLongCenter("请至少上传一张车辆正面照");
        } else {
            ImageSelectEvent event=new ImageSelectEvent();
            event.setCarPicList(picAdapter.getPicUrls());
            event.setIdCardReverse(reverseImagePath);
            event.setIdCardFront(frontImagePath);
            // Posted as a normal event, not sticky, so only subscribers registered at this moment
            // receive it.
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * 调用相机前确认SD卡是否正常挂载
     */
    public final boolean isSdCardMounted() {
        // A read-only mount counts as unavailable, because only MEDIA_MOUNTED passes.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches setRequestCode(2) in openAlbumPicker; cancelled picks and other
        // codes are ignored.
        if (RESULT_OK == resultCode && 2 == requestCode) {
            // 选择图片的回调
            List<String> photos = ImageSelectHelper.obtainImagePaths(data);
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(getThis());
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            // Files, the watermark flag and the listener are all set before upload(), so the
            // callbacks reach this screen.
            PhotoUploader compress = PhotoUploader.getInstance(getThis());
            compress.setFiles(photos);
            compress.setAddWaterMark(true);
            compress.setListener(new PhotoUploader.UploadListener() {
                @Override
                public void onSuccess(List<String> response) {
                    loadingDialog.dismiss();
                    List<SynoLinAddPicAdapter.PicItem> list=new ArrayList<>(ListUtils.size(response));
                    for (String photo : response) {
                        list.add(new SynoLinAddPicAdapter.PicItem(photo, 1));
                    }
                    // Inserts the uploaded names just before the add tile, then updateAddButton
                    // drops the tile once the item count passes nine. Example: 6 photos plus the
                    // tile make 7 items, so 3 new photos go in at index 6, the tile becomes the
                    // tenth item and is removed.
                    picAdapter.addData(picAdapter.getItemCount() - 1, list);
                    updateAddButton();
                }

                @Override
                public void error() {
                    ToastUtilsHelper.showLongCenter("图片上传失败");
                    loadingDialog.dismiss();
                }
            });
            compress.upload();
        }
    }

    /**
     * More than nine items means nine pictures plus the add tile. In that case the tile is
     * dropped, which caps the grid at nine photos; otherwise the tile is appended if missing.
     */
    public final void updateAddButton() {
        if (picAdapter.getItemCount() > 9) {
            picAdapter.remove(addPicItem);
        } else if (!picAdapter.getData().contains(addPicItem)) {
            picAdapter.addData(addPicItem);
        }
    }

    /**
     * 反面
     */
    public final void setReverseImage(String path){
        reverseImagePath=path;
        // The delete button shows only when a path is set. The stored value is a name like the
        // ones PhotoUploader returns, so IP.IP_IMAGE is prefixed to build the load address, and
        // the same drawable serves as placeholder and error image.
        flIdCardReverseDelete.setVisibility(TextUtils.isEmpty(reverseImagePath)?View.GONE:View.VISIBLE);
        Glide.with(activity)
                .load(IP.IP_IMAGE + reverseImagePath)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.syno_lin_select_img_006f)
                        .error(R.mipmap.syno_lin_select_img_006f))
                .into(ivIdCardReverse);
    }

    /**
     * 正面
     */
    public final void setFrontImage(String path){
        frontImagePath=path;
        // Same flow as setReverseImage, with the front slot's own placeholder drawable.
        flIdCardFrontDelete.setVisibility(TextUtils.isEmpty(path)?View.GONE:View.VISIBLE);
        Glide.with(activity)
                .load(IP.IP_IMAGE + path)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.syno_lin_select_img_006e)
                        .error(R.mipmap.syno_lin_select_img_006e))
                .into(ivIdCardFront);
    }

    public final void handleCameraResult(ActivityResult result, int imgType) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        // 拍照的回调
        if (resultCode == 1 && data != null) {
            String imageStr = data.getStringExtra("img_str");
            if (!TextUtils.isEmpty(imageStr)) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(activity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                File files = new File(imageStr);
                PhotoUploader compress = PhotoUploader.getInstance(getThis());
                compress.setFile(files);
                compress.setAddWaterMark(true);
                compress.setListener(new PhotoUploader.UploadListener() {
                    @Override
                    public void onSuccess(List<String> fileNames) {
                        loadingDialog.dismiss();
                        // Only the first returned name is used, since a single file was uploaded;
                        // imgType 2 is the value requestCameraCapture sets for the front side, and
                        // any other value fills the reverse.
                        if(imgType==2){
                            setFrontImage(fileNames.get(0));
                        } else {
                            setReverseImage(fileNames.get(0));
                        }
                    }

                    @Override
                    public void error() {
                        loadingDialog.dismiss();
                        ToastUtilsHelper.showLongCenter("图片上传失败");
                    }
                });
                compress.upload();
            }
        }
    }

    /**
     * 打开相册
     */
    public final void openAlbumPicker(int maxNum) {
        // Request code 2 routes the result to onActivityResult, and the picker's cap of nine
        // counts the maxNum photos already in the grid.
        ImageSelectHelper.ImageSelectOptions builder = new ImageSelectHelper.ImageSelectOptions(getThis());
        builder.setSelectedCount(maxNum);
        builder.setMaxCount(9);
        builder.setCamera(true);
        builder.setSpanCount(2);
        builder.setRequestCode(2);
        builder.build().select();
    }

    /**
     * 调用相机拍摄
     */
    public final void requestCameraCapture(boolean isFront) {
        // RxPermissions emits true only when all three permissions are granted; each subscription
        // is kept in permissionRequester.
        io.reactivex.disposables.Disposable disposable = new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        if (isSdCardMounted()) {
                            // Set just before launching so the launcher callback routes the
                            // upload: 2 for the front side, 4 for the reverse.
                            takePicType=isFront? 2 : 4;
                            takePhotoActivityResultLauncher.launch(new Intent(activity, CustomCameraActivity.class));
                        } else {
                            ToastUtilsHelper.showLongCenter("SD卡不可用");
                        }
                    } else {
                        DialogHintUtils.showAlert(activity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "确定", "取消", new SynoLinSelectImgPermissionListener(this));
                    }
                });
        permissionRequester.add(disposable);
    }

    /**
     * 图片预览
     */
    public final void previewImage(String picUrl, List<String> preViewPics) {
        // The loop keeps scanning, so position ends at the last index whose URL equals picUrl, and
        // it stays 0 if none matches; for [a, b, a] with picUrl a, the pager opens at index 2.
        // Each URL is prefixed with IP.IP_IMAGE.
        int size = ListUtils.size(preViewPics);
        ArrayList<ImageItem> images = new ArrayList<>(size);
        //记录点击的图片在集合中的位置
        int position = 0;
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(preViewPics.get(i), picUrl)) {
                position=i;
            }
            images.add(new ImageItem(IP.IP_IMAGE+preViewPics.get(i)));
        }
        PagerPreviewActivity.start(getThis(), position, images);
    }

    /**
     * Splits spacing across the columns so every cell keeps the same width. Example with spanCount
     * 3, spacing 24 and includeEdge false: column 0 gets left 0 and right 16, column 1 left 8 and
     * right 8, column 2 left 16 and right 0, so each cell gives up 16 px and neighbouring offsets
     * sum to 24.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // With edges included, the same example gives column 0 left 24 and right 8, column
                // 1 16 and 16, and column 2 8 and 24, so every cell gives up 32 px and both outer
                // edges get the full spacing.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top spacing and every item gets bottom spacing, so
                // consecutive rows are exactly one spacing apart.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Integer division can leave column totals one pixel apart when spacing is not a
                // multiple of spanCount; with 8 px and three columns, the totals are 6, 5 and 5.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        }
    }

}
