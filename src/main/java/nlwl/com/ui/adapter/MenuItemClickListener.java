/*
 * Handles a tap in the other-user action sheet. Index 0 asks for confirmation and then removes the
 * favorite through the adapter. Index 1 opens the report screen for that post.
 */
package nlwl.com.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;

import nlwl.com.ui.activity.truckfriendring.TruckFriendContentReportActivity;
import nlwl.com.ui.utils.DialogHintUtils;
import com.flyco.dialog.widget.ActionSheetDialog;

/**
 * Handles the two-item menu from showItemMenu. position is the row captured when the menu opened;
 * itemIndex is the tapped item.
 */
public class MenuItemClickListener implements OnOperItemClickL{
    public final TruckFriendIndexCollectAdapter adapter;
    public final int position;
    public final ActionSheetDialog dialog;

    public MenuItemClickListener(TruckFriendIndexCollectAdapter adapter, int position, ActionSheetDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
        // Item order follows the array built in showItemMenu: 0 is delete favorite and 1 is
        // report.
        switch (itemIndex){
            case 0:
                // The delete is not run here; DeleteCollectConfirmListener later calls
                // adapter.deleteCollect(position) only if the user answers yes.
                DialogHintUtils.showAlert(adapter.activity,"提示", "确定删除收藏?", "是", "否", new DeleteCollectConfirmListener(this));
                break;
            case 1:
                Intent intent = new Intent(adapter.activity, TruckFriendContentReportActivity.class);
                // The post id is concatenated with an empty string so it is always put as a String
                // extra.
                intent.putExtra("truckFriendId", adapter.blogList.get(position).get_id() + "");
                adapter.activity.startActivity(intent);
                break;
        }
        // Runs for every index, so the sheet closes whether or not a branch matched.
        dialog.dismiss();
    }
}
