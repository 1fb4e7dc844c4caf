/*
 * Maps the carrier list reply; each entry pairs a display name with a code.
 */
package nlwl.com.ui.shoppingmall.model;

import java.util.List;

/**
 * 物流公司列表
 */
public class LogisticsModel {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 物流公司名称与编码
     */
    public static class DataBean {

        public String name;
        /**
         * A String code for the carrier, separate from the outer int code that reports whether the
         * request succeeded.
         */
        public String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
