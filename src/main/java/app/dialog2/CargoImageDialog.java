/*
 * Shows a list of image paths in a dialog with a close icon. Callers set the paths with the
 * chainable setImages before the views are built. initViews binds the lazily created adapter to
 * the RecyclerView, fills it with those paths and makes the close icon dismiss the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.DialogCargoImgAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CargoImageDialog extends BaseDialog {
    /**
     * Paths to show; if still null when initViews runs, the list is left empty.
     */
    public List<String> images;

    public final Lazy adapter = LazyKt.lazy(CargoAdapterInitializer.INSTANCE);

    public CargoImageDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cargo_img;
    }

    /**
     * Returns this for chaining. It must be called before initViews runs for the paths to reach
     * the adapter, because only initViews copies them.
     */
    public final CargoImageDialog setImages(List<String> backgroundImagePath) {
        images = backgroundImagePath;
        return this;
    }

    @Override
    public void initViews() {
        ImageView iv_close = findViewById(R.id.iv_close);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
        iv_close.setOnClickListener(view -> onCloseClick(this, view));

        List<String> imagePaths = this.images;
        if (imagePaths != null) {
            getAdapter().setList(imagePaths);
        }
    }

    public final DialogCargoImgAdapter getAdapter() {
        return (DialogCargoImgAdapter) adapter.getValue();
    }

    public static final void onCloseClick(CargoImageDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
}
