/*
 * Collects a length, width and height typed into three text fields and returns them to the calling
 * screen. Tapping ib_Y runs submitDimensions, which checks the fields in order: length, then
 * width, then height. On the first field that is empty, is not a number, or parses to zero, it
 * shows a toast and stops. When all three pass, the raw text is sent back with result code 3 and
 * the screen closes. Tapping ib_N closes the screen without setting a result.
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

public class AddXiangTiRJActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_N)
    TextView ibN;
    @BindView(R.id.ib_Y)
    TextView ibY;
    @BindView(R.id.ed_length)
    EditText edLength;
    @BindView(R.id.ed_width)
    EditText edWidth;
    @BindView(R.id.ed_height)
    EditText edHeight;

    /**
     * Holds the text last read from the length field. It is overwritten on every submit and sent
     * back exactly as typed, not in parsed form.
     */
    private String carLength = "";
    private String carWidth = "";
    private String carHeight = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_xiang_ti_rj);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // The click listener is registered on ib_N and ib_Y by the generated binder, so only these
        // two ids reach this switch.
        switch (v.getId()){
            case R.id.ib_N:
                finish();
                break;
            case R.id.ib_Y:
                submitDimensions();
                break;
        }
    }

    private void submitDimensions() {
        carLength = edLength.getText().toString();
        carWidth = edWidth.getText().toString();
        carHeight = edHeight.getText().toString();
        // A field passes the format check if it matches either helper. Any string that passes
        // isInteger also passes isDecimal, so for whole numbers both zero checks below run.
        // Example: "0" fails at the decimal check; "00" and "0.0" are refused too.
        if (!TextUtils.isEmpty(carLength) && (isDecimal(carLength) || isInteger(carLength))) {
            if (isDecimal(carLength)) {
                // isDecimal allows forms such as ".5" or "5.", and Double.parseDouble accepts
                // both, so this parse does not throw for input that reached here.
                double value = Double.parseDouble(carLength);
                if (value == 0) {
                    ToastUtils.showToastLong(mActivity, "请填写长度");
                    return;
                }
            }
            // isInteger only returns true when Integer.parseInt succeeds, so this parse cannot
            // throw. A value too large for an int, such as "99999999999", skips this block and is
            // handled only by the decimal check above.
            if (isInteger(carLength)) {
                int value = Integer.parseInt(carLength);
                if (value == 0) {
                    ToastUtils.showToastLong(mActivity, "请填写长度");
                    return;
                }
            }
        } else {
            ToastUtils.showToastLong(mActivity, "请填写长度");
            return;
        }
        if (!TextUtils.isEmpty(carWidth) && (isDecimal(carWidth) || isInteger(carWidth))) {
            if (isDecimal(carWidth)) {
                double value = Double.parseDouble(carWidth);
                if (value == 0) {
                    ToastUtils.showToastLong(mActivity, "请填写宽度");
                    return;
                }
            }
            if (isInteger(carWidth)) {
                int value = Integer.parseInt(carWidth);
                if (value == 0) {
                    ToastUtils.showToastLong(mActivity, "请填写宽度");
                    return;
                }
            }
        } else {
            ToastUtils.showToastLong(mActivity, "请填写宽度");
            return;
        }
        if (!TextUtils.isEmpty(carHeight) && (isDecimal(carHeight) || isInteger(carHeight))) {
            if (isDecimal(carHeight)) {
                double value = Double.parseDouble(carHeight);
                if (value == 0) {
                    ToastUtils.showToastLong(mActivity, "请填写高度");
                    return;
                }
            }
            if (isInteger(carHeight)) {
                int value = Integer.parseInt(carHeight);
                if (value == 0) {
                    ToastUtils.showToastLong(mActivity, "请填写高度");
                    return;
                }
            }
        } else {
            ToastUtils.showToastLong(mActivity, "请填写高度");
            return;
        }
        // The three extras are strings under these keys. The caller reads them when it receives
        // result code 3.
        Intent intent = new Intent();
        intent.putExtra("carLength", carLength);
        intent.putExtra("carWidth", carWidth);
        intent.putExtra("carHeight", carHeight);
        setResult(3, intent);
        finish();
    }

    //是否为整数
    private boolean isInteger(String str) {
        // Null or empty input is refused before the regex runs.
        if (null == str || "".equals(str)) {
            return false;
        }
        // The regex allows an optional sign followed by zero or more digits, so a lone "+" or "-"
        // matches. Such input then fails parseInt and returns false.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        try {
            // Parsing also refuses values outside the int range, such as "2147483648".
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //是否为小数
    private boolean isDecimal(String s) {
        if (s == null || "".equals(s)) {
            return false;
        }

        // This counts the dots by comparing the length before and after removing them. Example:
        // "1.2.3" has length 5, becomes "123" with length 3, a difference of 2, so it is refused.
        if (s.length() - s.replace(".", "").length() > 1) {
            return false;
        }
        // The regex allows an optional sign, then only digits and dots. The lookahead requires at
        // least one digit, so "." alone is refused while "12", ".5" and "-3." pass.
        Pattern pattern = Pattern.compile("^[-\\+]?(?=.*\\d)[.\\d]*$");
        return pattern.matcher(s).matches();
    }
}
