package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShareActivityReponse implements Serializable {
    public int code;
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        public String title;
        public String content;
        public String image;
        public String link;
        public int friendShareType;
        public String appletLink;
        public int isActivity;
        public String goPage;
        public String _id;
        public String appExplainContent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getFriendShareType() {
            return friendShareType;
        }

        public void setFriendShareType(int friendShareType) {
            this.friendShareType = friendShareType;
        }

        public String getAppletLink() {
            return appletLink;
        }

        public void setAppletLink(String appletLink) {
            this.appletLink = appletLink;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public String getGoPage() {
            return goPage;
        }

        public void setGoPage(String goPage) {
            this.goPage = goPage;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAppExplainContent() {
            return appExplainContent;
        }

        public void setAppExplainContent(String appExplainContent) {
            this.appExplainContent = appExplainContent;
        }
    }

    public static class DataBean implements Serializable {
        public int isActivity;
        public String goPage;
        public String _id;
        public String appExplainContent;

        public int getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public String getGoPage() {
            return goPage;
        }

        public void setGoPage(String goPage) {
            this.goPage = goPage;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAppExplainContent() {
            return appExplainContent;
        }

        public void setAppExplainContent(String appExplainContent) {
            this.appExplainContent = appExplainContent;
        }
    }
}
