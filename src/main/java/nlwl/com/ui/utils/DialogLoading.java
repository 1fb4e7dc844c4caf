/*
 * A modal loading dialog that back press and outside touches cannot close. It shows an animated
 * ZLoadingTextView with the given text, or 加载中 when none is given.
 */
package nlwl.com.ui.utils;

import nlwl.com.ui.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zyao89.view.zloading.ZLoadingTextView;

public class DialogLoading  extends Dialog {
    public Context context;
    public String text;
    public DialogLoading(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        // Both constructors disable cancelling, so the owner must call dismiss to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public DialogLoading(Context context, String text) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.text=text;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ZLoadingTextView zLoadingTextView = findViewById(R.id.z_loading_text_view);
        // text is read only in onCreate, so assigning it after the dialog is first created has no
        // effect.
        if(text!=null){
            zLoadingTextView.setText(text);
        }else {
            zLoadingTextView.setText("加载中");
        }
    }



}
