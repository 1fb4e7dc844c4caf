/*
 * Screen for entering a tonnage: cancel finishes with no result, while confirm validates the text
 * and returns it to the caller. submit accepts only strings that isDecimal or isInteger approve
 * and that parse to a non-zero number. It then sets result code 3 with the raw text under
 * "carDunWei".
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.regex.Pattern;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.ToastUtils;

public class AddQidiaoDWActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_N)
    TextView ibN;
    @BindView(R.id.ib_Y)
    TextView ibY;
    @BindView(R.id.ed_dunwei)
    EditText edDunwei;

    /**
     * Holds the raw text from the last confirm; it is returned exactly as typed, not reformatted.
     */
    private String dunWei = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qidiao_dw);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_N:
                finish();
                break;
            case R.id.ib_Y:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        dunWei = edDunwei.getText().toString();
        // Integer strings also match isDecimal, so "12" is parsed both as a double and as an int
        // below; "2.5" passes only isDecimal and is returned as "2.5".
        if (TextUtils.isEmpty(dunWei) || (!isDecimal(dunWei) && !isInteger(dunWei))) {
            ToastUtils.showToastLong(activity, "请填写吨位");
            return;
        }
        try {
            // The zero checks run after the pattern tests because the patterns accept "0", "0.0"
            // and "+0".
            if (isDecimal(dunWei)) {
                double tonnage = Double.parseDouble(dunWei);
                if (tonnage == 0) {
                    ToastUtils.showToastLong(activity, "请填写吨位");
                    return;
                }
            }
            if (isInteger(dunWei)) {
                int i = Integer.parseInt(dunWei);
                if (i == 0) {
                    ToastUtils.showToastLong(activity, "请填写吨位");
                    return;
                }
            }
        } catch (NumberFormatException e) {
            //如"."、"-"或超出范围的整数
            ToastUtils.showToastLong(activity, "请填写吨位");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("carDunWei", dunWei);
        // Result code 3 is what the caller receives rather than RESULT_OK; a cancel through ib_N
        // returns no data.
        setResult(3, intent);
        finish();
    }


    /**
     * 判断是否为整数
     *
     * @param str 传入的字符串
     * @return 是整数返回true, 否则返回false
     */
    private boolean isInteger(String str) {
        if (str != null && !"".equals(str)) {
            // The * quantifier lets a lone sign such as "-" match, which the NumberFormatException
            // catch in submit then rejects.
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
            return pattern.matcher(str).matches();
        } else {
            return false;
        }
    }

    /**
     * 判断是否为浮点数，包括double和float
     *
     * @param str 传入的字符串
     * @return 是浮点数返回true, 否则返回false
     */
    private boolean isDecimal(String str) {
        if (str != null && !"".equals(str)) {
            // Counts dots by the length lost when removing them: "1.2.3" is 5 long and "123" is 3,
            // so 2 dots and false.
            if (str.length() - str.replace(".", "").length() > 1) {
                return false;
            } else {
                // With at most one dot, the pattern allows an optional sign plus digits and that
                // dot in any position, so ".5" and "5." both match.
                Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
                return pattern.matcher(str).matches();
            }
        } else {
            return false;
        }
    }
}
