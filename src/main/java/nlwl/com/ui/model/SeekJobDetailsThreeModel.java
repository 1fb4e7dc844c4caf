/*
 * Wraps one entry as code and msg over data, which reuses
 * SeekJobListThreeModel.DataBean.ResultBean, so any change to that list row also changes what this
 * detail reply can read.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SeekJobDetailsThreeModel implements Serializable {
    public int code;
    public SeekJobListThreeModel.DataBean.ResultBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public SeekJobListThreeModel.DataBean.ResultBean getData() {
        return data;
    }

    public void setData(SeekJobListThreeModel.DataBean.ResultBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }
}
