/*
 * Pairs the label leb with a list of ShaiXuanModel.DataBean.TyreBrandBean items; both are set only
 * in the constructor, and the list reference is kept exactly as passed.
 */
package nlwl.com.ui.model;

import java.util.List;

/**
 * One group of tyre brands: its label and the brands under it.
 */
public class TireBandListModel {
    private String leb;
    private List<ShaiXuanModel.DataBean.TyreBrandBean> newLabs;

    public TireBandListModel(String leb, List<ShaiXuanModel.DataBean.TyreBrandBean> newLabs) {
        this.leb = leb;
        this.newLabs = newLabs;
    }

    public String getLeb() {
        return leb;
    }

    public List<ShaiXuanModel.DataBean.TyreBrandBean> getNewLabs() {
        return newLabs;
    }
}
