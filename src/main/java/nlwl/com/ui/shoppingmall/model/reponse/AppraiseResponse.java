/*
 * Wraps a reply with a numeric code, a message and a DataDTO holding two string identifiers. Every
 * accessor only reads or writes its field, and neither class implements Serializable.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

public class AppraiseResponse {

    public int code;
    public String msg;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Both identifiers stay null when the reply does not set them.
     */
    public static class DataDTO {
        public String feedbackId;
        public String reviewRecordId;

        public String getFeedbackId() {
            return feedbackId;
        }

        public String getReviewRecordId() {
            return reviewRecordId;
        }

        public void setFeedbackId(String feedbackId) {
            this.feedbackId = feedbackId;
        }

        public void setReviewRecordId(String reviewRecordId) {
            this.reviewRecordId = reviewRecordId;
        }
    }
}
