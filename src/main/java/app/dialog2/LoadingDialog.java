/*
 * Shows a loading dialog that neither the back key nor a touch outside can dismiss, with its
 * caption in a ZLoadingTextView.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zyao89.view.zloading.ZLoadingTextView;

import nlwl.com.ui.R;

public class LoadingDialog extends Dialog {

    /**
     * Read once in onCreate, which runs on the first show, so set it beforehand; null gives the
     * default 加载中 (loading) caption.
     */
    public String message;

    public LoadingDialog(Context context) {
        super(context, R.style.NobackDialog);  //加载dialog样式
        this.setCancelable(false);//不可取消
        this.setCanceledOnTouchOutside(false);//点边缘不可取消
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_loading);
        ZLoadingTextView tVloading =  findViewById(R.id.tv_loading);

        if(message !=null)
        tVloading.setText(message);
        else
            tVloading.setText("加载中");
    }
}
