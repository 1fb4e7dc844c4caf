/*
 * Collects two uploaded photos plus a file number, a type picked from a list and a date, then
 * forwards them to FaceOnlineVerifyActivity. onCreate binds views, starts OCR token retrieval and
 * copies the name, id number and two image paths from the previous screen, which are passed on
 * unchanged. Tapping a photo view launches CameraActivity with request code 111 after storing the
 * output file name in imageFileName. onActivityResult uses that shared field to decide which photo
 * was taken, uploads it through uploadImage and keeps the returned key. The next button validates
 * every item and moves on.
 */
package nlwl.com.ui.activity.baiduai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nlwl.com.ui.R;
import upload.UploadCallback;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.FileUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ShaiXuanUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class AttestationJSZActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ib_back) ImageButton ibBack;
    @BindView(R.id.ib_jszz) ImageView ibJszz;
    @BindView(R.id.ib_jszf) ImageView ibJszf;
    @BindView(R.id.ed_files_number) EditText edFilesNumber;

    @BindView(R.id.ed_drive) TextView edDrive;
    @BindView(R.id.ed_time) TextView edTime;
    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.tv_title) TextView tvTitle;


    /**
     * Becomes true once the OCR access token arrives; stays false if retrieval fails.
     */
    private boolean tokenReady = false;
    /**
     * Upload keys of the two photos, empty until an upload succeeds; the next button refuses to
     * continue while either one is empty.
     */
    private String drivingLicenseFrontPath = "";
    private String drivingLicenseBackPath = "";

    public OptionsPickerView optionsPicker;
    /**
     * Picker items, one per entry of the model's getDriveCardLevel list and in the same order, so
     * a selected index maps straight back into that list.
     */
    private ArrayList<ProvinceBean> provinceBeans = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityLists = new ArrayList<>();

    private TimePickerView timePicker;
    private ShaiXuanModel shaiXuanModel;
    private String driveTime;
    private String driveType;
    private DialogLoading loadingDialog;
    /**
     * Names the file the camera writes to. It is set just before CameraActivity is launched and
     * read back in onActivityResult, which is the only way the two photo requests sharing code 111
     * are told apart.
     */
    private String imageFileName = "";
    private String realName;
    private String idNumber;
    private String idCardFrontPath;
    private String idCardBackPath;
    /**
     * The type extra, 0 when absent; the value 1 changes the title, and the value is forwarded to
     * the next screen either way.
     */
    private int attestationType;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation_jsz);
        ButterKnife.bind(this);
        initOcr();
        // These four extras are only carried forward to the next screen; a missing string extra
        // arrives as null.
        realName = getIntent().getStringExtra("name");
        idNumber = getIntent().getStringExtra("idNumber");
        idCardFrontPath = getIntent().getStringExtra("sfzzPath");
        idCardBackPath = getIntent().getStringExtra("sfzfPath");

        attestationType = getIntent().getIntExtra("type", 0);
        if (attestationType == 1) {
            tvTitle.setText("实名认证(2/3)");
        }
        loadShaiXuanModel();
    }

    /**
     * 加载筛选条件
     */
    private void loadShaiXuanModel() {
        shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
    }

    /**
     * 选择日期
     */
    private void showTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();//起始时间
        // Calendar months count from zero, so month index 10 here is the eleventh month; the range
        // ends at the current time, which is also the initial selection.
        startDate.set(1949, 10, 1);
        Calendar endDate = Calendar.getInstance();//终止时间

        // Builds the picker but does not show it; the caller must call show afterwards, as the
        // ll_time click does. A selection updates both the visible text and driveTime.
        timePicker =
                new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override public void onTimeSelect(Date date, View v) {//选中事件回调
                        edTime.setText(formatDate(date));
                        driveTime = formatDate(date);
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setLabel("", "", "", "", "", "")
                        .setSubmitColor(Color.DKGRAY).setContentSize(20).setTitleText("日期").setDate(selectedDate)
                        .setRangDate(startDate, endDate).setLineSpacingMultiplier(2.5f).setSubmitColor(Color.parseColor("#4db3ff"))
                        .setCancelColor(Color.parseColor("#4db3ff")).build();
    }

    /**
     * Zero-padded year-month-day, so the fifth day of the third month prints with "-03-05" after
     * the year.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 选择驾照类型
     */
    private void showDriveTypePicker() {


        // The listener indexes into the model's list at selection time, so it relies on that list
        // still matching provinceBeans.
        optionsPicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {

            @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                driveType = shaiXuanModel.getData().getDriveCardLevel().get(options1).getName();
                edDrive.setText(driveType);
            }
        }).setTitleText("驾照选择").setLineSpacingMultiplier(2.5f).setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff")).build();

        // Without loaded filter data the picker is built but not shown: the model is fetched again
        // and this tap ends, so the user has to tap once more.
        if (shaiXuanModel == null || shaiXuanModel.getData().getTruckType() == null) {
            shaiXuanModel = ShaiXuanUtils.getShaiXuanModel(mActivity);
            return;
        }
        // Calling removeAll with the list itself empties it, so repeated taps don't add the same
        // items again.
        provinceBeans.removeAll(provinceBeans);
        cityLists.removeAll(cityLists);
        List<ShaiXuanModel.DataBean.DriveCardLevelBean> carAgesBeanList = shaiXuanModel.getData().getDriveCardLevel();
        for (ShaiXuanModel.DataBean.DriveCardLevelBean carAgesBean : carAgesBeanList) {
            ProvinceBean provinceBean = new ProvinceBean(1, carAgesBean.getName(), "", "");
            provinceBeans.add(provinceBean);
        }

        optionsPicker.setPicker(provinceBeans);
        // Preselects the first entry each time the picker opens.
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }



    /**
     * Two-step upload: it first asks IP.TOKEN_UPLOAD for an upload token for a generated name,
     * then sends the file under that name through the upload manager from ImageUploadUtils.
     * callback gets success with the stored key when both steps succeed. It gets error on a
     * non-zero response code, a network failure or a failed put.
     */
    protected void uploadImage(final File file, String key, final UploadCallback callback) {
        // A prefix plus the current time in milliseconds, e.g. 1234567890123 gives
        // LANAER1234567890123.jpg; it serves as both the token lookup key and the stored object
        // key.
        final String fileName = "LANAER" + System.currentTimeMillis() + ".jpg";
        OkHttpUtils.post().url(IP.TOKEN_UPLOAD)
                .addParams("key", key)
                .addParams("fileNames", fileName)
                .build()
                .execute(new ResultCallBack<ImgUploadModel>() {
                    @Override public void onResponse(ImgUploadModel response, int id) {
                        if (response.getCode() == 0) {

                            // The response data maps each requested file name to its token, so the
                            // same fileName must be used for the lookup.
                            String token = (String) response.getData().get(fileName);
                            ImageUploadUtils.getUploadManager().put(file, fileName, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    if (info.isOK()) {
                                        // Here key is the completion handler's parameter, the
                                        // stored object key, not the key argument sent with the
                                        // token request.
                                        callback.success(key);
                                    } else {
                                        callback.error();
                                    }
                                }
                            }, null);
                        } else {
                            callback.error();
                        }
                    }

                    @Override public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        callback.error();
                    }
                });
    }



    /*获取access token*/
    private void initOcr() {
        // Requests the OCR access token asynchronously; only the readiness flag is kept, and a
        // failure shows a long toast.
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                tokenReady = true;
            }

            @Override public void onError(OCRError error) {
                error.printStackTrace();
                ToastUtils.showToastLong(AttestationJSZActivity.this, "获取token失败");
            }
        }, getApplicationContext(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // Both photo cases store the file name before launching the camera, because both
            // results come back under the same code 111.
            case R.id.ib_jszz:
                imageFileName = "jszz.jpg";
                Intent intent = new Intent(mActivity, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(mActivity.getApplication(), imageFileName).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, 111);
                break;
            case R.id.ib_jszf:
                imageFileName = "jszf.jpg";
                intent = new Intent(mActivity, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication(), imageFileName).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, 111);
                break;
            case R.id.btn_next:
                // Values are read from the views here, replacing whatever the pickers stored.
                driveType = edDrive.getText().toString();
                String filesNumber = edFilesNumber.getText().toString();
                driveTime = edTime.getText().toString();
                // Checks run in screen order and stop at the first missing item with a toast:
                // front photo, back photo, file number, type, then date.
                if (TextUtils.isEmpty(drivingLicenseFrontPath)) {
                    ToastUtils.showToastLong(this, "请上传驾驶证正面照");
                    return;
                }
                if (TextUtils.isEmpty(drivingLicenseBackPath)) {
                    ToastUtils.showToastLong(this, "请上传驾驶证反面照");
                    return;
                }
                if (TextUtils.isEmpty(filesNumber)) {
                    ToastUtils.showToastLong(mActivity, "请输入档案编号");
                    return;
                }
                if (TextUtils.isEmpty(driveType)) {
                    ToastUtils.showToastLong(mActivity, "请输入驾驶类型");
                    return;
                }
                if (TextUtils.isEmpty(driveTime)) {
                    ToastUtils.showToastLong(mActivity, "请输入领证日期");
                    return;
                }
                // Forwards the carried-over and newly collected data; finish removes this screen,
                // so pressing back on the next one does not return here.
                Intent intent2 = new Intent(this, FaceOnlineVerifyActivity.class);
                intent2.putExtra("name", realName);
                intent2.putExtra("idNumber", idNumber);
                intent2.putExtra("sfzzPath", idCardFrontPath);
                intent2.putExtra("sfzfPath", idCardBackPath);
                intent2.putExtra("driveType", driveType);
                intent2.putExtra("FilesNumber", filesNumber);
                intent2.putExtra("driveTime", driveTime);
                intent2.putExtra("jszzPath", drivingLicenseFrontPath);
                intent2.putExtra("jszfPath", drivingLicenseBackPath);
                intent2.putExtra("type", attestationType);
                startActivity(intent2);
                finish();
                break;
            case R.id.ll_time:
                // The picker is built anew on every tap and only then shown.
                showTimePicker();
                timePicker.show();
                break;
            case R.id.ll_drive_type:
                showDriveTypePicker();
                break;
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // Rebuilds the path the camera was told to write to, from the same file name.
            String outputPath = FileUtil.getSaveFile(getApplicationContext(), imageFileName).getAbsolutePath();
            if (imageFileName.equals("jszz.jpg")) {

                // The dialog is created once and reused for later uploads.
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                // The key from shared preferences goes with the token request; on success the
                // returned key becomes the front path and the image loads from IP.IP_IMAGE plus
                // that key.
                uploadImage(new File(outputPath), SharedPreferencesUtils.getInstances(mActivity).getString("key"), new UploadCallback() {
                    @Override public void success(String url) {
                        loadingDialog.dismiss();
                        drivingLicenseFrontPath = url;
                        Glide.with(mActivity).load(IP.IP_IMAGE + url).into(ibJszz);
                    }
                    @Override public void error() {
                        loadingDialog.dismiss();
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                    }
                });
            } else {

                // Any other file name, in practice jszf.jpg, lands here and fills the back path
                // and the ibJszf view.
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadImage(new File(outputPath), SharedPreferencesUtils.getInstances(mActivity).getString("key"), new UploadCallback() {
                    @Override public void success(String url) {
                        loadingDialog.dismiss();
                        drivingLicenseBackPath = url;
                        Glide.with(mActivity).load(IP.IP_IMAGE + url).into(ibJszf);
                    }
                    @Override public void error() {
                        loadingDialog.dismiss();
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                    }
                });
            }
        }
    }
}
