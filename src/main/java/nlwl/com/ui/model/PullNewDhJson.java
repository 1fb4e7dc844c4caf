/*
 * Holds a gift code and a list of item entries, each an id with a list of spec strings. Every
 * getter and setter only reads or assigns a public field.
 */
package nlwl.com.ui.model;

import java.util.List;

public class PullNewDhJson {

    public String giftCode;
    public List<SpuListBean> spuList;

    public String getGiftCode() {
        return giftCode;
    }

    public List<SpuListBean> getSpuList() {
        return spuList;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setSpuList(List<SpuListBean> spuList) {
        this.spuList = spuList;
    }

    /**
     * This is a separate class from the SpuListBean nested in PullNewDhModel, so an import must
     * name the outer class to get the right one.
     */
    public static class SpuListBean {

        public List<String> specs;
        public String spuId;

        public List<String> getSpecs() {
            return specs;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpecs(List<String> specs) {
            this.specs = specs;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }
    }
}
