/*
 * Holds a reply of code, msg and a ResultBean that carries name, groupHeadImg, resume, a delete
 * flag, _id, id and appSecret. _id and id are kept as separate strings, each with its own getter
 * and setter, so neither is filled from the other. appSecret has no getter or setter and is
 * reached only through its public field.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class MsgModel implements Serializable {
    public int code;
    public ResultBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public ResultBean getData() {
        return data;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResultBean implements Serializable {
        public String _id;
        public String name;
        public String groupHeadImg;
        public String resume;
        /**
         * delete is false when absent, and setDelete lets a caller change it after parsing.
         */
        public boolean delete;
        public String id;
        /** The request-signing secret of sign/getAppSecret. */
        public String appSecret;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroupHeadImg() {
            return groupHeadImg;
        }

        public String getResume() {
            return resume;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
