/*
 * Shows the call records returned by the server for the logged-in user, switching between a list
 * layout and an empty layout. onCreate sets the content view and calls initData, which wires the
 * views and adapter, reads the "type" extra and calls getData. getData shows a loading dialog,
 * checks the network, posts the stored "key" and, in the callback, either feeds the records to the
 * adapter or shows the empty layout. When the activity was launched with type "push",
 * onBackPressed does not just finish: it restarts the task at a home activity chosen by the stored
 * "type" preference.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.shoppingmall.model.reponse.CallRecoedResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.CallRecoredItemAdapter;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class CallRecordInActivity extends BaseActivity {


    public RecyclerView recyView;
    public CallRecoredItemAdapter adapter;
    public LinearLayout ll_data;
    public LinearLayout ll_enpty;
    /**
     * Set to true only when the launching intent's "type" extra equals "push"; onBackPressed reads
     * it and clears it.
     */
    public boolean isPushStart = false;
    /**
     * Created on the first getData call and reused afterwards, so a reload shows the same dialog
     * again instead of building a new one.
     */
    public DialogLoading dialog;

    private void initData() {
        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        ll_enpty = (LinearLayout) findViewById(R.id.ll_enpty);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyView = (RecyclerView) findViewById(R.id.recyclerview);
        // The adapter is created once here; getData only passes records to it through addRecords.
        adapter = new CallRecoredItemAdapter(this);
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);

        // The null check comes first because calling equals on a missing extra would throw; any
        // value other than "push" leaves isPushStart false.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                isPushStart = true;
            }
        }
        getData();
    }

    public void getData() {
        if (dialog == null){
            dialog = new DialogLoading(mActivity);
            dialog.show();
        }else {
            dialog.show();
        }
        // When offline the dialog is dismissed, the empty layout is shown and no request is sent.
        if (!NetUtils.isConnected(mActivity)) {
            dialog.dismiss();
            ll_data.setVisibility(View.GONE);
            ll_enpty.setVisibility(View.VISIBLE);
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.DRIVER_CALL_RECORD_NEW)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<CallRecoedResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the dialog is dismissed on failure, so both layouts keep whatever
                        // visibility they had before.
                        e.printStackTrace();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(CallRecoedResponse response, int id) {
                        dialog.dismiss();
                        // Three outcomes: code 0 with a non-empty list shows the data layout; code
                        // 0 with an empty list, a non-zero code, or null data all show the empty
                        // layout.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (!response.getData().isEmpty()) {
                                ll_data.setVisibility(View.VISIBLE);
                                ll_enpty.setVisibility(View.GONE);
                                adapter.addRecords(response.getData());
                            } else {
                                ll_data.setVisibility(View.GONE);
                                ll_enpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ll_data.setVisibility(View.GONE);
                            ll_enpty.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When opened from a push, go back to the home screen of the stored user type
        if (isPushStart) {
            // The stored "type" string is parsed to an int and matched against 1 to 7, each value
            // opening a different home activity: 1 HomeDriverActivity, 2 HomePairtsActivity, 3
            // HomeRepairActivity, 4 HomeTyreRepairActivity, 5 HomeShenCheActivity, 6
            // HomeRefuelActivity, 7 HomeCraneActivity.
            int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
            // Cleared before navigating, so any later back press takes the plain finish branch.
            isPushStart = false;
            if (type == 1) {
                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK makes the home activity the root of a fresh
                // task and drops the existing back stack; finish then closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            }
            if (type == 2) {
                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;

            }

            if (type == 3) {
                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 4) {
                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if (type == 5) {
                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }

            if (type == 6) {
                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            if (type == 7) {
                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
        }else {
            // Not opened from a push, so back simply closes this screen and returns to whatever
            // started it.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyView = (RecyclerView) findViewById(R.id.recyclerview);
        setContentView(R.layout.activity_call_record_in);
        // initData looks up views in activity_call_record_in, so it has to run after
        // setContentView.
        initData();
    }

}
