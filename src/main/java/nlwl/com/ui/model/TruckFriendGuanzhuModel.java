/*
 * Holds one parsed feed item as two nested beans: DataBean carries the creation time and a
 * ContentBean, and ContentBean carries the text, avatar, user id and nickname. The outer type
 * declares no fields of its own, so all state sits in the nested classes. Every class is
 * Serializable, so Java serialization can write the whole object graph.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them, read by Gson.
 */
public class TruckFriendGuanzhuModel implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * Null when the JSON lacks this object, so check it before reading its fields.
         */
        public ContentBean content;
        /**
         * Kept as the raw string the server sent; nothing here parses it or handles time zones.
         */
        public String createdTime;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public static class ContentBean implements Serializable {
            public String content;
            public String headImg;
            public String userId;
            public String nickname;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
