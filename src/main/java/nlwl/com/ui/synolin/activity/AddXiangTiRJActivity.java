/*
 * Collects three numeric values, length, width and height, and returns them together to the
 * calling activity. submitDimensions, run from the confirm view, reads all three boxes first and
 * then validates them in that fixed order. Each value must be non-empty, accepted by isDecimal or
 * isInteger, and not zero. The first failing field shows its own centered toast and stops, so the
 * user hears about one field at a time. Nothing is returned until all three pass. On success the
 * raw texts go back under carLength, carWidth and carHeight with result code 3. The cancel view
 * finishes without setting a result here.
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
 *功能：填写箱体长、宽、高
 */
@Deprecated
public class AddXiangTiRJActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.ib_n)
  public TextView ibN;

  @BindView(R.id.ib_y)
  public TextView ibY;

  @BindView(R.id.ed_length)
  public EditText edLength;

  @BindView(R.id.ed_width)
  public EditText edWidth;

  @BindView(R.id.ed_height)
  public EditText edHeight;

  public String length="";
  public String width="";
  public String height="";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_xiangti_rongji);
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

    // '2.5' and '.5' match; '-' or '.' alone fail because the lookahead needs a digit somewhere in
    // the text.
    Pattern pattern = Pattern.compile("^[-\\+]?(?=.*\\d)[.\\d]*$");
    return pattern.matcher(text).matches();
  }

  public final boolean isInteger(String text) {
    if (text == null || "".equals(text)) {
      return false;
    }

    // Nine digits at most, so the later Integer.parseInt calls stay in int range.
    Pattern pattern = Pattern.compile("^[-\\+]?\\d{1,9}$");
    return pattern.matcher(text).matches();
  }

  public final void submitDimensions() {

    length=edLength.getText().toString();
    width=edWidth.getText().toString();
    height=edHeight.getText().toString();
    // && binds tighter than ||, so this reads as empty, or neither decimal nor integer; the
    // parentheses around !isDecimal do not change that.
    if (TextUtils.isEmpty(length)||(!isDecimal(length)) && !isInteger(length)) {
      ToastUtilsHelper.showLongCenter("请填写长度");
      return;
    }

    // Digit-only strings also pass isDecimal, so '0' is rejected by this check before the integer
    // one is reached.
    if(isDecimal(length)&&Double.parseDouble(length)==0){
      ToastUtilsHelper.showLongCenter("请填写长度");
      return;
    }

    if(isInteger(length)&&Integer.parseInt(length)==0){
      ToastUtilsHelper.showLongCenter("请填写长度");
      return;
    }

    if (TextUtils.isEmpty(width)||(!isDecimal(width)) && !isInteger(width)) {
      ToastUtilsHelper.showLongCenter("请填写宽度");
      return;
    }

    if(isDecimal(width)&&Double.parseDouble(width)==0){
      ToastUtilsHelper.showLongCenter("请填写宽度");
      return;
    }

    if(isInteger(width)&&Integer.parseInt(width)==0){
      ToastUtilsHelper.showLongCenter("请填写宽度");
      return;
    }

    if (TextUtils.isEmpty(height)||(!isDecimal(height)) && !isInteger(height)) {
      ToastUtilsHelper.showLongCenter("请填写高度");
      return;
    }

    if(isDecimal(height)&&Double.parseDouble(height)==0){
      ToastUtilsHelper.showLongCenter("请填写高度");
      return;
    }

    if(isInteger(height)&&Integer.parseInt(height)==0){
      ToastUtilsHelper.showLongCenter("请填写高度");
      return;
    }
    // All three extras are set only after every check has passed, so the caller never receives a
    // partial set.
    Intent intent = new Intent();
    intent.putExtra("carLength", length);
    intent.putExtra("carWidth", width);
    intent.putExtra("carHeight", height);
    setResult(3, intent);
    finish();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_n:
        finish();
        break;
      case R.id.ib_y:
        submitDimensions();
        break;

    }
  }

}
