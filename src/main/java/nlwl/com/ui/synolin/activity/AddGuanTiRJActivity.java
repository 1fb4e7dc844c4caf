/*
 * Collects one numeric value from an edit box and hands it back to the calling activity. The
 * confirm view runs submitCapacity, which accepts the text only if isDecimal or isInteger matches
 * and the number is not zero. On success it finishes with result code 3 and the raw text under
 * carRongJi. Any rejection shows a centered toast and keeps the screen open. The cancel view
 * finishes without setting a result here. Views are bound in onCreate, so onClick and
 * submitCapacity must only run after it.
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
 *功能：填写容积，结果以 carRongJi 返回
 */
@Deprecated
public class AddGuanTiRJActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.ib_n)
  public TextView ibN;

  @BindView(R.id.ib_y)
  public TextView ibY;

  @BindView(R.id.ed_rongji)
  public EditText edRongji;

  public String capacity = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_ganti_rongji);
    ButterKnife.bind(this);
  }

  /**
   * Example: '12.5' has one dot and matches. '1.2.3' is rejected by the dot count. '.' alone fails
   * because the lookahead needs at least one digit, and '-3' passes because a leading sign is
   * allowed.
   */
  public final boolean isDecimal(String text) {
    if (text == null || "".equals(text)) {
      return false;
    }

    // 小数点不能超过一个
    int diffLen = text.length() - text.replace(".", "").length();
    if (diffLen > 1) {
      return false;
    }
  
    Pattern pattern = Pattern.compile("^[-\\+]?(?=.*\\d)[.\\d]*$");
    return pattern.matcher(text).matches();
  }
  
  public final boolean isInteger(String text) {
    if (text == null || "".equals(text)) {
      return false;
    }
  
    // At most nine digits keeps any match within int range, so the Integer.parseInt below cannot
    // overflow; '1234567890' fails here but still passes isDecimal.
    Pattern pattern = Pattern.compile("^[-\\+]?\\d{1,9}$");
    return pattern.matcher(text).matches();
  }
  public final void submitCapacity() {
    capacity= edRongji.getText().toString();
    if (TextUtils.isEmpty(capacity)||(!isDecimal(capacity) && !isInteger(capacity))) {
      ToastUtilsHelper.showLongCenter("请填写容积");
      return;
    }
  
    // Catches zeros such as '0.0' or '.0'; a plain '0' is also caught here, because digit-only
    // strings satisfy isDecimal too.
    if(isDecimal(capacity)&&Double.parseDouble(capacity)==0){
      ToastUtilsHelper.showLongCenter("请填写容积");
      return;
    }
  
    if(isInteger(capacity)&&Integer.parseInt(capacity)==0){
      ToastUtilsHelper.showLongCenter("请填写容积");
      return;
    }
    // The text is returned as typed, not as a parsed number, so '+5' or '05' reach the caller
    // unchanged.
    Intent intent = new Intent();
    intent.putExtra("carRongJi",capacity);
    setResult(3, intent);
    finish();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_n:
        finish();
        break;
      case R.id.ib_y:
        submitCapacity();
        break;

    }
  }

}
