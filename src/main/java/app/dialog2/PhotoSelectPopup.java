/*
 * Dialog that collects up to nine photos in a grid and, on confirm, turns each bitmap into a
 * string with ImageTextUtils, handing the non-empty results to a listener. loadData seeds the list
 * with one add-photo tile (layoutType 1). addBitmap inserts photo tiles (layoutType 0) at the
 * front, so the add tile stays last. Tapping the add tile asks the listener for a new photo, and
 * each tile's close child removes that tile.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.taobao.weex.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.adapter.CardPhotoAdapter;
import nlwl.com.ui.model.PhotoInfoModel;

import group.card.ImageTextUtils;

import base.BaseDialog;

public final class PhotoSelectPopup extends base.BaseDialog {
    private java.util.List<nlwl.com.ui.model.PhotoInfoModel> photoList = new ArrayList<>();
    // created on first use
    private CardPhotoAdapter adapter;
    private app.dialog2.PhotoSelectPopup.OnPhotoActionListener listener;
    
    /**
     * Lazily built so that addBitmap and loadData share one adapter, whichever of them runs first.
     */
    private final nlwl.com.ui.adapter.CardPhotoAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CardPhotoAdapter();
        }
        return adapter;
    }
    
    public final app.dialog2.PhotoSelectPopup addBitmap(android.graphics.Bitmap bitmap) {
        PhotoInfoModel model = new PhotoInfoModel();
        model.layoutType = 0;
        model.chooseModel = 1;
        model.linkType = 3;
        model.bitmap = bitmap;
        // keep at most nine items by dropping the last one
        if (getAdapter().getItemCount() == 9) {
            // The count includes the add tile, which sits last. With 8 photos plus the tile (9
            // items), the next addBitmap removes the tile at index 8 and leaves 9 photos with no
            // add tile. From then on, each add drops the oldest photo.
            getAdapter().removeAt(getAdapter().getItemCount() - 1);
        }
        // Index 0 puts the newest photo first, so the last position stays the add tile or the
        // oldest photo.
        getAdapter().addData(0, model);
        return this;
    }
    
    public final app.dialog2.PhotoSelectPopup setListener(app.dialog2.PhotoSelectPopup.OnPhotoActionListener listener) {
        this.listener = listener;
        return this;
    }
    
    @Override
    public void loadData() {
        ImageView close = (ImageView) findViewById(2131362059);
        TextView confirm = (RTextView) findViewById(2131362195);
        RecyclerView recyclerView = (RecyclerView) findViewById(2131364504);
        // Dismisses before notifying, so the listener runs with the dialog already closing.
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCloseRequested();
            }
        });
        recyclerView.setAdapter(getAdapter());
        // the tile for adding a photo
        PhotoInfoModel model = new PhotoInfoModel();
        model.layoutType = 1;
        model.chooseModel = 1;
        // This is the only item with layoutType 1, and it is the one the item click listener
        // reacts to.
        photoList.add(model);
        getAdapter().setList(photoList);
        getAdapter().setOnItemClickListener((quickAdapter, view, position) -> {
            // Taps on photo tiles do nothing; only the add tile is forwarded.
            if (getAdapter().getItem(position).layoutType == 1) {
                if (listener != null) {
                    listener.onAddPhotoRequested();
                }
            }
        });
        getAdapter().addChildClickViewIds(R.id.close);
        getAdapter().setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.close) {
                // Removes whatever tile sits at the tapped position; the list is not refilled
                // afterwards.
                getAdapter().removeAt(position);
            }
        });
        confirm.setOnClickListener(v -> {
            List<String> texts = new ArrayList<>();
            // The add tile and null bitmaps are skipped, and null or empty conversions are
            // dropped. The list keeps adapter order (newest first): three photos where one
            // converts to "" give a list of two. The listener is called before dismiss.
            for (PhotoInfoModel item : getAdapter().getData()) {
                if (item.layoutType == 0 && item.bitmap != null) {
                    String text = ImageTextUtils.INSTANCE.bitmapToString(getContext(), item.bitmap);
                    if (text != null && text.length() != 0) {
                        texts.add(text);
                    }
                }
            }
            if (listener != null) {
                listener.onConfirmed(texts);
            }
            dismiss();
        });
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return nlwl.com.ui.R.layout.dialog_clock_in;
    }
    
    public PhotoSelectPopup(android.content.Context context) {
        super(context);
    }
    
    /**
     * Callbacks for the close icon, for the confirmed photo strings and for taps on the add tile.
     */
    public static abstract interface OnPhotoActionListener {
        
        public abstract void onCloseRequested();
        
        public abstract void onConfirmed(java.util.List<java.lang.String> texts);
        
        public abstract void onAddPhotoRequested();
    }
}
