/*
 * Renders each saved wanted-to-buy tag set as a card with three inner grids: area, truck type and
 * other conditions. For each DataBean, convert builds TagItem lists through the create methods and
 * hides a section when its list is empty. Each grid gets its own TagAdapter, whose delete button
 * reports the owning DataBean and the tapped TagItem to the registered TagDeleteListener. Areas
 * and truck types show at most two tags each; the other conditions become readable labels with
 * unit suffixes.
 */
package nlwl.com.ui.synolin.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.core.ListUtils;

import io.rong.imkit.R;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.MyTagModel;
import nlwl.com.ui.utils.TimeUtils;

/**
 * 二手车 求购标签列表 adapter
 * 区域列表（最多显示两个区）
 */
public class SynoLinBegBuyTagAdapter extends BaseQuickAdapter<MyTagModel.DataBean, BaseViewHolder> {
    /**
     * Prefix for the log lines written by the tag builders.
     */
    public final String TAG = SynoLinBegBuyTagAdapter.class.getSimpleName();
    /**
     * Optional; when it is null, delete taps are ignored.
     */
    public TagDeleteListener deleteListener;

    public void setOnTagDeleteListener(TagDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public SynoLinBegBuyTagAdapter() {
        super(R.layout.item_syno_lin_beg_buy_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyTagModel.DataBean item) {
        // Card titles are numbered from 1 by layout position, e.g. the third card reads 求购标签3.
        helper.setText(R.id.tv_title, "求购标签"+  (helper.getLayoutPosition()  + 1) );
        RecyclerView rvAddress = helper.getView(R.id.view_847);
        RecyclerView rvChexing = helper.getView(R.id.view_84c);
        RecyclerView rvOther = helper.getView(R.id.view_868);

        List<TagItem> addressTags = createAddressTags(item);
        boolean emp = ListUtils.isEmpty(addressTags);
        helper.setGone(R.id.tv_address, emp)
                .setGone(R.id.view_847, emp);
        TagAdapter addressTagAdapter = new TagAdapter(addressTags);
        // view_981 stays visible only when there are more than two area ids, that is, more than
        // the two tags actually shown.
        helper.setGone(R.id.view_981, ListUtils.size(item.getAreaIds()) <= 2);
            rvAddress.setLayoutManager(new GridLayoutManager(getContext(), 2));
            addressTagAdapter.addChildClickViewIds(R.id.tv_delete);
            // Each grid's handler closes over this card's item, so the listener learns which tag
            // set the tapped tag belongs to; a null tag or a null listener drops the tap.
            addressTagAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                TagItem tagItem = (TagItem) adapter1.getItem(position);
                if (tagItem != null){
                    if (deleteListener != null){
                        deleteListener.onTagDelete(item ,tagItem);
                    }
                }

            });
            rvAddress.setAdapter(addressTagAdapter);


        // Applies the same more-than-two rule as the area section, here to truck types and
        // view_9d8.
        helper.setGone(R.id.view_9d8, ListUtils.size(item.getTruckTypeIds()) <= 2);
        List<TagItem> chexingTags = createTruckTypeTags(item);
        boolean empChexing = ListUtils.isEmpty(chexingTags);

        helper.setGone(R.id.view_9d9, empChexing)
                .setGone(R.id.view_84c, empChexing) ;
        TagAdapter chexingTagAdapter = new TagAdapter(chexingTags);
        rvChexing.setLayoutManager(new GridLayoutManager(getContext(), 2));
        chexingTagAdapter.addChildClickViewIds(R.id.tv_delete);
        chexingTagAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            TagItem tagItem = (TagItem) adapter1.getItem(position);
            if (tagItem != null){
                if (deleteListener != null){
                    deleteListener.onTagDelete(item ,tagItem);
                }
            }

        });
        rvChexing.setAdapter(chexingTagAdapter);
        // The third grid has no count rule, since createOthersTags returns every condition that is
        // set.
        List<TagItem> othersTags = createOthersTags(item);
        boolean empOthers = ListUtils.isEmpty(othersTags);
        helper.setGone(R.id.view_b82, empOthers)
                .setGone(R.id.view_868, empOthers);

        TagAdapter otherTagAdapter = new TagAdapter(othersTags);
        rvOther.setLayoutManager(new GridLayoutManager(getContext(), 2));
        otherTagAdapter.addChildClickViewIds(R.id.tv_delete);
        otherTagAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            TagItem tagItem = (TagItem) adapter1.getItem(position);
            if (tagItem != null){
                if (deleteListener != null){
                    deleteListener.onTagDelete(item ,tagItem);
                }
            }

        });
        rvOther.setAdapter(otherTagAdapter);
    }

    /**
     * Returns at most the first two truck types; the name list is read at the same index as the id
     * list, so it must be at least as long.
     */
    public final List<TagItem> createTruckTypeTags(MyTagModel.DataBean item) {
        if (ListUtils.isEmpty(item.getTruckTypeIds())){
            return new ArrayList<>(0);
        }
        List<TagItem> tags = new ArrayList<>(ListUtils.size(item.getTruckTypeIds()));
        for (int i = 0; i < ListUtils.size(item.getTruckTypeIds()); i++) {
            if (i > 1){
                break;
            }
            // tag 显示名称 -> 车辆型号名称
            TagItem tag = new TagItem(TagItem.TRUCK_TYPE_ID,item.getTruckTypeIds().get(i),item.getTruckTypeNames().get(i));
            tags.add(tag);
        }
        return tags;
    }
    // 注册日期 + 行驶里程 + 价格 + 挂户 + 轮胎 + 功率
    public final List<TagItem> createOthersTags(MyTagModel.DataBean item) {
        // Each condition adds a tag only when it is set, meaning a positive number or a non-empty
        // list.
        List<TagItem> tags = new ArrayList<>();
        if (item.getRegisteDateMin() > 0){
            // tag 显示名称 -> 日期格式化
            TagItem tag = new TagItem(TagItem.REGISTE_DATE_MIN, String.valueOf(item.getRegisteDateMin()), TimeUtils.getDateToMonth(item.getRegisteDateMin()+"")+ "以后上牌");

            tags.add(tag);
        }
        if (item.getMileageMax() > 0){
            // tag 显示名称 ->  xx万公里以内 (后缀)
            TagItem tag = new TagItem(TagItem.MILEAGE_MAX, String.valueOf(item.getMileageMax()), item.getMileageMax() + "万公里以内");
            tags.add(tag);
        }
        // One tag covers the price range when either bound is positive. Its id is the literal text
        // priceMin rather than a value, and both bounds are printed, so an unset bound shows as
        // its zero value.
        if (item.getPriceMin() > 0 || item.getPriceMax() > 0){
            // tag 显示名称 ->  xx万元 - xxx万元 (后缀)
            TagItem tag = new TagItem(TagItem.PRICE_MIN, "priceMin", item.getPriceMin() + "万元-" + item.getPriceMax() + "万元");
            tags.add(tag);
        }
        if (ListUtils.isNotEmpty(item.getResides())){
            for (String reside : item.getResides()) {
                // Only the reside value 1 is labelled 个人; every other value, including unexpected
                // ones, becomes 挂靠.
                String name = TextUtils.equals(reside, "1") ? "个人" : "挂靠";
                // tag 显示名称 -> 个人 /  挂靠
                TagItem tag = new TagItem(TagItem.RESIDE, reside, name);
                tags.add(tag);
            }
        }
        if (ListUtils.isNotEmpty(item.getDriveTypes())){
            for (int i = 0; i < item.getDriveTypes().size(); i++) {
                // Drive types use the same string as both id and display name.
                TagItem tag = new TagItem(TagItem.DRIVE_TYPE, item.getDriveTypes().get(i), item.getDriveTypes().get(i));
                tags.add(tag);
            }
        }
        if (item.getHorsepowerMin() > 0){
            // tag 显示名称 -> xx匹以上 (后缀)
            TagItem tag = new TagItem(TagItem.HORSEPOWER_MIN, String.valueOf(item.getHorsepowerMin()), item.getHorsepowerMin() + "匹以上");
            tags.add(tag);
        }
        // Logs the built list at error level each time a card binds.
        Logger.logError(TAG + "#createOthersTag#" + tags);
        return tags;
    }

    /**
     * Applies the same two-tag cap as createTruckTypeTags: area ids [a, b, c] yield tags for a and
     * b only, each named from the area name at the same index.
     */
    public final List<TagItem> createAddressTags(MyTagModel.DataBean item) {
        if (ListUtils.isEmpty(item.getAreaIds())){
            return new ArrayList<>(0);
        }
        List<TagItem> result = new ArrayList<>(ListUtils.size(item.getAreaIds()));
        for (int i = 0; i < ListUtils.size(item.getAreaIds()); i++) {
            // 只展示前两个
            if (i > 1){
                break;
            }
            // 地区  id + 地区名称
            TagItem tag = new TagItem(TagItem.AREA_ID,item.getAreaIds().get(i),item.getAreaNames().get(i));
            result.add(tag);
        }
        Logger.logError(TAG + "#createAddressTag#" + result);
        return result;
    }

    /**
     * A single removable condition: type is one of the key constants below, id is the stored value
     * and name is the displayed label.
     */
    public static class TagItem{

        /**
         * Keys naming which condition a tag stands for; the builders set one of them as each tag's
         * type.
         */
        public static String AREA_ID                = "areaId";
        public static String AREA_NAME              = "areaName";
        public static String TRUCK_TYPE_ID          = "truckTypeId";
        public static String TRUCK_TYPE_NAME        = "truckTypeName";
        public static String HORSEPOWER_MIN         = "horsepowerMin";
        public static String PRICE_MIN              = "priceMin";
        public static String PRICE_MAX              = "priceMax";
        public static String MILEAGE_MAX            = "mileageMax";
        public static String REGISTE_DATE_MIN       = "registeDateMin";
        public static String DRIVE_TYPE             = "driveType";
        public static String RESIDE                 = "reside";

        public String id;
        // 地区 id  车型 id

        public String type;

        public String name;

        /**
         * The arguments come in the order type, id, name, which differs from the field order.
         */
        public TagItem(String type,String id, String name) {
            this.type = type;
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }
        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Receives the card's DataBean together with the tag whose delete view was tapped; what
     * deletion means is left to the implementer.
     */
    public interface TagDeleteListener{
        void onTagDelete(MyTagModel.DataBean dataBean, TagItem item);
    }


    /**
     * Shows one tag's name per cell; the tv_delete child click is registered by the outer
     * adapter's convert, not here.
     */
    public  static class TagAdapter extends BaseQuickAdapter<TagItem, BaseViewHolder>{


        public TagAdapter(List<TagItem> addressTags) {
            super(R.layout.item_new_label_tag, addressTags);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TagItem item) {
            helper.setText(R.id.tv_name, item.getName());
        }
    }

}
