/*
 * Carries a floor number and a reply bean as one event object. The constructor stores the reply
 * reference without copying it, so later changes to that bean show through the event. Any holder
 * can also reassign the public fields.
 */
package nlwl.com.ui.model;

/**
 * Posted on the event bus after a reply under a comment floor is sent: the floor number and the
 * reply the server returned.
 */
public class TruckFriendReplyEventModel {
    public int floorNumber;
    public TruckFriendContentDetailsModel.DataBean.BlogReplyBean.FromReplyCommentBean reply;

    public TruckFriendReplyEventModel(int floorNumber,
                                      TruckFriendContentDetailsModel.DataBean.BlogReplyBean.FromReplyCommentBean reply) {
        this.floorNumber = floorNumber;
        this.reply = reply;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public TruckFriendContentDetailsModel.DataBean.BlogReplyBean.FromReplyCommentBean getReply() {
        return reply;
    }
}
