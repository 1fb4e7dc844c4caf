/*
 * Holds one parsed reply as a tree. The outer object keeps a status code, a message and one
 * DataDTO. DataDTO keeps a type value plus two lists, shop and usedCar. Each entry in those lists
 * keeps ticket counters and a goodsVOS list of goods records. Every type is a plain holder whose
 * getters and setters read and write public fields directly, with no checks, copies or derived
 * values. Nulls and empty lists therefore pass straight through, and callers must test for them
 * before walking down the tree.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Public fields and accessors share the same storage, so a value written to a field is returned by
 * its getter, and the reverse. None of the members validate input.
 */
public class NewMemberResponse implements Serializable {
    /**
     * Reply status as an int. It is 0 until set, so an unset code cannot be told apart from a
     * reply that carried 0.
     */
    public int code;
    public String msg;
    /**
     * Null until assigned, and getData returns it as is, so readers of shop or usedCar must check
     * this first.
     */
    public DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Body of the reply. Its two lists use separate nested types, ShopDTO and UserCarDTO. They
     * declare the same ticket fields but are distinct classes, so an entry from one list cannot be
     * stored in the other without copying it field by field.
     */
    public static class DataDTO {
        /**
         * Defaults to 0 when no value is assigned. No member here branches on it.
         */
        public int type;
        public List<ShopDTO> shop;
        /**
         * The field is named usedCar, but its accessor pair is getUserCar/setUserCar. A mapper
         * that works on fields sees the key usedCar, and one that works on bean properties sees
         * userCar, so renaming either side changes which key is read.
         */
        public List<UserCarDTO> usedCar;

        public List<ShopDTO> getShop() {
            return shop;
        }

        public int getType() {
            return type;
        }

        public List<UserCarDTO> getUserCar() {
            return usedCar;
        }

        public void setShop(List<ShopDTO> shop) {
            this.shop = shop;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Stores the given list itself rather than a copy, so later changes the caller makes to
         * that list show up here.
         */
        public void setUserCar(List<UserCarDTO> usedCar) {
            this.usedCar = usedCar;
        }

        /**
         * One entry of the usedCar list: a ticket name and status pair, a type, two counters and
         * the goods offered under it. Its goods type is its own nested GoodsVOSDTO, which has two
         * fields that the shop-side goods type lacks.
         */
        public static class UserCarDTO {
            public int status;
            public String ticketName;
            public String statusName;
            public int type;
            /**
             * ticketSurplus and ticketTotal are stored independently. Nothing here keeps the
             * surplus at or below the total, so a display such as 3 of 5 relies on the values as
             * they were set.
             */
            public int ticketSurplus;
            public int ticketTotal;
            /**
             * May be null. getGoodsVOS returns this same list, so edits made through it change
             * this entry.
             */
            public List<GoodsVOSDTO> goodsVOS;

            public List<GoodsVOSDTO> getGoodsVOS() {
                return goodsVOS;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTicketName() {
                return ticketName;
            }

            public int getTicketSurplus() {
                return ticketSurplus;
            }

            public int getTicketTotal() {
                return ticketTotal;
            }

            public int getType() {
                return type;
            }

            public void setGoodsVOS(List<GoodsVOSDTO> goodsVOS) {
                this.goodsVOS = goodsVOS;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setTicketName(String ticketName) {
                this.ticketName = ticketName;
            }

            public void setTicketSurplus(int ticketSurplus) {
                this.ticketSurplus = ticketSurplus;
            }

            public void setTicketTotal(int ticketTotal) {
                this.ticketTotal = ticketTotal;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Goods record under a usedCar entry. Compared with the shop-side GoodsVOSDTO, it also
             * carries coinCount and coinCountLimit. Code written against one class cannot read
             * those two fields from the other, and the two classes share no supertype beyond
             * Object.
             */
            public static class GoodsVOSDTO {
                public int category;
                public String goodsNo;
                /**
                 * enable, stock, virtualStock, number and type are plain ints that default to 0.
                 * No member relates stock to virtualStock or checks number against either.
                 */
                public int enable;
                public int stock;
                public int useCoin;
                public int number;
                public int type;
                public int virtualStock;
                /**
                 * The only fractional field. It is a double while the coin counts are ints, so
                 * comparing it with useCoin or coinCount widens the int to double.
                 */
                public double useCoinLimit;
                /**
                 * Prices are kept as text (originalPrice, savePrice, price, discountStr) and leave
                 * exactly as they were set. Any arithmetic needs parsing first, and a null or
                 * non-numeric string fails at that parse, not here.
                 */
                public String originalPrice;
                public int coinCountLimit;
                public String savePrice;
                public String categoryName;
                public String title;
                public String price;
                public String discountStr;
                public String desc;
                public String thumb;
                public String typeName;
                public int coinCount;
                /**
                 * List of text values, held by reference. It may be null.
                 */
                public List<String> details;
                /**
                 * Selection flag, and the only field with an initializer, so an instance made
                 * through the constructor starts unselected until setSelecter or a direct field
                 * write changes it. The field name starts with a capital S, while
                 * isSelecter/setSelecter imply the bean property selecter. Field-based and
                 * property-based mappers therefore use different keys.
                 */
                public boolean Selecter = false;

                public int getCategory() {
                    return category;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public int getCoinCount() {
                    return coinCount;
                }

                public int getCoinCountLimit() {
                    return coinCountLimit;
                }

                public String getDesc() {
                    return desc;
                }

                public List<String> getDetails() {
                    return details;
                }

                public String getDiscountStr() {
                    return discountStr;
                }

                public int getEnable() {
                    return enable;
                }

                public String getGoodsNo() {
                    return goodsNo;
                }

                public int getNumber() {
                    return number;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public String getPrice() {
                    return price;
                }

                public String getSavePrice() {
                    return savePrice;
                }

                public int getStock() {
                    return stock;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public String getTypeName() {
                    return typeName;
                }

                public int getUseCoin() {
                    return useCoin;
                }

                public double getUseCoinLimit() {
                    return useCoinLimit;
                }

                public int getVirtualStock() {
                    return virtualStock;
                }

                public boolean isSelecter() {
                    return Selecter;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setCoinCount(int coinCount) {
                    this.coinCount = coinCount;
                }

                public void setCoinCountLimit(int coinCountLimit) {
                    this.coinCountLimit = coinCountLimit;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setDetails(List<String> details) {
                    this.details = details;
                }

                public void setDiscountStr(String discountStr) {
                    this.discountStr = discountStr;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }

                public void setGoodsNo(String goodsNo) {
                    this.goodsNo = goodsNo;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setOriginalPrice(String originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setSavePrice(String savePrice) {
                    this.savePrice = savePrice;
                }

                public void setSelecter(boolean Selecter) {
                    this.Selecter = Selecter;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setUseCoin(int useCoin) {
                    this.useCoin = useCoin;
                }

                public void setUseCoinLimit(double useCoinLimit) {
                    this.useCoinLimit = useCoinLimit;
                }

                public void setVirtualStock(int virtualStock) {
                    this.virtualStock = virtualStock;
                }
            }
        }

        /**
         * Entry of the shop list. It declares the same ticket fields and accessors as UserCarDTO,
         * but its goods list holds ShopDTO.GoodsVOSDTO. A field added to one of these two classes
         * is not picked up by the other.
         */
        public static class ShopDTO {
            public int status;
            public String ticketName;
            public String statusName;
            public int type;
            /**
             * The same two independent counters as in UserCarDTO. No check ties them together.
             */
            public int ticketSurplus;
            public int ticketTotal;
            public List<GoodsVOSDTO> goodsVOS;

            public List<GoodsVOSDTO> getGoodsVOS() {
                return goodsVOS;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTicketName() {
                return ticketName;
            }

            public int getTicketSurplus() {
                return ticketSurplus;
            }

            public int getTicketTotal() {
                return ticketTotal;
            }

            public int getType() {
                return type;
            }

            public void setGoodsVOS(List<GoodsVOSDTO> goodsVOS) {
                this.goodsVOS = goodsVOS;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setTicketName(String ticketName) {
                this.ticketName = ticketName;
            }

            public void setTicketSurplus(int ticketSurplus) {
                this.ticketSurplus = ticketSurplus;
            }

            public void setTicketTotal(int ticketTotal) {
                this.ticketTotal = ticketTotal;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Goods record under a shop entry. It has no coinCount or coinCountLimit field, so
             * this class has nowhere to store those values for shop goods.
             */
            public static class GoodsVOSDTO {
                public int category;
                public String goodsNo;
                public int enable;
                public int stock;
                public int useCoin;
                public int number;
                public int type;
                public int virtualStock;
                /**
                 * useCoinLimit is a double here too, beside the int useCoin, as in the usedCar
                 * goods type.
                 */
                public double useCoinLimit;

                /**
                 * Prices and savings are strings, as in the other goods type. Parse them before
                 * any sum or comparison.
                 */
                public String originalPrice;
                public String savePrice;
                public String categoryName;
                public String title;
                public String price;
                public String discountStr;
                public String desc;
                public String thumb;
                public String typeName;
                public List<String> details;
                /**
                 * Starts false for each constructed record and changes only through setSelecter or
                 * a direct write. It is independent of the Selecter flag on usedCar goods, since
                 * the two classes share no state.
                 */
                public boolean Selecter = false;

                public int getCategory() {
                    return category;
                }

                public String getCategoryName() {
                    return categoryName;
                }


                public String getDesc() {
                    return desc;
                }

                public List<String> getDetails() {
                    return details;
                }

                public String getDiscountStr() {
                    return discountStr;
                }

                public int getEnable() {
                    return enable;
                }

                public String getGoodsNo() {
                    return goodsNo;
                }

                public int getNumber() {
                    return number;
                }

                public String getOriginalPrice() {
                    return originalPrice;
                }

                public String getPrice() {
                    return price;
                }

                public String getSavePrice() {
                    return savePrice;
                }

                public int getStock() {
                    return stock;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public String getTypeName() {
                    return typeName;
                }

                public int getUseCoin() {
                    return useCoin;
                }

                public double getUseCoinLimit() {
                    return useCoinLimit;
                }

                public int getVirtualStock() {
                    return virtualStock;
                }

                public boolean isSelecter() {
                    return Selecter;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setDetails(List<String> details) {
                    this.details = details;
                }

                public void setDiscountStr(String discountStr) {
                    this.discountStr = discountStr;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }

                public void setGoodsNo(String goodsNo) {
                    this.goodsNo = goodsNo;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setOriginalPrice(String originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setSavePrice(String savePrice) {
                    this.savePrice = savePrice;
                }

                public void setSelecter(boolean Selecter) {
                    this.Selecter = Selecter;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setUseCoin(int useCoin) {
                    this.useCoin = useCoin;
                }

                public void setUseCoinLimit(double useCoinLimit) {
                    this.useCoinLimit = useCoinLimit;
                }

                public void setVirtualStock(int virtualStock) {
                    this.virtualStock = virtualStock;
                }
            }
        }
    }
}
