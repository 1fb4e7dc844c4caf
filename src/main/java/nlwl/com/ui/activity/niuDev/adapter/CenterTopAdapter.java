/*
 * Renders a horizontal strip of membership cards with single selection. Each card shows a
 * type-specific title, four icon/label pairs and a status line. onBindViewHolder picks the
 * selected or unselected background from each item's select flag, then calls bindCardType to fill
 * the icons and labels for the card's numeric type. Tapping a card rewrites the select flag on
 * every item in the shared list so only the tapped one is true. It then redraws the whole list and
 * passes the tapped item to the optional listener.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.MemberResponse;

import za.OnMemberSelectListener;

public class CenterTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Activity activity;
    /**
     * The caller's list is kept by reference, not copied. Selection flags are written straight
     * onto its elements, so the owner sees the new selection without any callback.
     */
    public List<MemberResponse.DataDTO> items ;
    public OnMemberSelectListener listener;
    public CenterTopAdapter(Activity activity,List<MemberResponse.DataDTO> items,OnMemberSelectListener listener){
        this.items=items;
        this.listener=listener;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null entries are skipped entirely, leaving the holder as it was last bound. The cast to
        // CardViewHolder is safe because onCreateViewHolder only ever returns that type.
        if (items.get(position) != null) {
            CardViewHolder item=(CardViewHolder) holder;
            MemberResponse.DataDTO dataDTO=items.get(position);
            // The background is chosen on every bind, in both branches, so a recycled holder never
            // keeps the previous card's selected look.
            if(dataDTO.isSelect()){
                item.container.setBackground(activity.getResources().getDrawable(R.drawable.bg_solid_fbd099_stroke_f3b568_r_7_select));
            }else{
                item.container.setBackground(activity.getResources().getDrawable(R.drawable.bg_solid_fbd099_stroke_f3b568_r_7_unselect));
            }
            bindCardType(dataDTO.getType(),item);
            // The status text is read through detail and cardInfo, so both must be non-null for
            // any non-null item.
            item.statusText.setText(dataDTO.getDetail().getCardInfo().getStatusName());
            item.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Enforces the single-selection rule. With three cards and a tap on index 1,
                    // the flags become false, true, false.
                    for(int i=0;i<items.size();i++){
                        if(i==position){
                            items.get(position).setSelect(true);
                        }else{
                            items.get(i).setSelect(false);
                        }
                    }
                    // The whole list is refreshed, not one item, because the previously selected
                    // card can sit at any position and must also lose its selected background.
                    notifyDataSetChanged();
                    // The listener is optional; selection still changes when it is null.
                    if(listener!=null){
                        listener.onMemberSelect(items.get(position));
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_center_top, parent, false);
        return new CardViewHolder(itemView);
    }

    /**
     * 绑定卡片类型对应的内容
     */
    public final void bindCardType(int cardType, CardViewHolder holder) {
        // 默认显示第四个指标
        holder.fourthIcon.setVisibility(View.VISIBLE);
        // The fourth slot is reset to visible because case 14 hides it and RecyclerView reuses
        // holders. Without this reset, a later card of another type bound into that holder would
        // keep the slot hidden.
        holder.fourthLabel.setVisibility(View.VISIBLE);

        // Each known type sets all four icons, all four labels and the title together. Any other
        // value changes nothing, so no field of the holder is touched.
        switch (cardType) {
            case 1: // 置顶服务
                holder.firstIcon.setImageResource(R.mipmap.center_top_0187);
                holder.secondIcon.setImageResource(R.mipmap.center_top_0174);
                holder.thirdIcon.setImageResource(R.mipmap.center_top_0173);
                holder.fourthIcon.setImageResource(R.mipmap.center_top_018f);

                holder.firstLabel.setText("免接电话");
                holder.secondLabel.setText("店铺置顶");
                holder.thirdLabel.setText("店铺数据");
                holder.fourthLabel.setText("增加曝光");

                holder.titleText.setText("置顶服务");
                break;

            case 9: // 二手车VIP
                holder.firstIcon.setImageResource(R.mipmap.center_top_01cb);
                holder.secondIcon.setImageResource(R.mipmap.center_top_016f);
                holder.thirdIcon.setImageResource(R.mipmap.center_top_00e0);
                holder.fourthIcon.setImageResource(R.mipmap.center_top_01d0);

                holder.firstLabel.setText("无限看车");
                holder.secondLabel.setText("收藏提醒");
                holder.thirdLabel.setText("定向求购");
                holder.fourthLabel.setText("优车推送");

                holder.titleText.setText("二手车VIP套餐");
                break;

            case 10: // 二手车刷新
                holder.firstIcon.setImageResource(R.mipmap.center_top_01a5);
                holder.secondIcon.setImageResource(R.mipmap.center_top_0100);
                holder.thirdIcon.setImageResource(R.mipmap.center_top_0124);
                holder.fourthIcon.setImageResource(R.mipmap.center_top_0132);

                holder.firstLabel.setText("刷新折扣");
                holder.secondLabel.setText("红名热推");
                holder.thirdLabel.setText("急售标志");
                holder.fourthLabel.setText("快速卖车");

                holder.titleText.setText("二手车刷新套餐");
                break;

            case 11: // 电话包
                holder.firstIcon.setImageResource(R.mipmap.center_top_0172);
                holder.secondIcon.setImageResource(R.mipmap.center_top_017f);
                holder.thirdIcon.setImageResource(R.mipmap.center_top_0170);
                holder.fourthIcon.setImageResource(R.mipmap.center_top_0171);

                holder.firstLabel.setText("避免关店");
                holder.secondLabel.setText("信誉领先");
                holder.thirdLabel.setText("最低价格");
                holder.fourthLabel.setText("自动抵扣");

                holder.titleText.setText("电话包");
                break;

            case 12: // 优选服务
                holder.firstIcon.setImageResource(R.mipmap.center_top_0187);
                holder.secondIcon.setImageResource(R.mipmap.center_top_017f);
                holder.thirdIcon.setImageResource(R.mipmap.center_top_0181);
                holder.fourthIcon.setImageResource(R.mipmap.center_top_018a);

                holder.firstLabel.setText("免接电话");
                holder.secondLabel.setText("黄金背景");
                holder.thirdLabel.setText("专属标签");
                holder.fourthLabel.setText("官方认证");

                holder.titleText.setText("优选服务");
                break;

            case 14://咨询包
                holder.firstIcon.setImageResource(R.mipmap.center_top_01a4);
                holder.secondIcon.setImageResource(R.mipmap.center_top_00c4);
                holder.thirdIcon.setImageResource(R.mipmap.center_top_01d4);
                holder.fourthIcon.setImageResource(R.mipmap.center_top_018f);

                holder.firstLabel.setText("私信车主");
                holder.secondLabel.setText("查看车图");
                holder.thirdLabel.setText("语音沟通");
                holder.fourthLabel.setText("增加曝光");

                holder.titleText.setText("咨询包");
                // Type 14 still assigns a fourth icon and label but then hides both, so only three
                // indicators show for it.
                holder.fourthIcon.setVisibility(View.INVISIBLE);
                holder.fourthLabel.setVisibility(View.INVISIBLE);
                break;

            default: // 未知类型
                break;
        }
    }

    /**
     * Item ids are simply adapter positions, so they follow position rather than the item's
     * identity.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the card's views once per inflated item_center_top layout so binding does no repeated
     * lookups.
     */
    public class CardViewHolder extends  RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView statusText;
        public LinearLayout container;

        public TextView firstLabel;
        public TextView secondLabel;
        public TextView thirdLabel;
        public TextView fourthLabel;

        public ImageView firstIcon;
        public ImageView secondIcon;
        public ImageView thirdIcon;
        public ImageView fourthIcon;
        public CardViewHolder(View itemView){
            super(itemView);
            // container is the view that both carries the selection background and receives the
            // tap.
            container=itemView.findViewById(R.id.container_527);
            titleText=itemView.findViewById(R.id.title_text_c22);
            firstLabel=itemView.findViewById(R.id.tv_name_b74);
            secondLabel=itemView.findViewById(R.id.two);
            thirdLabel=itemView.findViewById(R.id.there);
            fourthLabel=itemView.findViewById(R.id.four);

            firstIcon=itemView.findViewById(R.id.first_icon);
            secondIcon=itemView.findViewById(R.id.second_icon);
            thirdIcon=itemView.findViewById(R.id.third_icon);
            fourthIcon=itemView.findViewById(R.id.fourth_icon);
            statusText=itemView.findViewById(R.id.status_text);
        }
    }
}
