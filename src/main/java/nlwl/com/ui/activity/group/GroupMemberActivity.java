/*
 * Shows every member of a group, passed in under "datas", as a grid of round avatars and
 * nicknames, with the member count in the title. The adapter and the click listener both read
 * memberList, so a grid position is always a position in that list. A tap compares the member's id
 * with the stored "userId" to choose the user's own page or another member's page, and hands over
 * the member's name, level, id and avatar.
 */
package nlwl.com.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.GroupDetailModel.DataBean.MemberListBean;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;

/**
 * The full member list of a group ("datas" from the group detail screen); a tap opens the
 * member's page, or the user's own page, as the detail screen's preview grid does.
 */
public class GroupMemberActivity extends BaseActivity {

    /**
     * Stays empty unless the intent carries a List under "datas"; an absent or non-list extra
     * leaves the title at 0 and the grid empty.
     */
    public List<MemberListBean> memberList = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        // getExtras is checked first so that an intent with no extras gives null here instead of
        // throwing.
        Object datas = getIntent().getExtras() == null ? null : getIntent().getExtras().get("datas");
        if (datas instanceof List) {
            memberList = (List<MemberListBean>) datas;
        }
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("群成员(" + memberList.size() + ")");
        // One circle-crop option is built once and shared by every cell's avatar load.
        final RequestOptions requestOptions = RequestOptions.circleCropTransform();
        GridView grid = findViewById(R.id.gv_group_member);
        grid.setAdapter(new ArrayAdapter<MemberListBean>(this, R.layout.item_group_detail, memberList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Cells are reused, and the name and avatar are set on every call, so a recycled
                // cell never keeps the previous member's data.
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_group_detail, null);
                }
                MemberListBean model = getItem(position);
                ((TextView) convertView.findViewById(R.id.nickname_view)).setText(model.getNickName());
                Glide.with(mActivity).load(IP.IP_IMAGE + model.getHeadImg()).apply(requestOptions)
                        .into((ImageView) convertView.findViewById(R.id.iv_head));
                return convertView;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            MemberListBean member = memberList.get(position);
            // Only a non-null id equal to the logged-in user's stored "userId" opens the own-page
            // screen; a null id always opens the other-member screen.
            Intent intent = new Intent(mActivity, member.getUserId() != null && member.getUserId().equals(
                    SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                    ? TruckFriendMyIndexActivity.class : TruckFriendIndexActivity.class);
            if (member.getNickName() != null) {
                intent.putExtra("nickname", member.getNickName());
            }
            // Level and id are sent as strings built by concatenation, so a null value arrives as
            // the text "null"; name and avatar are left out entirely when null.
            intent.putExtra("level", member.getLevel() + "");
            intent.putExtra("userId", member.getUserId() + "");
            if (member.getHeadImg() != null) {
                intent.putExtra("headimg", member.getHeadImg());
            }
            startActivity(intent);
        });
    }
}
