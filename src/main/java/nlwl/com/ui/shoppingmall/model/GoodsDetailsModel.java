/*
 * Holds one goods-detail response as plain mutable objects. An outer envelope carries a numeric
 * code, a message and a DataBean. DataBean holds the titles, the description, counts, a cart
 * holder, the store summary, and lists of SKUs, spec name/value pairs and comments. Every field is
 * public and has a getter and setter that only read or assign it, with no checks, copies or
 * defaults. A field that was never supplied therefore stays 0, false or null, and callers must
 * handle null before they go deeper into the tree.
 */
package nlwl.com.ui.shoppingmall.model;

import java.util.List;

public class GoodsDetailsModel {

    /**
     * Status code of the response; nothing in this class gives particular values a meaning, so the
     * caller decides how to interpret it.
     */
    public int code;
    /**
     * Payload; null until set, so check it before reading nested fields such as data.skus or
     * data.store.storeName.
     */
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Detail body for one item identified by spuId. The nested lists skus, specs and comments may
     * be null as well as empty, because nothing here initializes them.
     */
    public static class DataBean {

        /**
         * Holder whose only field is count; null unless assigned, so reading cart.count needs a
         * null check first.
         */
        public CartBean cart;
        /**
         * Stored apart from the comments list, and the class never keeps the two in step;
         * commentCount can be 25 while comments holds only 3 entries.
         */
        public int commentCount;
        public String description;
        public int follow;
        public int marketProtection;
        public String marketProtectionAddress;
        /**
         * Kept as a String rather than a number, so any arithmetic or ordering needs parsing by
         * the caller; as text, "9.00" sorts after "12.00".
         */
        public String marketProtectionPrice;
        public int marketProtectionStatus;
        /**
         * One entry per SKU, each with its own price, stock and images; no lookup by skuId is
         * provided, so callers search this list themselves.
         */
        public List<SkusBean> skus;
        /**
         * Free name/value pairs; nothing enforces unique names, so the list may repeat a name.
         */
        public List<SpecsBean> specs;
        public String spuId;
        public StoreBean store;
        public String subTitle;
        public String title;
        public List<CommentsBean> comments;

        public CartBean getCart() {
            return cart;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getDescription() {
            return description;
        }

        public int getFollow() {
            return follow;
        }

        public int getMarketProtection() {
            return marketProtection;
        }

        public String getMarketProtectionAddress() {
            return marketProtectionAddress;
        }

        public String getMarketProtectionPrice() {
            return marketProtectionPrice;
        }

        public int getMarketProtectionStatus() {
            return marketProtectionStatus;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public String getSpuId() {
            return spuId;
        }

        public StoreBean getStore() {
            return store;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setCart(CartBean cart) {
            this.cart = cart;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public void setMarketProtection(int marketProtection) {
            this.marketProtection = marketProtection;
        }

        public void setMarketProtectionAddress(String marketProtectionAddress) {
            this.marketProtectionAddress = marketProtectionAddress;
        }

        public void setMarketProtectionPrice(String marketProtectionPrice) {
            this.marketProtectionPrice = marketProtectionPrice;
        }

        public void setMarketProtectionStatus(int marketProtectionStatus) {
            this.marketProtectionStatus = marketProtectionStatus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        public void setSpecs(List<SpecsBean> specs) {
            this.specs = specs;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Wraps a single int count; when never set it reads 0, the same as an explicit zero.
         */
        public static class CartBean {

            public int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * One comment as received. time is a plain String, not a parsed date, so ordering by it
         * compares text.
         */
        public static class CommentsBean {
            public String content;
            public String headPortrait;
            public String nickName;
            public String time;
            public String userId;
            /**
             * Typed List<?>, so elements must be inspected or cast before use; it may also be
             * null.
             */
            public List<?> images;

            public String getContent() {
                return content;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTime() {
                return time;
            }

            public String getUserId() {
                return userId;
            }

            public List<?> getImages() {
                return images;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setImages(List<?> images) {
                this.images = images;
            }
        }

        /**
         * One purchasable variant. price is a String while stock is an int, so stock reads 0 when
         * never set, which cannot be told apart from sold out.
         */
        public static class SkusBean {

            public String price;
            public String skuId;
            public int stock;
            public String thumb;
            /**
             * Separate from thumb; either may be set without the other, and nothing here picks one
             * as a fallback.
             */
            public List<String> images;

            public List<String> getImages() {
                return images;
            }

            public String getPrice() {
                return price;
            }

            public String getSkuId() {
                return skuId;
            }

            public int getStock() {
                return stock;
            }

            public String getThumb() {
                return thumb;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * Plain string pair; both halves are independent and may be null.
         */
        public static class SpecsBean {

            public String name;
            public String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Store summary inside the goods detail, holding only id, logo and name strings and no
         * follow or rating data.
         */
        public static class StoreBean {
            public String storeId;
            public String storeLogo;
            public String storeName;

            public String getStoreId() {
                return storeId;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }
    }
}
