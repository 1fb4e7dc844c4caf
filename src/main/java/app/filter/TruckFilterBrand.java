/*
 * Bean pairing one index letter with its truck brand list; both start null, and getData hands back
 * the stored list itself rather than a copy.
 */
package app.filter;

import java.util.List;

import nlwl.com.ui.model.ShaiXuanModel;

/**
 * Truck brands under one index letter, as the brand pickers list them.
 */
public class TruckFilterBrand {
    private String label;
    private List<ShaiXuanModel.DataBean.TruckBrandBean> data;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ShaiXuanModel.DataBean.TruckBrandBean> getData() {
        return data;
    }

    public void setData(List<ShaiXuanModel.DataBean.TruckBrandBean> data) {
        this.data = data;
    }
}
