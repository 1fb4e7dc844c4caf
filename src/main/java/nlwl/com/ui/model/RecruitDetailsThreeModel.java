/*
 * Wraps a single RecruitListThreeModel.DataBean.ResultBean as data, so this detail reply and each
 * list entry share one shape; any field added to ResultBean shows up here too.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class RecruitDetailsThreeModel implements Serializable {
    public int code;
    public RecruitListThreeModel.DataBean.ResultBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public RecruitListThreeModel.DataBean.ResultBean getData() {
        return data;
    }

    public void setData(RecruitListThreeModel.DataBean.ResultBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }
}
