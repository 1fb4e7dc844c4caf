/*
 * Product entry for a home page list: product id, name, two image address strings, market and unit
 * prices, and the owning store's id and name, each read and written through plain getters and
 * setters. It is Serializable because HomeShopDataModel's store data keeps a list of these as
 * recommended goods, and Java serialization needs every element it reaches to be Serializable.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

public class HomeGoodsModel implements Serializable {
    public int productId;//商品id
    public String productImage;//商品图片地址
    public String productImageOther;//商品图片对外接口地址
    /**
     * Prices are double, so decimal amounts are binary approximations. For example, 0.1 + 0.2
     * yields 0.30000000000000004, which shows when prices are added or printed unformatted.
     */
    public double productMarketPrice;//商品市场价
    public String productName;//商品名称
    public double productUnitPrice;//商品单位价格
    public int storeId;//店铺编号
    public String storeName;//店铺名称

    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductImageOther() {
        return productImageOther;
    }

    public double getProductMarketPrice() {
        return productMarketPrice;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductUnitPrice() {
        return productUnitPrice;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductImageOther(String productImageOther) {
        this.productImageOther = productImageOther;
    }

    public void setProductMarketPrice(double productMarketPrice) {
        this.productMarketPrice = productMarketPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnitPrice(double productUnitPrice) {
        this.productUnitPrice = productUnitPrice;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
