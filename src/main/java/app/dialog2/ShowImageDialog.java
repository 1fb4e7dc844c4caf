/*
 * Shows a bitmap in a full-screen dialog with a close button. The image and the showAltImage flag
 * must be set through the setters before the dialog is first created. onCreate reads them once to
 * pick which of two image views shows the bitmap, and hides the other.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import nlwl.com.ui.R;

public final class ShowImageDialog extends Dialog {

  public Bitmap image;
  public boolean showAltImage;

  public ShowImageDialog(Context context) {
    super(context, R.style.Dialog_Fullscreen);
  }

  private static void onCloseClick(ShowImageDialog dialog, View view) {
    dialog.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_shop_card_show_img);
    setCancelable(true);
    ImageView ivContent = findViewById(R.id.iv_content);
    ImageView ivContent2 = findViewById(R.id.iv_content2);
    ImageView ivClose = findViewById(R.id.iv_close);

    ivClose.setOnClickListener(
            (view) -> onCloseClick(this, view));
    // A missing or recycled bitmap is skipped, which leaves both image views as the layout defines
    // them; a recycled bitmap would fail when drawn.
    if (image != null && !image.isRecycled()) {
      if (showAltImage) {
        ivContent.setVisibility(View.GONE);
        ivContent2.setVisibility(View.VISIBLE);
        ivContent2.setImageBitmap(image);
      } else {
        ivContent2.setVisibility(View.GONE);
        ivContent.setVisibility(View.VISIBLE);
        ivContent.setImageBitmap(image);
      }
    }
  }

  public final ShowImageDialog setImage(Bitmap image) {
    this.image = image;
    return this;
  }

  public final ShowImageDialog setShowAltImage(boolean showAltImage) {
    this.showAltImage = showAltImage;
    return this;
  }
}
