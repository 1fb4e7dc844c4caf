/*
 * Maps a counts response: code at the top and data holding three int counts, title1Count to
 * title3Count, plus niticingCount and collectionCount. Unlike the other response models here it
 * has no msg field, so a message key has nowhere to go.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class TruckFriendCountsModel implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public int title1Count;
        public int title2Count;
        public int title3Count;
        /**
         * niticingCount and collectionCount are Strings, not ints like the title counts, so
         * callers get text and must parse it before doing arithmetic; neither has a setter.
         */
        public String niticingCount;
        public String collectionCount;

        public int getTitle1Count() {
            return title1Count;
        }

        public void setTitle1Count(int title1Count) {
            this.title1Count = title1Count;
        }

        public int getTitle2Count() {
            return title2Count;
        }

        public void setTitle2Count(int title2Count) {
            this.title2Count = title2Count;
        }

        public int getTitle3Count() {
            return title3Count;
        }

        public void setTitle3Count(int title3Count) {
            this.title3Count = title3Count;
        }

        public String getNiticingCount() {
            return niticingCount;
        }

        public String getCollectionCount() {
            return collectionCount;
        }
    }
}
