/*
 * Holds the goods-list filter options as three lists of id-and-name pairs, in a form that Java
 * serialization can write whole.
 */
package nlwl.com.ui.shoppingmall.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品筛选条件：品牌、城市、省份（app/shop/goods/filter/condition）；整个模型写入磁盘缓存，故可序列化
 */
public class GoodsShaoXuanModel implements Serializable {

    /**
     * Read-only to callers: there are no setters, so the public fields are filled directly.
     */
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Must also be Serializable, as must ItemBean, because serializing the outer model walks into
     * data and its lists and throws NotSerializableException on any class that is not.
     */
    public static class DataBean implements Serializable {
        public List<ItemBean> brands;
        public List<ItemBean> cities;
        public List<ItemBean> provinces;

        public List<ItemBean> getBrands() {
            return brands;
        }

        public List<ItemBean> getCities() {
            return cities;
        }

        public List<ItemBean> getProvinces() {
            return provinces;
        }
    }

    /**
     * 一个筛选项
     */
    public static class ItemBean implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
