/*
 * Lets the merchant pick shop photos, shows the first pick in the large ivShop slot and the rest
 * in a grid, then forwards companyData and the picks to a next screen chosen by user type.
 * selectedImages and companyData come from GuideBaseActivity. selectedImages is the one list that
 * onClick, onActivityResult, ImageAdapter2 and goToNextStep share, and each change to it is
 * followed by notifyDataSetChanged so the grid recounts. The gallery picker is opened from ivShop
 * or from the grid's add tile. Its result in onActivityResult replaces the whole list.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.app.Activity;
import java.util.ArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import com.bumptech.glide.request.RequestOptions;

import app.guide.GuidePointHelper;

import io.rong.imkit.R;

import com.jeremyliao.liveeventbus.LiveEventBus;

import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.custom.IVGridView;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

public class GuideShopImagesActivity extends GuideBaseActivity implements View.OnClickListener {


    @BindView(R.id.btn_next)
    public Button btnNext;

    @BindView(R.id.gv)
    public IVGridView gv;
    /**
     * Created in initData, so it stays null until initData has run.
     */
    public ImageAdapter2 adapter;
    @BindView(R.id.iv_shop)
    public ImageView ivShop;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.iv_del)
    public ImageView ivDel;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rv_point)
    public RecyclerView RvPoint;
    @BindView(R.id.iv_example)
    public ImageView ivExample;

    /**
     * 判断是否达到最大的值
     */
    public boolean isMaxReached = false;
    /**
     * Built once in initData and shared by the large slot and every grid cell: moren_img is both
     * the placeholder and the error image, and corners are rounded with radius 10 after a center
     * crop.
     */
    public RequestOptions glideOptions;

    /**
     * Runs from onCreate after binding. It resets selectedImages to a new empty list, so each time
     * the screen is created it starts with no photos and the grid counts zero.
     */
    @Override
    public void initData() {
        super.initData();
        String message = "initData: " + companyData.getUserType();
        int userType = companyData.getUserType();
        // Chooses the sample picture by user type. Types other than 2, 3, 4, 5 and 7 leave
        // ivExample unchanged.
        switch (userType) {
            case 2:
                Glide.with(mActivity).load(R.drawable.shop_peijian).into(ivExample);
                break;
            case 3:
                Glide.with(mActivity).load(R.drawable.shop_xiuli).into(ivExample);
                break;
            case 4:
                Glide.with(mActivity).load(R.drawable.shop_butai).into(ivExample);
                break;
            case 5:
                Glide.with(mActivity).load(R.drawable.shop_shenche).into(ivExample);
                break;
            case 7:
                Glide.with(mActivity).load(R.drawable.shop_diaoche).into(ivExample);
                break;
        }

        // Fills the rv_point list through GuidePointHelper, passing 2 here, where the name screen
        // passes 4.
        GuidePointHelper.setupGuideList(this, RvPoint, 2);
        selectedImages = new ArrayList<>();
        glideOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(10));
        adapter = new ImageAdapter2();
        gv.setAdapter(adapter);
    }

    /**
     * Acts only on a successful result for the picker request. Cancelled or other results leave
     * the current selection untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The returned list is assigned rather than merged, so it replaces the previous
                // selection outright. The picker was given the old picks through selectionMedia.
                selectedImages = (ArrayList) PictureSelector.obtainMultipleResult(data);
                // Index 0 goes to the large slot. ivDel is shown only while that slot holds an
                // image, and an empty result puts the add placeholder back.
                if (selectedImages.size() >= 1) {
                    ivDel.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(selectedImages.get(0).getCompressPath())
                            .apply(glideOptions)
                            .into(ivShop);
                } else {
                    ivDel.setVisibility(View.INVISIBLE);
                    ivShop.setImageResource(R.drawable.shop_img_add1);
                }
                // Makes the grid call getCount again, which also refreshes isMaxReached before any
                // getView.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_shop_images);
        // Binding must come before initData, because initData uses gv, ivExample and RvPoint.
        ButterKnife.bind(this);
        initData();
        // Any post on "isFinish" closes this screen whatever its Boolean value. Passing this as
        // the owner ties the subscription to the activity lifecycle.
        LiveEventBus
                .get("isFinish", Boolean.class)
                .observe(this, aBoolean -> finish());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_next:
                UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuidePhotoClick");
                goToNextStep();
                break;
            // Opens a multi-select gallery for up to 9 images, with the camera allowed and
            // compression on. getCompressPath is read from the result later. The result comes back
            // to onActivityResult under CHOOSE_REQUEST.
            case R.id.iv_shop:
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())// 只选择图片
                        .theme(R.style.PictureWhiteStyle)// 主题样式设置
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .previewImage(false)// 是否可预览图片 true or false
                        .previewVideo(false)// 是否可预览视频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(160, 160)// int glide 加载宽高
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectedImages)// 传入已选图片 List<LocalMedia> list
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            // Removes the image in the large slot, so the former second image moves up into it.
            // Example: with 3 images, removing index 0 leaves 2; the large slot shows the old
            // index 1, and the grid shows the old index 2 plus the add tile.
            case R.id.iv_del:
                selectedImages.remove(0);
                adapter.notifyDataSetChanged();
                if (selectedImages.size() >= 1) {
                    ivDel.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(selectedImages.get(0).getCompressPath())
                            .apply(glideOptions)
                            .into(ivShop);
                } else {
                    ivDel.setVisibility(View.INVISIBLE);
                    ivShop.setImageResource(R.drawable.shop_img_add1);
                }
                break;
        }
    }

    /**
     * Requires at least one image, otherwise it only shows a toast. User types 7, 5, 4, 3 and 2
     * each open their own screen with "data" and "images" extras, and any other type does nothing.
     * The ifs are separate, but one type value can match only one of them.
     */
    public final void goToNextStep() {
        if (selectedImages != null && selectedImages.size() > 0) {
            if (companyData.getUserType() == 7) {
                Intent intent = new Intent(mActivity, GuideCraneTonActivity.class);
                intent.putExtra("data", companyData);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);
            }

            if (companyData.getUserType() == 5) {
                Intent intent = new Intent(mActivity, GuideShencheCarTypeActivity.class);
                intent.putExtra("data", companyData);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);
            }

            if (companyData.getUserType() == 4) {
                Intent intent = new Intent(mActivity, GuideTyreBrandActivity.class);
                intent.putExtra("data", companyData);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);

            }

            if (companyData.getUserType() == 3) {
                Intent intent = new Intent(mActivity, GuideRepairTypeActivity.class);
                intent.putExtra("data", companyData);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);
            }

            if (companyData.getUserType() == 2) {
                Intent intent = new Intent(mActivity, GuidePairtsCarBrandActivity.class);
                intent.putExtra("data", companyData);
                intent.putParcelableArrayListExtra("images", selectedImages);
                startActivity(intent);
            }
        } else {
            ToastUtils.showToastLong(mActivity, "请选择上传图片");
        }
    }

    /**
     * Grid adapter for every image after the first, plus an add tile while there is room.
     */
    public class ImageAdapter2 extends BaseAdapter {


        /**
         * An empty or null list gives 0 cells. Sizes 1 to 3 give size cells, the last of them
         * being the add tile. Size 4 or more sets isMaxReached and gives size-1 cells, all photos.
         * Example: size 3 gives photos 1 and 2 plus the add tile, and size 4 gives photos 1 to 3
         * with no add tile.
         */
        @Override
        public int getCount() {
            if (selectedImages == null || selectedImages.size() == 0) {
                return 0;
            } else {
                if (selectedImages.size() - 1 < 3) {
                    isMaxReached = false;
                    return selectedImages.size();
                } else {
                    isMaxReached = true;
                    return selectedImages.size() - 1;
                }
            }

        }

        /**
         * Returns the position itself, not an image. Nothing here depends on the item object.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Relies on isMaxReached as set by the latest getCount call. The add tile is inflated
            // fresh each time and gets no tag, so the tag check below never reuses it as a photo
            // cell.
            if ((position == (selectedImages.size() - 1)) && !isMaxReached) {
                convertView = View.inflate(parent.getContext(), R.layout.item_guide_shop_images_2, null);
                ImageView ivAdd = convertView.findViewById(R.id.iv_add);
                ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This picker caps the selection at 4, unlike the 9 allowed from the large
                        // slot. Its result goes through the same onActivityResult path.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())// 只选择图片
                                .theme(R.style.PictureWhiteStyle)// 主题样式设置
                                .maxSelectNum(4)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(3)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选
                                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                .previewImage(false)// 是否可预览图片 true or false
                                .previewVideo(false)// 是否可预览视频 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .enableCrop(false)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .glideOverride(160, 160)// int glide 加载宽高
                                .isGif(false)// 是否显示gif图片 true or false
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                .showCropFrame(false)// 是否显示裁剪矩形边框
                                .showCropGrid(false)// 是否显示裁剪矩形网格
                                .openClickSound(false)// 是否开启点击声音 true or false
                                .selectionMedia(selectedImages)// 传入已选图片 List<LocalMedia> list
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }
                });
            } else {
                ViewHolder2 viewHolder2;
                // A null view or one without a ViewHolder2 tag, such as a recycled add tile, gets
                // a new photo layout.
                if (convertView == null || convertView.getTag() == null) {
                    viewHolder2 = new ViewHolder2();
                    convertView = View.inflate(parent.getContext(), R.layout.item_guide_shop_images, null);
                    viewHolder2.ivPhoto = convertView.findViewById(R.id.iv_shop);
                    viewHolder2.ivDelete = convertView.findViewById(R.id.iv_del);
                    convertView.setTag(viewHolder2);

                } else {
                    viewHolder2 = (ViewHolder2) convertView.getTag();
                }

                // 第一张图片显示在店铺大图上，列表从第二张开始
                Glide.with(mActivity)
                        .load(selectedImages.get(position + 1).getCompressPath())
                        .apply(glideOptions)
                        .into(viewHolder2.ivPhoto);


                // The listener captures position when the cell is bound and removes index
                // position+1 from the list. The following notifyDataSetChanged rebinds every cell
                // with fresh positions.
                viewHolder2.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedImages.remove(position + 1);
                        adapter.notifyDataSetChanged();
                    }
                });

            }

            return convertView;
        }

        /**
         * Keeps a photo cell's two views, so a recycled cell skips findViewById.
         */
        public class ViewHolder2 {
            public ImageView ivPhoto;
            public ImageView ivDelete;
        }
    }

}
