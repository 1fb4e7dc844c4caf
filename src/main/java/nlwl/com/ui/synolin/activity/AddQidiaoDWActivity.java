/*
 * Collects a lifting tonnage from an edit box and returns it to the calling activity. The confirm
 * view runs submitTonnage, which accepts the text only if isDecimal or isInteger matches and the
 * value is not zero. It then finishes with result code 3 and the raw text under carDunWei. Each
 * rejection shows a centered toast and leaves the screen open. The cancel view finishes without
 * setting a result here. ButterKnife.bind in onCreate must run before any click reaches onClick.
 */
package nlwl.com.ui.synolin.activity;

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
import nlwl.com.ui.utils.ToastUtilsHelper;

/*
 *功能：添加起吊吨位
 */
@Deprecated
public class AddQidiaoDWActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.ib_n)
  public TextView ibN;

  @BindView(R.id.ib_y)
  public TextView ibY;

  @BindView(R.id.ed_dunwei)
  public EditText edDunwei;

  public String tonnage = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_qidiao_dunwei);
    ButterKnife.bind(this);
  }

  public final boolean isDecimal(String text) {
    if (text == null || "".equals(text)) {
      return false;
    }

    // 小数点不能超过一个
    int diffLen = text.length() - text.replace(".", "").length();
    if (diffLen > 1) {
      return false;
    }

    // The lookahead demands at least one digit, so '.' or '+' alone fail while '.5' and '5.'
    // match; the dot count above has already limited dots to one.
    Pattern pattern = Pattern.compile("^[-\\+]?(?=.*\\d)[.\\d]*$");
    return pattern.matcher(text).matches();
  }

  public final boolean isInteger(String text) {
    if (text == null || "".equals(text)) {
      return false;
    }

    // Nine digits at most keeps Integer.parseInt in submitTonnage within int range.
    Pattern pattern = Pattern.compile("^[-\\+]?\\d{1,9}$");
    return pattern.matcher(text).matches();
  }

  public final void submitTonnage() {
    tonnage = edDunwei.getText().toString();
    if (TextUtils.isEmpty(tonnage) ||(!isDecimal(tonnage) && !isInteger(tonnage))){
      ToastUtilsHelper.showLongCenter("请填写吨位");
      return;
    }

    // Digit-only strings also satisfy isDecimal, so '0' and '00' are already rejected here, as
    // well as '0.0'.
    if(isDecimal(tonnage)&&Double.parseDouble(tonnage)==0){
      ToastUtilsHelper.showLongCenter("请填写吨位");
      return;
    }

    if(isInteger(tonnage)&&Integer.parseInt(tonnage)==0){
      ToastUtilsHelper.showLongCenter("请填写吨位");
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("carDunWei",tonnage);
    setResult(3, intent);
    finish();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_n:
        finish();
        break;
      case R.id.ib_y:
        submitTonnage();
        break;

    }
  }

}
