/*
 * Carries a list of DataBean entries with a response code and a message. Each entry bundles an
 * image, a url, a title and an id with several int status fields. The list and the entries are
 * plain holders, with no checks or conversions.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class AdvertisModel implements Serializable {
    /**
     * Stays null until assigned, so callers that walk getData need a null check. setData replaces
     * the whole list reference.
     */
    public List<DataBean> data;
    public int code;
    public String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * actionType, globalStatus and subUserType have only getters, so they change only through
     * their public fields. image, _id, url, title and workStatus can also be set.
     */
    public static class DataBean implements Serializable {
        public String image;
        /**
         * An int that stays 0 unless assigned, so an unset entry reads the same as one whose value
         * is 0.
         */
        public int actionType;
        /**
         * The getter and setter keep the leading underscore, as get_id and set_id.
         */
        public String _id;
        public String url;
        public int globalStatus;
        public int subUserType;
        public String title;
        public int workStatus;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getActionType() {
            return actionType;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getGlobalStatus() {
            return globalStatus;
        }

        public int getSubUserType() {
            return subUserType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }
    }
}
