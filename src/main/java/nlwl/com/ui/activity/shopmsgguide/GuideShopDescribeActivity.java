/*
 * Lets a merchant type a shop description or pick one of the preset lines, then saves the whole
 * shop record. Tapping save copies the text into the inherited companyData and turns the inherited
 * selectedImages into files. The upload method then asks the server for upload tokens,
 * ImageUploadCallback pushes each file, and UploadCompleteListener reports success once every file
 * is done. Only after that does updateCompanyMsg post the companyData fields, so images must
 * already be set when that request is built. The loading dialog opened in submitWithImages is
 * dismissed on the error and response paths that end the chain.
 */
package nlwl.com.ui.activity.shopmsgguide;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.guide.GuidePointHelper;

import io.rong.imkit.R;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import com.jeremyliao.liveeventbus.LiveEventBus;

import nlwl.com.ui.activity.niuDev.activity.newshop.NewShopDetailActivity;
import nlwl.com.ui.activity.shopmsgguide.base.GuideBaseActivity;
import nlwl.com.ui.adapter.ShopDescribeAdapter;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShopDescribeModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

//店铺描述页面
public class GuideShopDescribeActivity extends GuideBaseActivity implements View.OnClickListener {
    /**
     * These view fields are filled by GuideShopDescribeActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and they stay null until then.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.rv_point)
    public RecyclerView RvPoint;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.et_describe)
    public EditText etDescribe;//输入框
    @BindView(R.id.tv_describe_num)
    public TextView tv_describe_num;//输入数量显示

    /**
     * Holds the four preset sample lines shown in rv; picking one replaces whatever is in
     * etDescribe.
     */
    public List<ShopDescribeModel> shopDescribes;//示例描述数据
    /**
     * Created on the first save and reused on later saves, so every save shows the same dialog
     * instance.
     */
    public DialogLoading loadingDialog;
    /**
     * Rebuilt from the compressed image paths on every save, then handed to upload.
     */
    public List<File> selectedFiles = null;//店铺照片文件

    /**
     * Marks position 5 in the guide progress list and relabels the next button as save before the
     * presets and counter are wired up.
     */
    @Override
    public void initData() {
        super.initData();
        //设置进度标志
        GuidePointHelper.setupGuideList(this, RvPoint, 5);

        btnNext.setText("保存");

        //模拟文字描述数据
        initDescribeData();
    }

    /**
     * The layout must be set and the views bound before initData, because initData touches
     * btnNext, RvPoint, rv and etDescribe.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_shop_describe);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Only ib_back and btn_next are wired to this listener by the view binding.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.ib_back:
                finish();
                break;
            //保存按钮
            case R.id.btn_next:
                // The analytics event is sent before validation, so empty save attempts are
                // counted too.
                UmengTrackUtils.emptyMobClickAgent(mActivity, "UserMerchantGuideDescribeSelect");
                // TextUtils.isEmpty only checks length, so text made only of spaces passes this
                // check.
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    ToastUtils.showToastLong(mActivity, "请输入或选择店铺描述");
                    return;
                }
                //这里拿到最终的data修改到companyData里
                companyData.setWorkDescribe(etDescribe.getText().toString());
                submitWithImages();
                break;
        }
    }

    /**********************************************************图片上传方法******************************************************************************/

    /**
     * 图片上传
     *
     * @param selectfiles         要上传的图片文件
     * @param batchUploadCallback 回调接口，用于返回结果
     */
    public void upload(List<File> selectfiles, BatchUploadCallback batchUploadCallback) {
        // Pairs each file with an upload name and joins the names into one string. It then posts
        // them with the stored key to TOKEN_UPLOAD, with waterMark set to 1. completeCount is a
        // one-element array so the callback chain can share and increment a single counter.
        List<ImgUploadMap> uploadMaps = ImageUploadUtils.getUploadMap(selectfiles);
        final int[] completeCount = {0};

        //从uploadMaps中提取需要上传的图片文件名，生成字符串
        String fileNames = ImageUploadUtils.getUploadString(uploadMaps);

        // The key comes from stored preferences; when it is empty the session is ended through
        // DataError.exitApp.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
        }

        //获取上传凭证
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD).addParams("key", key)
                .addParams("fileNames", fileNames)
                .addParams("waterMark", "1")
                .build().execute(new ImageUploadCallback(GuideShopDescribeActivity.this, batchUploadCallback, uploadMaps, completeCount, fileNames));
    }

    //初始化店铺描述数据
    public final void initDescribeData() {
        shopDescribes = new ArrayList<>();
        shopDescribes.add(new ShopDescribeModel(false, "本店诚信经营，随时为卡友热情服务！"));
        shopDescribes.add(new ShopDescribeModel(false, "价格优惠，服务周到，竭诚为卡友服务!"));
        shopDescribes.add(new ShopDescribeModel(false, "用心服务、收费合理、为卡友排忧解难！"));
        shopDescribes.add(new ShopDescribeModel(false, "卡友有需要的请call我，保证让你满意。"));
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // Draws a divider between rows using a custom drawable instead of the default list
        // divider.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(GuideShopDescribeActivity.this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration)itemDecoration).setDrawable(ContextCompat.getDrawable(GuideShopDescribeActivity.this, R.drawable.shape_f6f6f6_rv_decoration_bg));
        rv.addItemDecoration(itemDecoration);

        // Selecting a preset overwrites any typed text rather than appending to it.
        rv.setAdapter(new ShopDescribeAdapter(shopDescribes, mActivity, new ShopDescribeAdapter.DescribeSelectListener() {
            @Override
            public void onDescribeSelected(String describe) {
                //选择示例描述
                etDescribe.setText(describe);
                // setText also fires the text watcher added below, so the counter ends up with the
                // same value either way.
                tv_describe_num.setText(etDescribe.getText().length() + "/200");
            }
        }));

        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is display only: for example, 37 characters shows 37/200, and this
                // code does not enforce the 200 limit.
                tv_describe_num.setText(etDescribe.getText().length() + "/200");//将编辑框目前的文字数量显示在控件上
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //用于修改商铺信息-提交
    public final void updateCompanyMsg() {
        // Uses the same key check as upload; an empty key ends the session through
        // DataError.exitApp.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
        }
        //修改请求
        PostResFormBuilder formBuilder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", key)
                .addParams("id", companyData.get_id())
                .addParams("type", companyData.getUserType() + "")
                .addParams("name", companyData.getCompanyName())
                .addParams("contacts", companyData.getContacts())
                .addParams("mobile", companyData.getMobile())
                .addParams("source", "1")
                .addParams("version", "1")
                .addParams("images", companyData.getImages())
                .addParams("locationX", companyData.getLocation()[0] + "")
                .addParams("locationY", companyData.getLocation()[1] + "")
                .addParams("desc", companyData.getWorkDescribe())
                .addParams("address", companyData.getAddress());

        // Each optional field is added only when it is non-empty, so blank values are left out
        // instead of being sent as empty strings.
        if (!TextUtils.isEmpty(companyData.getBrandIds())) {
            formBuilder.addParams("brandIds", companyData.getBrandIds());
        }
        if (!TextUtils.isEmpty(companyData.getBrandName())) {
            formBuilder.addParams("brandName", companyData.getBrandName());
        }
        if (!TextUtils.isEmpty(companyData.getScopeIds())) {
            formBuilder.addParams("scopeIds", companyData.getScopeIds());
        }
        if (!TextUtils.isEmpty(companyData.getScopeName())) {
            formBuilder.addParams("scopeName", companyData.getScopeName());
        }
        if (!TextUtils.isEmpty(companyData.getRepairScopeId())) {
            formBuilder.addParams("repairScopeId", companyData.getRepairScopeId());
        }
        if (!TextUtils.isEmpty(companyData.getRepairScopeName())) {
            formBuilder.addParams("repairScopeName", companyData.getRepairScopeName());
        }
        if (!TextUtils.isEmpty(companyData.getRepairTypeId())) {
            formBuilder.addParams("repairTypeId", companyData.getRepairTypeId());
        }
        if (!TextUtils.isEmpty(companyData.getRepairTypeName())) {
            formBuilder.addParams("repairTypeName", companyData.getRepairTypeName());
        }
        // models is sent only for user type 3, whatever its value.
        if (companyData.getUserType() == 3) {
            formBuilder.addParams("models", companyData.getModels() + "");
        }
        if (!TextUtils.isEmpty(companyData.getTyreBrandId())) {
            formBuilder.addParams("tyreBrandId", companyData.getTyreBrandId());
        }
        if (!TextUtils.isEmpty(companyData.getTyreBrandName())) {
            formBuilder.addParams("tyreBrandName", companyData.getTyreBrandName());
        }
        if (!TextUtils.isEmpty(companyData.getCheckScopeId())) {
            formBuilder.addParams("checkScopeId", companyData.getCheckScopeId());
        }
        if (!TextUtils.isEmpty(companyData.getCheckScopeName())) {
            formBuilder.addParams("checkScopeName", companyData.getCheckScopeName());
        }
        // tonne is sent only when it is positive; zero or a negative value leaves it out.
        if (companyData.getTonne() > 0) {
            formBuilder.addParams("tonne", companyData.getTonne() + "");
        }
        formBuilder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //网络访问失败
                e.printStackTrace();
                // A timeout and a refused connection get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    //其他情况
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                // Code 0 means the update succeeded. In that case it posts true on the isFinish
                // channel, opens the detail page with the shop id and user type, and closes this
                // page.
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "修改成功");
                    Intent intent = new Intent(mActivity, NewShopDetailActivity.class);
                    intent.putExtra("id", companyData.get_id());
                    intent.putExtra("usertype", companyData.getUserType() + "");
                    //通知页面要关闭，通知去新店铺详情页
                    LiveEventBus.get("isFinish", Boolean.class).post(true);
                    startActivity(intent);
                    finish();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    // Any other failure shows the server message, or nothing when that message is
                    // empty.
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    //先上传图片再上传描述
    public final void submitWithImages() {
        // Connectivity is checked before the dialog is shown, so an offline tap returns without a
        // spinner.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
        }
        loadingDialog.show();
        // A fresh list is built on every save so files from an earlier attempt are not reused;
        // with no selected images it stays empty.
        selectedFiles = new ArrayList<>();
        if (selectedImages.size() > 0) {
            for (int i = 0; i < selectedImages.size(); i++) {
                File file = new File(selectedImages.get(i).getCompressPath());
                selectedFiles.add(file);
            }
        }
        //照片加入字符串
        upload(selectedFiles, new BatchUploadCallback() {
            @Override
            public void success(String images) {
                companyData.setImages(images);
                updateCompanyMsg();
            }

            @Override
            public void error() {
                // A token or file upload failure ends here, and the description is not submitted.
                ToastUtils.showToastLong(mActivity, "修改失败，请重试");
                loadingDialog.dismiss();
            }
        });
    }
}
