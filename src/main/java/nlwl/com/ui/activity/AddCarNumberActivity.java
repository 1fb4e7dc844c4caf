/*
 * Edits a plate as two parts: the province abbreviation, picked from a fixed list in a dialog, and
 * the rest, typed in. Both parts come in as extras, the first one defaulting to the first list
 * entry. They go back under the same keys with result code 1, but only when the typed part has at
 * least six characters.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.A2bigA;
import nlwl.com.ui.utils.ToastUtils;

/**
 * Plate number input: the province abbreviation ("carNumberStrZ") and the rest of the plate
 * ("carNumberStr"), both handed in and returned with result code 1.
 */
public class AddCarNumberActivity extends BaseActivity {

    /**
     * Listed in dialog order; index 0 is the default when no area is passed in.
     */
    private static final String[] AREAS = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁",
            "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"};

    private TextView tvArea;
    private EditText edNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_number);
        tvArea = findViewById(R.id.tv_car_number_area);
        edNumber = findViewById(R.id.ed_car_number);
        edNumber.setTransformationMethod(new A2bigA());
        String area = getIntent().getStringExtra("carNumberStrZ");
        tvArea.setText(TextUtils.isEmpty(area) ? AREAS[0] : area);
        String number = getIntent().getStringExtra("carNumberStr");
        if (!TextUtils.isEmpty(number)) {
            edNumber.setText(number);
        }
        tvArea.setOnClickListener(this);
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_car_number_area:
                // The picked entry replaces the area text, and the dialog closes itself on the
                // tap.
                new AlertDialog.Builder(this).setItems(AREAS, (dialog, which) -> tvArea.setText(AREAS[which])).show();
                break;
            case R.id.btn_submit:
                // Trimmed and upper-cased before the check: " a12345 " becomes "A12345", six
                // characters, and passes, while "A1234" is refused with a toast.
                String number = edNumber.getText().toString().trim().toUpperCase();
                if (number.length() < 6) {
                    ToastUtils.showToastLong(activity, "请填写正确的车牌号");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("carNumberStrZ", tvArea.getText().toString());
                intent.putExtra("carNumberStr", number);
                // Callers read the parts only with result code 1; back finishes without setResult,
                // so the caller gets RESULT_CANCELED.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
