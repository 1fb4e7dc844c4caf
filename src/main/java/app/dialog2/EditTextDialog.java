/*
 * Dialog with a free-text field and a live length counter. Its confirm button passes the text to
 * the ResultCallback given at construction and then dismisses. The close icon only dismisses,
 * without calling the callback.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;

import callback.ResultCallback;

import nlwl.com.ui.R;

import base.BaseDialog;

public final class EditTextDialog extends BaseDialog {

    public ResultCallback callback;

    public static final void onCloseClick(EditTextDialog editTextDialog, View view) {
        editTextDialog.dismiss();
    }

    @Override // base.BaseDialog
    public void initViews() {
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(view -> onCloseClick(this, view));
        View findViewById = findViewById(R.id.btn_update);
        EditText editText = (EditText) findViewById(R.id.et_content);
        TextView textView = (TextView) findViewById(R.id.tv_size);
        if (editText != null) {
            // The counter watcher refreshes tv_size after each edit of the content field.
            editText.addTextChangedListener(new CounterTextWatcher(textView));
        }
        ((RTextView) findViewById).setOnClickListener(view -> onConfirmClick(editText, this, view));
    }

    /**
     * Any text, including an empty one, is passed on, and the callback runs before dismiss.
     */
    public static final void onConfirmClick(EditText editText, EditTextDialog editTextDialog, View view) {
        String text = String.valueOf(editText == null ? null : editText.getText());
        ResultCallback resultCallback = editTextDialog.callback;
        if (resultCallback != null) {
            resultCallback.callBack(text);
        }
        editTextDialog.dismiss();
    }

    @Override // base.BaseDialog
    public int getLayoutId() {
        return R.layout.dialog_edittext;
    }

    public EditTextDialog(Context context, ResultCallback resultCallback) {
        super(context);
        this.callback = resultCallback;
    }
}
