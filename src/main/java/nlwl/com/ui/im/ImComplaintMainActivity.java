/*
 * Collects up to nine screenshots and optional text for a complaint about another user, uploads
 * the images, then posts the complaint. A grid adapter shows the chosen images plus an add button
 * that opens the gallery picker, and the picker's result replaces the shared selection list. On
 * submit, save() turns that list into files and passes them to upload(). upload() first asks the
 * server for upload tokens and then sends each file to storage. Once every file has finished, its
 * callback posts the image names, the target user id and the text to the complaint endpoint.
 */
package nlwl.com.ui.im;

import com.luck.picture.lib.config.PictureConfig;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.IVGridView;
import nlwl.com.ui.custom.SquareImageButton;
import nlwl.com.ui.custom.SquareImageView;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

import ub.BatchUploadCallback;

/**
 * Clicks on the back and submit buttons reach onClick through the view binding, which registers
 * this activity as their listener.
 */
public class ImComplaintMainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.gv)
    public IVGridView gv;
    @BindView(R.id.ev_complaint)
    public EditText evComplaint;
    @BindView(R.id.btn_save)
    public Button btnSave;
    @BindView(R.id.tv_number2)
    public TextView tvNumber2;

    /**
     * selectList is shared by the grid adapter, the picker result handler and save(), so it is the
     * only source of which images will be submitted.
     */
    public GvAdapter gvAdapter;
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Rebuilt from selectList on each submit; it stays null until the first submit.
     */
    public List<File> files = null;
    /**
     * Written by getCount and read by getView, so getView relies on getCount having run for the
     * current list size.
     */
    public boolean imgMan = false;
    public String userId;
    public String complaintStr;
    /**
     * Kept in a field so the upload and request callbacks can dismiss it when they finish.
     */
    public DialogLoading dialogData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_complaint_main);
        ButterKnife.bind(this);
        // Asks for dark status bar icons on a light background; the flag only takes effect from
        // API 23 and is ignored below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int options = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(options);
        }
        evComplaint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 200, for example "hello" gives 5/200; the counter
                // only reports the length and sets no limit on input.
                if (s == null || TextUtils.isEmpty(s.toString()))
                    tvNumber2.setText("已输入0/200");
                else
                    tvNumber2.setText("已输入" + (s.toString().length()) + "/200");

            }
        });
        // The id of the user being reported, sent later as targetUserId.
        userId = getIntent().getStringExtra("userId");
        gvAdapter = new GvAdapter();
        gv.setAdapter(gvAdapter);
    }

    public class GvAdapter extends BaseAdapter {

        /**
         * Adds one extra cell for the add button until nine images are chosen: 3 images give 4
         * cells, while 9 images give 9 cells and set imgMan so that no add button appears.
         */
        @Override
        public int getCount() {
            if (selectList.size() < 9) {
                imgMan = false;
                return selectList.size() + 1;
            } else {
                imgMan = true;
                return selectList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The test reads as (list not empty and position is not the last slot) or list full; with
         * 3 images, positions 0 to 2 show images and position 3 shows the add button, and with an
         * empty list position 0 shows the add button.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The last cell is the "add photo" button unless the list is already full
            if (selectList.size() != 0 && position != selectList.size() || imgMan) {
                ViewHolder holder = null;
                // Only image cells carry a ViewHolder tag, so a recycled add-button view is never
                // reused as an image cell; a new image cell is inflated instead.
                if (convertView != null && convertView.getTag() != null) {
                    holder = (ViewHolder) convertView.getTag();
                } else {
                    holder = new ViewHolder();
                    convertView = View.inflate(parent.getContext(), R.layout.rv_im_complaint_img, null);
                    holder.ivImg = convertView.findViewById(R.id.iv_img);
                    holder.ibDel = convertView.findViewById(R.id.ib_del);
                    convertView.setTag(holder);
                }
                // Shows the compressed copy, the same path save() later uploads.
                Glide.with(mActivity).load(selectList.get(position).getCompressPath()).into(holder.ivImg);
                holder.ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                holder.ibDel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Removes the image at this cell's position, then redraws the grid and
                        // updates the count shown out of nine.
                        selectList.remove(position);
                        gvAdapter.notifyDataSetChanged();
                        tvNumber.setText(selectList.size() + "/9");
                    }
                });
                return convertView;
            } else {
                // The add-button cell is inflated fresh on every call and never recycled.
                convertView = View.inflate(parent.getContext(), R.layout.rv_im_complaint_img_button, null);
                SquareImageButton ibAddphoto = (SquareImageButton) convertView.findViewById(R.id.ib_addphoto);
                ibAddphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the image picker in multi-select mode with a limit of nine,
                        // compression on and the camera allowed. The current selectList is passed
                        // in as preselected, so the returned list is the complete new selection
                        // and not an addition to the old one.
                        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_WeChat_style).maxSelectNum(9)
                                .minSelectNum(1).imageSpanCount(3)
                                .selectionMode(2)
                                .loadImageEngine(GlideEngine.createGlideEngine()).previewImage(false)
                                .previewVideo(false).isCamera(true).enableCrop(false)
                                .compress(true).glideOverride(160, 160).isGif(false)
                                .freeStyleCropEnabled(false).circleDimmedLayer(false)
                                .showCropFrame(false).showCropGrid(false).openClickSound(false)
                                .selectionMedia(selectList).forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                return convertView;
            }

        }

        public class ViewHolder {
            public SquareImageView ivImg;
            public ImageButton ibDel;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the whole list with the picker's result, which already holds the
                    // earlier picks.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    gvAdapter.notifyDataSetChanged();
                    tvNumber.setText(selectList.size() + "/9");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * Needs network access and at least one image; the text is optional. The loading dialog cannot
     * be cancelled and stays up until an upload or request callback dismisses it or the activity
     * finishes.
     */
    private void save() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (selectList != null && selectList.size() > 0) {
            // Read now so the complaint posted after the uploads finish holds the text as it was
            // at submit time.
            complaintStr = evComplaint.getText().toString();
            dialogData = new DialogLoading(mActivity);
            dialogData.setCancelable(false);
            dialogData.show();
            files = new ArrayList<>();
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    // Uploads the compressed file of each selection, in list order.
                    files.add(new File(selectList.get(i).getCompressPath()));
                }
            }
            upload(files, new BatchUploadCallback() {
                @Override
                public void error() {
                    ToastUtils.showToastLong(mActivity, "提交失败");
                    dialogData.dismiss();
                }

                @Override
                public void success(String images) {
                    // The session key is read again once the uploads finish; with no key the
                    // complaint is not posted.
                    String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                    if (TextUtils.isEmpty(key)) return;
                    PostResFormBuilder postResFormBuilder = OkHttpResUtils
                            .post().url(IP.IM_COMPLAINT)
                            .addParams("images", images)
                            .addParams("targetUserId", userId)
                            .addParams("key", key);
                    // The content field is sent only when some text was entered.
                    if (!TextUtils.isEmpty(complaintStr))
                        postResFormBuilder.addParams("content", complaintStr);
                    postResFormBuilder.build()
                            .execute(new ResultResCallBack<MsgModel>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    dialogData.dismiss();
                                    ToastUtils.showToastLong(mActivity, "提交失败");
                                }

                                @Override
                                public void onResponse(MsgModel response, int id) {
                                    // Code 0 means the complaint was accepted, and the activity
                                    // closes.
                                    if (response.getCode() == 0) {
                                        ToastUtils.showToastLong(mActivity, "提交成功");
                                        mActivity.finish();
                                    } else {
                                        dialogData.dismiss();
                                        // A message equal to the no-access text leads to
                                        // DataError.exitApp; any other message, including a null
                                        // one, is shown as a toast.
                                        if (response == null || response.getMsg() == null || !response.getMsg().equals("无权限访问!"))
                                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                        else {
                                            DataError.exitApp(mActivity);
                                        }
                                    }
                                }
                            });
                }

            });
            return;
        } else {
            // Submitting without any screenshot only shows a prompt and sends nothing.
            ToastUtils.showToastLong(mActivity, "请上传截图证据");
        }
    }

    /**
     * Runs in two stages. One request sends every file name, with waterMark set to 1, and gets
     * back a token per name. Each file is then put to storage with its own token, and the
     * callback's success receives the same joined name string that was sent in the first request.
     */
    public void upload(List<File> filesList, final BatchUploadCallback uploadCallback) {
        final List<ImgUploadMap> uploadMaps = ImageUploadUtils.getUploadMap(filesList);
        // Single-element arrays let the anonymous callbacks update and read these values after
        // upload() has returned.
        final int[] num = {0};
        final String[] pathStr = {ImageUploadUtils.getUploadString(uploadMaps)};
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Falls back to the literal "no key" so the token request still carries a key parameter.
        if (TextUtils.isEmpty(key)) key = "no key";
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD).addParams("key", key)
                .addParams("fileNames", pathStr[0]).addParams("waterMark", "1").build()
                .execute(new ResultResCallBack<ImgUploadModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        uploadCallback.error();
                    }

                    @Override
                    public void onResponse(final ImgUploadModel response, int id) {
                        // A nonzero code ends the process with error() before any file is sent.
                        if (response.getCode() == 0) {
                            for (final ImgUploadMap uploadMap : uploadMaps) {
                                // Each file's token is looked up in the response data by its
                                // generated file name, so the names from getUploadMap must match
                                // the keys the server returns.
                                ImageUploadUtils.getUploadManager().put(uploadMap.getFile(), uploadMap.getFileNmae(), (String) response.getData().get(uploadMap.getFileNmae()), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo r, JSONObject res) {
                                        // Report success only once every file has finished uploading
                                        if (r.isOK()) {
                                            num[0]++;
                                            // Counts completed uploads: with 3 files, success
                                            // fires on the third OK completion, whatever order
                                            // they finish in. Any failed file calls error()
                                            // instead.
                                            if (num[0] == uploadMaps.size()) {
                                                uploadCallback.success(pathStr[0]);
                                            }
                                        } else {
                                            uploadCallback.error();
                                        }
                                    }
                                }, null);
                            }
                        } else {
                            uploadCallback.error();
                        }

                    }
                });
    }
}
