/*
 * Parses the answer to sending a reply. DataBean holds an int flag, a root comment and the new
 * reply, and the last two use the detail model's nested beans, so the same classes describe them
 * here and in that model. Changing those nested classes changes what this answer parses into.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckFriendReplyModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        /**
         * Int flag from the server; 0 when absent.
         */
        public int isCustomerToperple;
        public TruckFriendContentDetailsModel.DataBean.BlogReplyBean root;
        public TruckFriendContentDetailsModel.DataBean.BlogReplyBean.FromReplyCommentBean fromReplyComment;

        public int getIsCustomerToperple() {
            return isCustomerToperple;
        }

        public TruckFriendContentDetailsModel.DataBean.BlogReplyBean getRoot() {
            return root;
        }

        public TruckFriendContentDetailsModel.DataBean.BlogReplyBean.FromReplyCommentBean getFromReplyComment() {
            return fromReplyComment;
        }

        public void setFromReplyComment(TruckFriendContentDetailsModel.DataBean.BlogReplyBean.FromReplyCommentBean fromReplyComment) {
            this.fromReplyComment = fromReplyComment;
        }
    }
}
