/*
 * Small screen where the user enters a tank volume; cancel just finishes, and confirm validates
 * the text and returns it to the caller. The value passes only if it matches the integer or
 * decimal pattern, parses, and is not zero. It is returned as the original string under
 * "carRongJi" with result code 3.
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

public class AddGuanTiRJActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ib_N)
    TextView ibN;
    @BindView(R.id.ib_Y)
    TextView ibY;
    private String volume = "";
    @BindView(R.id.ed_rongji)
    EditText edRongji;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_guan_ti_rj);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_N:
                finish();
                break;
            case R.id.ib_Y:
                saveVolume();
                break;
        }
    }

    private void saveVolume() {
        volume = edRongji.getText().toString();
        // Either pattern may accept the text, for example "12" as an integer or "1.5" as a
        // decimal.
        if (TextUtils.isEmpty(volume) || (!isDecimalString(volume) && !isIntegerString(volume))) {
            ToastUtils.showToastLong(activity, "请填写容积");
            return;
        }
        // input such as "." or "-" passes the patterns but cannot be parsed
        try {
            // Zero in either form is rejected, for example "0", "0.0" or "-0".
            if (isDecimalString(volume) && Double.parseDouble(volume) == 0.0) {
                ToastUtils.showToastLong(activity, "请填写容积");
                return;
            } else if (isIntegerString(volume) && Integer.parseInt(volume) == 0) {
                ToastUtils.showToastLong(activity, "请填写容积");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToastLong(activity, "请填写容积");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("carRongJi", volume);
        // Result code 3 is used rather than RESULT_OK, so the caller must match 3.
        setResult(3, intent);
        finish();
    }


    /**
     * 利用正则表达式判断字符串是否是整数
     *
     * @param str 要判断的字符串
     * @return 是整数返回true, 否则返回false
     */
    private boolean isIntegerString(String str) {
        if (str == null || "".equals(str)) {
            return false;
        } else {
            // Allows an optional sign followed by any number of digits, including none, so a lone
            // "+" or "-" matches.
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$"); //正整数|负整数|零
            return pattern.matcher(str).matches();
        }
    }

    /**
     * 判断字符串是否是数字
     */
    private boolean isDecimalString(String value) {
        if (value == null || "".equals(value)) {
            return false;
        } else {
            int first = value.length();
            // Counts dots by length difference: "1.2.3" has length 5 and 3 once the dots are
            // removed, a difference of 2, so it is rejected.
            if ((first - value.replace(".", "").length()) > 1) //判断有多个个小数点
                return false;
            // Dots may sit anywhere among the digits, so "5." and ".5" both match.
            Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$"); //正数和小数或负数和小数
            return pattern.matcher(value).matches();
        }
    }
}
