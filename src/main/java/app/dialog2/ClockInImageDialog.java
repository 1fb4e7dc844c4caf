/*
 * Full-screen, cancelable dialog that shows a single bitmap. Call setImage before the dialog is
 * first created, because onCreate reads the field only once. setImage returns the dialog so calls
 * can be chained.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.ruffian.library.widget.RImageView;

import nlwl.com.ui.R;

public final class ClockInImageDialog extends android.app.Dialog {
    private android.graphics.Bitmap image;
    
    public final app.dialog2.ClockInImageDialog setImage(android.graphics.Bitmap bitmap) {
        image = bitmap;
        return this;
    }
    
    @java.lang.Override()
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clock_in_img);
        setCancelable(true);
        // The view under this id is cast to RImageView, so the layout must hold that widget type
        // here. The close icon only dismisses the dialog.
        RImageView imageView = (RImageView) findViewById(R.id.dwRefreshLayout);
        ((ImageView) findViewById(R.id.close)).setOnClickListener(v -> dismiss());
        imageView.setImageBitmap(image);
    }
    
    public ClockInImageDialog(android.content.Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }
}
