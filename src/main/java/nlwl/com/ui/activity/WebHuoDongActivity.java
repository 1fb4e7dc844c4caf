/*
 * Fills a campaign screen in two steps. loadDetail posts the stored login key, the block id and
 * the type to the server. Every outcome ends in showPage, which loads either the returned page or
 * the block's picture. The AgentWeb instance exists only once showPage has built it, which may
 * happen after a network reply, so back handling, key events and lifecycle calls all check it for
 * null first. The title from the server reply is later replaced by the page's own title when one
 * arrives.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.HuoDongModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * A home-page campaign block: the detail of "activeBlockId" is asked of the server and its page
 * is shown; without a page the block's picture ("operationImage") is shown instead.
 */
public class WebHuoDongActivity extends BaseActivity implements View.OnClickListener {
    public ImageButton ibBack;
    public TextView tvTitle;
    public LinearLayout llWeb;
    /**
     * Stays null until showPage builds it, and stays null for good when there is neither a page
     * URL nor a usable picture.
     */
    public AgentWeb agentWeb;
    public String activeBlockId;
    public String type;
    public String operationImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llWeb = (LinearLayout) findViewById(R.id.ll_web);
        ((ImageView) findViewById(R.id.iv_share)).setVisibility(View.GONE);
        ibBack.setOnClickListener(this);
        activeBlockId = getIntent().getStringExtra("activeBlockId");
        type = getIntent().getStringExtra("type");
        operationImage = getIntent().getStringExtra("operationImage");
        loadDetail();
    }

    /** 获取活动详情 */
    public void loadDetail() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a login key, a block id or a connection no request is made, and the picture
        // fallback is tried at once.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(activeBlockId) || !NetUtils.isConnected(mActivity)) {
            showPage(null);
            return;
        }
        // A missing type is sent as an empty value rather than left out of the request.
        OkHttpResUtils.post()
                .url(IP.HUO_DONG)
                .addParams("key", key)
                .addParams("activeBlockId", activeBlockId)
                .addParams("type", type == null ? "" : type)
                .build().execute(new ResultResCallBack<HuoDongModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showPage(null);
            }

            @Override
            public void onResponse(HuoDongModel response, int id) {
                // Success needs both code 0 and a data object; code 0 without data falls to the
                // last branch and shows the picture instead.
                if (response.getCode() == 0 && response.getData() != null) {
                    if (!TextUtils.isEmpty(response.getData().getTitle())) {
                        tvTitle.setText(response.getData().getTitle());
                    }
                    showPage(response.getData().getUrl());
                } else if ("无权限访问!".equals(response.getMsg())) {
                    // This exact server message ends the session through DataError, and no page is
                    // shown.
                    DataError.exitApp(mActivity);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastShort(mActivity, response.getMsg());
                    }
                    showPage(null);
                }
            }
        });
    }

    /** Opens the campaign page, or the block's picture when the server gives no page. */
    public void showPage(String url) {
        if (TextUtils.isEmpty(url)) {
            // The literal text "null" counts as absent too; in that case nothing is loaded and the
            // container stays empty.
            if (TextUtils.isEmpty(operationImage) || operationImage.equals("null")) {
                return;
            }
            // A stored path such as img/a.png becomes IP.IP_IMAGE + "img/a.png"; anything that
            // starts with http, https links included, is used unchanged.
            url = operationImage.startsWith("http") ? operationImage : IP.IP_IMAGE + operationImage;
        }
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (title != null) {
                            tvTitle.setText(title);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are applied after go has already been called, turning off saved passwords
        // and file access for the web view.
        agentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
    }

    @Override
    public void onClick(View v) {
        // Back first steps through the web history; the screen closes only when there is no web
        // view or no history left.
        if (v.getId() == R.id.ib_back && (agentWeb == null || !agentWeb.back())) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true when AgentWeb consumes the key keeps the activity open while the page can
        // still go back.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
