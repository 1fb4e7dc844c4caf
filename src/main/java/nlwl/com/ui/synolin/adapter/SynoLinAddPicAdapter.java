/*
 * Shows uploaded photos as grid items of two view types and collects their URLs. Type 1 items load
 * an image by URL, while type 2 items use a separate layout that convert leaves unbound.
 * getPicUrls returns only the type 1 URLs, and addData skips an item equal to one already present.
 */
package nlwl.com.ui.synolin.adapter;

import nlwl.com.ui.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nlwl.com.ui.utils.IP;

/**
 * 二手车 上传图片
 */
public class SynoLinAddPicAdapter extends BaseMultiItemQuickAdapter<SynoLinAddPicAdapter.PicItem, BaseViewHolder> {
    /**
     * One placeholder and error setup, shared by every image load of this adapter.
     */
    public RequestOptions options;
    public SynoLinAddPicAdapter(List<PicItem> data) {
        super(data);
        addItemType(2, R.layout.item_syno_lin_add_pic_2);
        addItemType(1, R.layout.item_syno_lin_add_pic);
        options = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PicItem item) {
        switch (helper.getItemViewType()) {
            case 2:
                break;
            case 1:
                ImageView ivPic = helper.getView(R.id.view_3c2);
                // Stored URLs are relative paths; the IP_IMAGE prefix is joined on at load time
                // and is not saved in the item.
                Glide.with(getContext()).load(IP.IP_IMAGE + item.getUrl()).apply(options).into(ivPic);
                break;
        }
    }

    public List<String> getPicUrls() {
        List<String> urls = new ArrayList<>();
        for (PicItem item : getData()) {
            // Type 2 items are skipped, so only type 1 URLs are returned, in list order.
            if (item.getItemType()==1){
                urls.add(item.getUrl());
            }
        }

        return urls;
    }

    /**
     * The duplicate check relies on PicItem.equals, so the same URL with a different type is still
     * added; only this single-item overload checks.
     */
    @Override
    public void addData(@NonNull PicItem newData) {
        // 防止重复
        if (!getData().contains(newData))
        super.addData(newData);
    }

    public static class PicItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
        public String url;
        public int type;

        public PicItem( String url, int type) {
            this.url = url;
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || PicItem.class != o.getClass()) return false;
            PicItem picItem = (PicItem) o;
            return type == picItem.type &&
                    Objects.equals(url, picItem.url);
        }

        @Override
        public int getItemType() {
            return type;
        }
        /**
         * Hashes the same two fields that equals compares, so equal items always have equal
         * hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(url, type);
        }
    }
}
