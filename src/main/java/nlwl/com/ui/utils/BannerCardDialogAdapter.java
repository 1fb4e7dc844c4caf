/*
 * Fills every banner page with the same contact card in the dialog layouts and reports long
 * presses on any page to one listener. The page strings in mDatas only set the page count and,
 * through their positions, the layout. All text and the QR image come from the DataBean given to
 * setData. Callers pass a context to the two-argument constructor, register a listener, set the
 * bean, then call updateData to fill the pages and rebind them. onCreateHolder builds an ItemOne
 * for each position, and onBindView copies the bean into it.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.VisitingCardModel;

public class BannerCardDialogAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {

    /**
     * Context for Glide and the preferences lookup in onBindView; only the two-argument
     * constructor assigns it.
     */
    public Context activity;
    /**
     * One bean shown on every page; while it is null, binding leaves the inflated layouts
     * untouched.
     */
    public VisitingCardModel.DataBean dataMian;

    /**
     * Stores the bean without refreshing, so call it before updateData or before the first bind.
     */
    public void setData(VisitingCardModel.DataBean data) {
        this.dataMian = data;
    }

    /**
     * Callback for a long press on any page; it receives that page's root view.
     */
    public interface ViewLongClickListener {
        void onLongClick(View view);
    }

    public ViewLongClickListener viewLongClickListener;

    /**
     * Keeps a single listener and replaces any earlier one; holders read the field at press time,
     * so it can be set after the pages exist.
     */
    public void addViewLongClickListener(ViewLongClickListener viewLongClickListener) {
        this.viewLongClickListener = viewLongClickListener;
    }

    public BannerCardDialogAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Empties and refills the same list, then rebinds all pages; passing an empty list removes
     * every page.
     */
    public void updateData(List<String> datas) {
        //设置新数据的方法
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public BannerCardDialogAdapter(List<String> datas, Context context) {
        super(datas);
        this.activity = context;

    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
        // Safe cast, since onCreateHolder only creates ItemOne.
        ItemOne itemoHolder = (ItemOne) holder;
        // Neither the page string nor the position is used, so all pages get identical content.
        if (dataMian != null) {
            if (!TextUtils.isEmpty(dataMian.getContacts())) {
                itemoHolder.tv_name.setText(dataMian.getContacts());
            } else {
                itemoHolder.tv_name.setText("");
            }
            if (!TextUtils.isEmpty(dataMian.getMobile())) {
                itemoHolder.tv_phone.setText(dataMian.getMobile());
            } else {
                itemoHolder.tv_phone.setText("");
            }
            if (!TextUtils.isEmpty(dataMian.getCompanyName())) {
                itemoHolder.tv_shop_name.setText(dataMian.getCompanyName());
            } else {
                itemoHolder.tv_shop_name.setText("");
            }

            if (!TextUtils.isEmpty(dataMian.getAddress())) {
                itemoHolder.tv_address.setText(dataMian.getAddress());
            }else {
                itemoHolder.tv_address.setText(dataMian.getAddress());
            }
            // The QR image loads from the bean's URL whatever the user type.
            Glide.with(activity).load(dataMian.getWxMiniQRCode()).into(itemoHolder.iv_ewm);

            // The user type decides the tv_type label and the tv_scope text; type 2 only sets
            // tv_type, so tv_scope keeps its earlier text.
            if (dataMian.getUserType() == 2) {
                itemoHolder.tv_type.setText("配件商");

            } else if (dataMian.getUserType() == 3) {
                itemoHolder.tv_type.setText("修理厂");

                if (!TextUtils.isEmpty(dataMian.getRepairScopeName())) {
                    // Turns the comma list into a 、-separated one: "x,y" gives "x、y" and "x,,y"
                    // gives "x、、y". A leading empty piece is absorbed while a is still empty, and
                    // split drops trailing empty pieces.
                    String[] split = dataMian.getRepairScopeName().split(",");
                    String a = "";
                    for (int i = 0; i < split.length; i++) {
                        if (TextUtils.isEmpty(a)) {
                            a = split[i];
                        } else {
                            a = a + "、" + split[i];
                        }
                    }
                    itemoHolder.tv_scope.setText(a);
                } else {
                    itemoHolder.tv_scope.setText("");
                }

            } else if (dataMian.getUserType() == 4) {
                itemoHolder.tv_type.setText("流动补胎");

                if (!TextUtils.isEmpty(dataMian.getTyreBrandName())) {
                    String[] split = dataMian.getTyreBrandName().split(",");
                    String a = "";
                    for (int i = 0; i < split.length; i++) {
                        if (TextUtils.isEmpty(a)) {
                            a = split[i];
                        } else {
                            a = a + "、" + split[i];
                        }
                    }
                    itemoHolder.tv_scope.setText(a);
                } else {
                    itemoHolder.tv_scope.setText("");
                }
            } else if (dataMian.getUserType() == 5) {
                itemoHolder.tv_type.setText("审车");
                itemoHolder.tv_scope.setText("审车");
            } else if (dataMian.getUserType() == 6) {
                // Type 6 reads subUserType from preferences instead of the bean; the value 2
                // selects one label and anything else selects the other.
                int subUserType = SharedPreferencesUtils.getInstances(activity).getInt("subUserType");
                if (subUserType == 2) {
                    itemoHolder.tv_type.setText("综合服务");
                    itemoHolder.tv_scope.setText("综合服务");
                } else {
                    itemoHolder.tv_type.setText("加油站");
                    itemoHolder.tv_scope.setText("加油站");
                }
            } else {
                // Any user type outside 2 to 6 falls through to this shared label for both fields.
                itemoHolder.tv_type.setText("吊车");
                itemoHolder.tv_scope.setText("吊车");
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //按类型inflate不同布局，共用一个holder
        View view = null;
        // Because viewType is the position, only position 1 inflates item_card_dialog_one and all
        // other positions inflate item_card_dialog_two.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_dialog_one, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_dialog_two, parent, false);
                break;
        }
        ItemOne itemOne = new ItemOne(view);

        return itemOne;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are only reused at the position they were built
        // for.
        return position;
    }

    /**
     * Looks up the same view ids in both dialog layouts and wires the long press on the page's
     * root view.
     */
    public class ItemOne extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_type, tv_shop_name, tv_phone, tv_scope, tv_address;
        public ImageView iv_ewm;

        public ItemOne(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_type = view.findViewById(R.id.tv_type);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_scope = view.findViewById(R.id.tv_scope);
            tv_address = view.findViewById(R.id.tv_address);
            iv_ewm = view.findViewById(R.id.iv_ewm);

            // Returns false, so the long press is reported as not consumed after the listener
            // runs.
            view.setOnLongClickListener(view1 -> {
                viewLongClickListener.onLongClick(view1);

                return false;
            });
        }

    }


}
