/*
 * A single text editor: the caller's title labels the page and builds both the default hint and
 * the empty-text toast. Input is capped at MAX_LENGTH by a length filter, and a counter shows the
 * characters used. Saving trims the text, refuses an empty result and returns the text with result
 * code 1. Back closes without a result, so the caller keeps its old text.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.ToastUtils;

/**
 * Describe editor shared by the recruitment, job-seeking and truck forms. The caller passes
 * "title", an optional sample "hint" and any existing text as "describeStr", and starts it for
 * request 1; the entered text comes back under "describeStr".
 */
public class AddDescribeActivity extends BaseActivity {

    public static final int MAX_LENGTH = 200;

    public TextView tvTitle;
    public EditText etDescribe;
    public TextView tvDescribeNum;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_describe);
        tvTitle = findViewById(R.id.tv_title);
        etDescribe = findViewById(R.id.et_describe);
        tvDescribeNum = findViewById(R.id.tv_describe_num);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_preserve).setOnClickListener(this);

        title = getIntent().getStringExtra("title");
        String hint = getIntent().getStringExtra("hint");
        tvTitle.setText(title);
        // With no hint passed, the title builds one: the title "描述" gives "请输入描述".
        etDescribe.setHint(TextUtils.isEmpty(hint) ? "请输入" + title : hint);
        // The filter cuts typing, pasting and setText at 200 characters, so a longer prefill is
        // shortened too and the counter never goes past 200/200.
        etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is added before the prefill below, so the counter also shows the
                // length of the restored text.
                tvDescribeNum.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Reopening the editor shows the text entered before.
        String describe = getIntent().getStringExtra("describeStr");
        if (!TextUtils.isEmpty(describe)) {
            etDescribe.setText(describe);
            // Puts the cursor at the end, so that typing continues the old text.
            etDescribe.setSelection(etDescribe.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_preserve:
                // The trimmed text is what gets checked, so text of only spaces counts as empty,
                // and the trimmed form is what returns.
                String describe = etDescribe.getText().toString().trim();
                if (TextUtils.isEmpty(describe)) {
                    ToastUtils.showToastLong(mActivity, "请输入" + title);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("describeStr", describe);
                setResult(1, intent);
                finish();
                break;
            default:
                // Any other id is passed on to BaseActivity's click handling.
                super.onClick(v);
        }
    }
}
