package nlwl.com.ui.activity.truckfriendring;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import nlwl.com.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.TruckFriendContentDetailsModel;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class TruckFriendRingDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ed_comment)
    public EditText edComment;
    public View root;
    public String BlogId;

    public DialogLoading loading;
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean> replyList = new ArrayList<>();
    public TruckFriendContentDetailsModel.DataBean.BlogBean blog=null;

    public String commentText = "";
    public DialogLoading delLoading;
    public DialogLoading isFollowLoading;

    /**
     * List adapter for the reply floors. The row count and each row's reply both come from
     * getReplyList, so the list must not change between getCount and getView.
     */
    public class ReplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return getReplyList(TruckFriendRingDetailsActivity.this).size();
        }

        /**
         * This returns the position, not the reply bean. Code that needs the reply reads the list
         * directly, as getView does.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder2 holder2;
            // Rows are recycled. A new view gets its ViewHolder2 stored in the tag, and a reused
            // view reads it back, so the findViewById lookups run once per view.
            if (convertView == null){
                holder2 = new ViewHolder2();
                convertView = View.inflate(parent.getContext() ,R.layout.adapter_truckfriend_details_reply,null);
                holder2.avatar = convertView.findViewById(R.id.avatar);
                holder2.content = convertView.findViewById(R.id.tv_content);
                holder2.nickname = convertView.findViewById(R.id.nickname);
                holder2.time = convertView.findViewById(R.id.tv_time);
                holder2.level = convertView.findViewById(R.id.level_info);
                holder2.moreReplies=convertView.findViewById(R.id.more_replies);
                holder2.secondReply=convertView.findViewById(R.id.tv_second);
                holder2.firstReply=convertView.findViewById(R.id.tv_first);
                holder2.replyLayout=convertView.findViewById(R.id.lay_reply);
                convertView.setTag(holder2);
            }else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            final TruckFriendContentDetailsModel.DataBean.BlogReplyBean reply = (TruckFriendContentDetailsModel.DataBean.BlogReplyBean) getReplyList(TruckFriendRingDetailsActivity.this).get(position);
            // 点击头像跳转到个人中心
            holder2.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 跳转到个人中心
                    Intent intent;
                    // The current user's own avatar opens their own index page. Any other user
                    // opens the public index page.
                    if (reply.getUserId().equals(SharedPreferencesUtils.getInstances(getPrefsContext(TruckFriendRingDetailsActivity.this)).getString("userId"))) {
                        intent = new Intent(getMyIndexContext(TruckFriendRingDetailsActivity.this), TruckFriendMyIndexActivity.class).putExtra("formtitle", "动态详情页");
                    } else {

                        // This is called only for other users' avatars, with the blog as returned
                        // by getBlog2.
                        checkBlogTitle(TruckFriendRingDetailsActivity.this,getBlog2(TruckFriendRingDetailsActivity.this),"动态详情","进入用户主页");
                        intent = new Intent(getIndexContext(TruckFriendRingDetailsActivity.this), TruckFriendIndexActivity.class).putExtra("formtitle", "动态详情页");
                    }
                    // Nickname and head image are put only when non-null. Level and user id are
                    // always put, concatenated with "" into strings.
                    if (reply.getNickName() != null) {
                        intent.putExtra("nickname", reply.getNickName());
                    }
                    intent.putExtra("level", reply.getLevel() + "");
                    intent.putExtra("userId", reply.getUserId() + "");
                    if(reply.getHeadImg()!=null){
                        intent.putExtra("headimg",reply.getHeadImg());
                    }
                    getStartContext(TruckFriendRingDetailsActivity.this).startActivity(intent);
                }
            });

            // The avatar URL is IP.IP_IMAGE followed by the stored head image path.
            Glide.with(getGlideContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + reply.getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(holder2.avatar);

            if (!TextUtils.isEmpty(reply.getNickName())) {
                holder2.nickname.setText(reply.getNickName());
            } else {
                // The text is cleared explicitly so a recycled row does not keep the previous
                // nickname.
                holder2.nickname.setText("");
            }
            //日期
            holder2.time.setText(TimeUtils.getTimeDistance(reply.getCreateTime() + ""));
            holder2.level.setText(LvUtils.getLvStr(reply.getLevel()));
            holder2.content.setText(reply.getComment());
            // At most two sub-replies are shown inline. With more than two, a summary link opens
            // the full list. Every view touched here is set to VISIBLE or GONE in each branch,
            // because recycled rows carry the previous state.
            if(reply.getFromReplyComment()!=null && reply.getFromReplyComment().size()>0){
               holder2.replyLayout.setVisibility(View.VISIBLE);
               //第一个回复
                if(reply.getFromReplyComment().size()>=1){
                    // A value of 2 renders "sender: text" with no target. Any other value renders
                    // "sender 回复 target: text", with both names in the accent color.
                    if(reply.getFromReplyComment().get(0).getIsCustomerToperple()==2){
                        holder2.firstReply.setText(Html.fromHtml("<font color='#12a6f3'>"+reply.getFromReplyComment().get(0).getFromNickName()+": "+"</font>"+reply.getFromReplyComment().get(0).getComment()));
                    }else{
                        holder2.firstReply.setText(Html.fromHtml("<font color='#12a6f3'>"+reply.getFromReplyComment().get(0).getFromNickName()+"</font>"+"回复"+"<font color='#12a6f3'>"+reply.getFromReplyComment().get(0).getToNickName()+": "+"</font>"+reply.getFromReplyComment().get(0).getComment()));
                    }
                    //评论楼层的回复
                    holder2.firstReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showKeyboardForEdit(TruckFriendRingDetailsActivity.this,edComment,getEditContext(TruckFriendRingDetailsActivity.this));
                            // Tapping your own sub-reply answers the floor owner: reply id empty,
                            // page 2, target is the floor author. Tapping anyone else's answers
                            // that sub-reply: its id, page 3, target is its sender. Both branches
                            // keep the floor id as the comment text and this row's position as the
                            // page index.
                            if(reply.getFromReplyComment().get(0).getFromUserId().equals(SharedPreferencesUtils.getInstances(getPrefsContextFrom(TruckFriendRingDetailsActivity.this)).getString("userId"))){
                                setPageIndex(TruckFriendRingDetailsActivity.this,position);
                                setReplyId(TruckFriendRingDetailsActivity.this,"");
                                setCurrentPage(TruckFriendRingDetailsActivity.this,2);
                                setReplyTargetId(TruckFriendRingDetailsActivity.this,reply.getUserId());
                                setCommentText(TruckFriendRingDetailsActivity.this,reply.get_id());
                                edComment.setHint("回复...");
                            }else{
                                setPageIndex(TruckFriendRingDetailsActivity.this,position);
                                setReplyId(TruckFriendRingDetailsActivity.this,reply.getFromReplyComment().get(0).get_id());
                                setCurrentPage(TruckFriendRingDetailsActivity.this,3);
                                setReplyTargetId(TruckFriendRingDetailsActivity.this,reply.getFromReplyComment().get(0).getFromUserId());
                                setCommentText(TruckFriendRingDetailsActivity.this,reply.get_id());
                                edComment.setHint("回复"+reply.getFromReplyComment().get(0).getFromNickName());
                            }

                        }
                    });
                    holder2.firstReply.setVisibility(View.VISIBLE);
                }else{
                    holder2.firstReply.setVisibility(View.GONE);
                }

                //第二个回复
                if(reply.getFromReplyComment().size()>=2){
                    if(reply.getFromReplyComment().get(1).getIsCustomerToperple()==2){
                        holder2.secondReply.setText(Html.fromHtml("<font color='#12a6f3'>"+reply.getFromReplyComment().get(1).getFromNickName()+": "+"</font>" +reply.getFromReplyComment().get(1).getComment()));
                    }else{
                        holder2.secondReply.setText(Html.fromHtml("<font color='#12a6f3'>"+reply.getFromReplyComment().get(1).getFromNickName()+"</font>"+"回复"+"<font color='#12a6f3'>"+reply.getFromReplyComment().get(1).getToNickName()+": "+"</font>"+reply.getFromReplyComment().get(1).getComment()));
                    }

                    holder2.secondReply.setVisibility(View.VISIBLE);
                    //评论楼层的回复
                    holder2.secondReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showKeyboardForInput(TruckFriendRingDetailsActivity.this,edComment,getEditContextSecond(TruckFriendRingDetailsActivity.this));
                            // Same rule as for the first sub-reply, applied to index 1.
                            if(reply.getFromReplyComment().get(1).getFromUserId().equals(SharedPreferencesUtils.getInstances(getPrefsContextSecond(TruckFriendRingDetailsActivity.this)).getString("userId"))){
                                setPageIndex(TruckFriendRingDetailsActivity.this,position);
                                setReplyId(TruckFriendRingDetailsActivity.this,"");
                                setCurrentPage(TruckFriendRingDetailsActivity.this,2);
                                setReplyTargetId(TruckFriendRingDetailsActivity.this,reply.getUserId());
                                setCommentText(TruckFriendRingDetailsActivity.this,reply.get_id());
                                edComment.setHint("回复...");
                            }else{
                                setPageIndex(TruckFriendRingDetailsActivity.this,position);
                                setReplyId(TruckFriendRingDetailsActivity.this,reply.getFromReplyComment().get(1).get_id());
                                setCurrentPage(TruckFriendRingDetailsActivity.this,3);
                                setReplyTargetId(TruckFriendRingDetailsActivity.this,reply.getFromReplyComment().get(1).getFromUserId());
                                setCommentText(TruckFriendRingDetailsActivity.this,reply.get_id());
                                edComment.setHint("回复"+reply.getFromReplyComment().get(1).getFromNickName());
                            }
                        }
                    });
                }else{
                    holder2.secondReply.setVisibility(View.GONE);
                }

                if(reply.getFromReplyComment().size()>2){
                    // With 5 sub-replies the link reads "共5条回复>".
                    holder2.moreReplies.setText("共"+reply.getFromReplyComment().size()+"条回复>");
                    holder2.moreReplies.setVisibility(View.VISIBLE);
                    //查看盖楼的所有回复
                    holder2.moreReplies.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {

                            //对楼层的三个及以上回复展示
                            Intent intent=new Intent(getReplyDetailContext(TruckFriendRingDetailsActivity.this), TruckFriendRingReplyDetailActivity.class);
                            // This cast holds only if the list really is an ArrayList whose
                            // elements are Parcelable.
                            intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) reply.getFromReplyComment());
                            intent.putExtra("BlogId",getBlog2(TruckFriendRingDetailsActivity.this).get_id());
                            // The row position is passed as the floor number, together with the
                            // floor's author and id.
                            intent.putExtra("louchengNumber",position);
                            intent.putExtra("louchengUserId",reply.getUserId());
                            intent.putExtra("louchengId",reply.get_id()+"");
                            startActivity(intent);
                            // Plays the open animation for the new screen and none for this one.
                            TruckFriendRingDetailsActivity.this.overridePendingTransition(R.anim.activity_open_animation, 0);
                        }
                    });
                }else{
                    holder2.moreReplies.setVisibility(View.GONE);
                }
            }else{
                holder2.replyLayout.setVisibility(View.GONE);
            }


            return convertView;
        }

        /**
         * The id is the position, so ids are not stable across list changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the looked-up child views of one reply row.
         */
        public class ViewHolder2 {
            public LinearLayout replyLayout;
            public ImageView avatar;
            public TextView content;
            public TextView firstReply;
            public TextView secondReply;
            public TextView moreReplies;
            public TextView nickname;
            public TextView time;
            public TextView level;

        }
    }

}
