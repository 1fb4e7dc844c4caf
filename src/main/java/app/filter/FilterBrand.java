/*
 * Bean pairing one index letter with its engine brand list; both start null, and getData returns
 * the stored list itself, so changes made to it show here.
 */
package app.filter;

import java.util.List;

import nlwl.com.ui.model.ShaiXuanModel;

/**
 * Engine brands under one index letter, as the brand pickers list them.
 */
public class FilterBrand {
    private String label;
    private List<ShaiXuanModel.DataBean.EngineBrandBean> data;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ShaiXuanModel.DataBean.EngineBrandBean> getData() {
        return data;
    }

    public void setData(List<ShaiXuanModel.DataBean.EngineBrandBean> data) {
        this.data = data;
    }
}
