/*
 * Shows the user's delivery addresses in a RecyclerView and lets them pick, edit, delete or mark
 * one as default. Every row is bound from the shared addresses list. The adapter changes that list
 * in place after a server call succeeds: deleteAddress removes the entry, and setDefaultAddress
 * clears every default flag and then sets the chosen one. Both network methods first read the
 * stored key and return silently without it. They then show one shared loading dialog, post form
 * parameters through OkHttpResUtils, and dismiss the dialog in both the error and the response
 * callback. Picking a row hands it back to the owning list activity, and editing opens
 * PullNewAddressActivity for a result with request code 2.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import nlwl.com.ui.activity.pullnew.PullNewAddressActivity;
import nlwl.com.ui.activity.pullnew.PullNewAddressListActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.PullNewAddressModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogOrderLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.ConfirmDialogListener;

public class PnAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, held by reference rather than copied, so removals and default flags
     * written here change the caller's list too.
     */
    public List<PullNewAddressModel.DataBean> addresses;
    public PullNewAddressListActivity activity;
    /**
     * Created by the first delete or set-default request and reused by later ones.
     */
    public DialogOrderLoading loadingDialog;
    public PnAddressAdapter(List<PullNewAddressModel.DataBean> addresses, PullNewAddressListActivity activity, AddressCallback addressCallback){
        this.addresses=addresses;
        this.activity=activity;
    }

    public interface AddressCallback{

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing on size().
        if(addresses==null)
            return 0;
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressViewHolder=(AddressViewHolder)holder;
        addressViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored on the activity before returnResult is called, so the
                // result the activity returns already holds this address.
                activity.setSelectedAddress(addresses.get(position));
                activity.returnResult();
            }
        });
        // An empty consignee sets "" explicitly, because a recycled holder would otherwise keep
        // the previous row's name.
        if(!TextUtils.isEmpty(addresses.get(position).getConsignee())){
            addressViewHolder.nameView.setText(addresses.get(position).getConsignee());
        }else{
            addressViewHolder.nameView.setText("");
        }
        // The parts are joined with no separators and empty ones are skipped; for example province
        // "A", empty city, county "C" and street "D" give "ACD".
        StringBuilder addressBuilder=new StringBuilder();
        if(!TextUtils.isEmpty(addresses.get(position).getProvinceName())) {
            addressBuilder.append(addresses.get(position).getProvinceName());
        }
        if(!TextUtils.isEmpty(addresses.get(position).getCityName())) {
            addressBuilder.append(addresses.get(position).getCityName());
        }
        if(!TextUtils.isEmpty(addresses.get(position).getCountyName())) {
            addressBuilder.append(addresses.get(position).getCountyName());
        }
        if(!TextUtils.isEmpty(addresses.get(position).getAddress())) {
            addressBuilder.append(addresses.get(position).getAddress());
        }
        addressViewHolder.addressView.setText(addressBuilder.toString());

        if(!TextUtils.isEmpty(addresses.get(position).getMobile())){
            addressViewHolder.phoneView.setText(addresses.get(position).getMobile());
        }else{
            addressViewHolder.phoneView.setText("");
        }

        // Only a flag value of 1 counts as default. The default row's icon gets its listener
        // cleared, so tapping it sends no request, while any other row's icon calls
        // setDefaultAddress.
        if(addresses.get(position).getDefauLt()==1){
            addressViewHolder.defaultView.setImageResource(R.drawable.icon_pn_address_true);
            addressViewHolder.defaultView.setOnClickListener(null);
        }else{
            addressViewHolder.defaultView.setImageResource(R.drawable.icon_pn_address_false);
            addressViewHolder.defaultView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDefaultAddress(position);
                }
            });
        }

        addressViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only after the user confirms with Yes; No does
                // nothing.
                DialogHintUtils.showAlertPullNew(activity, "提示", "确定删除？", "是", "否", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        deleteAddress(addresses.get(position).get_id(), position);
                    }

                    @Override
                    public void No() {

                    }
                });
            }
        });

        addressViewHolder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 Intent intent=new Intent(activity, PullNewAddressActivity.class);
                 // The row's DataBean is cast to Serializable so it can travel as the "data"
                 // extra, and the editor's result comes back to the list activity under request
                 // code 2.
                 intent.putExtra("data",(Serializable) addresses.get(position));
                 activity.startActivityForResult(intent,2);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pn_address,parent,false);
        return new AddressViewHolder(view);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView, phoneView, addressView, editView,deleteView;
        public ImageView defaultView;
        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.tv_name);
            phoneView=itemView.findViewById(R.id.phone_view);
            addressView=itemView.findViewById(R.id.tv_address);
            editView=itemView.findViewById(R.id.detail_button);
            deleteView=itemView.findViewById(R.id.tv_delete_a1b);
            defaultView=itemView.findViewById(R.id.default_view);
        }
    }

    /**
     * Posts the key and _id to the delete endpoint. On code 0 it removes the entry at position
     * from the list and rebinds all rows. Code 1 with the no-access message leaves the app through
     * DataError.exitApp, and any other code shows the server message. position must still point at
     * the same address when the response arrives.
     */
    public void deleteAddress(String _id, int position){
        String key=SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key))
            return;
        // The dialog is created once and then only shown again on later calls.
        if(loadingDialog==null){
            loadingDialog=new DialogOrderLoading(activity);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        PostResFormBuilder postResFormBuilder=OkHttpResUtils
                .post()
                .url(IP.PULL_NEW_DELETE_ADDRESS)
                .addParams("key",key);
        postResFormBuilder.addParams("_id",_id);
        postResFormBuilder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The toast text is picked by exception type: timeout, connection failure, or
                // otherwise the exception's own message.
                if(e instanceof SocketTimeoutException){
                    ToastUtils.showToastLong(activity, "网络连接超时");
                }else if(e instanceof ConnectException){
                    ToastUtils.showToastLong(activity, "网络连接失败");
                }else{
                    ToastUtils.showToastLong(activity, ""+e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                // The list is changed only after the server confirms with code 0, so a failed
                // delete leaves the row in place.
                if(response.getCode()==0){
                    addresses.remove(position);
                    notifyDataSetChanged();
                    ToastUtils.showToastLong(activity,"删除成功");
                }else if(response.getCode()==1&&response.getMsg().equals("无权限访问!")){
                     DataError.exitApp(activity);
                }else{
                    ToastUtils.showToastLong(activity,response.getMsg());
                }
            }
        });
    }

    /**
     * Posts defauLt=1 with the address id and key. On code 0 it sets every entry's flag to 0 and
     * then sets the entry at position to 1, so exactly one entry is marked default in the list.
     * The full rebind then redraws every icon and its click listener.
     */
    public void setDefaultAddress(int position){
        String key=SharedPreferencesUtils.getInstances(activity).getString("key");
        if(TextUtils.isEmpty(key))
            return;
        if(loadingDialog==null){
            loadingDialog=new DialogOrderLoading(activity);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.PULL_NEW_UPDATE_ADDRESS)
                .addParams("defauLt","1")
                .addParams("id",addresses.get(position).get_id())
                .addParams("key",key)
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if(e instanceof SocketTimeoutException){
                    ToastUtils.showToastLong(activity, "网络连接超时");
                }else if(e instanceof ConnectException){
                    ToastUtils.showToastLong(activity, "网络连接失败");
                }else{
                    ToastUtils.showToastLong(activity, ""+e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                if(response.getCode()==0){
                    // The flags are cleared before the chosen one is set; doing it in the other
                    // order would clear the new default as well.
                    for(int i=0;i<addresses.size();i++){
                        addresses.get(i).setDefauLt(0);
                    }
                    addresses.get(position).setDefauLt(1);
                    notifyDataSetChanged();
                }else if(response.getCode()==1&&response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(activity);
                }else{
                    ToastUtils.showToastLong(activity,response.getMsg());
                }
            }
        });
    }
}
