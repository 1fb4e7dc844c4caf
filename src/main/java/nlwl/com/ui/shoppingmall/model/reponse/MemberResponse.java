/*
 * Carries a code, a message and a list of entries, each with a ticket name, total and surplus
 * counts, an expiry string, status fields, an optional detail block and a list of refresh records.
 * The detail block groups a card status pair, view and exposure counters, and two lists of goods
 * items that both use the same goods class. Every class is a plain holder: public fields, getters
 * that return stored references and setters that store their arguments as given, with no
 * validation or copying.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Until its setters run, code is 0 and msg and data are null; getData returns the very list held
 * here, so changes made through it are visible to every holder of this response.
 */
public class MemberResponse implements Serializable {

    public int code;
    public String msg;
    public List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One entry of data; type and status are bare ints and statusName is a separate String, so
     * nothing keeps the name consistent with the number.
     */
    public static class DataDTO {

        public int type;
        public String statusName;
        public int status;
        public String ticketName;
        /**
         * ticketTotal and ticketSurplus are independent ints; no code here checks that the surplus
         * stays within the total or above zero.
         */
        public int ticketTotal;
        public int ticketSurplus;
        /**
         * expire is kept as a String, so any date comparison needs parsing by the caller; the
         * refresh records below carry their own expire strings as well.
         */
        public String expire;
        /**
         * detail is null until set, so reading card, company or goods data through it needs a null
         * check first.
         */
        public DetailDTO detail;
        /**
         * The field shares its name with its element class: where a type is expected Java resolves
         * truckRefreshData to the nested class, while in an expression inside this class the name
         * means the field, because a variable obscures a type of the same name.
         */
        public List<truckRefreshData> truckRefreshData;

        /**
         * Defaults to false on every new entry and is public, so it can be toggled directly; its
         * accessors are named isSelect and setSelect, so JavaBeans-style introspection reports a
         * boolean property called select rather than isSelect.
         */
        public boolean isSelect;
        /**
         * Returns the same field that outside code can assign directly, so a value set through
         * setSelect and one assigned to isSelect are indistinguishable.
         */
        public boolean isSelect() {
            return isSelect;
        }
        public void setSelect(boolean select) {
            isSelect = select;
        }
        public int getType() {
            return type;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getStatus() {
            return status;
        }

        public String getTicketName() {
            return ticketName;
        }

        public int getTicketTotal() {
            return ticketTotal;
        }

        public int getTicketSurplus() {
            return ticketSurplus;
        }

        public String getExpire() {
            return expire;
        }

        /**
         * Returns the stored detail reference, so mutations made through it alter this entry.
         */
        public DetailDTO getDetail() {
            return detail;
        }

        /**
         * Yields null, not an empty list, when no refresh list was ever set.
         */
        public List<truckRefreshData> getTruckRefreshData() {
            return truckRefreshData;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public void setTicketTotal(int ticketTotal) {
            this.ticketTotal = ticketTotal;
        }

        public void setTicketSurplus(int ticketSurplus) {
            this.ticketSurplus = ticketSurplus;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setDetail(DetailDTO detail) {
            this.detail = detail;
        }

        /**
         * Stores the given list as is, including null; later calls to getTruckRefreshData return
         * that same list.
         */
        public void setTruckRefreshData(List<truckRefreshData> truckRefreshData) {
            this.truckRefreshData = truckRefreshData;
        }

        /**
         * Extra information for one entry; all four fields are references that stay null until
         * set.
         */
        public static class DetailDTO {

            public CardInfoDTO cardInfo;
            public CompanyInfoDTO companyInfo;
            public List<GoodsInfoDTO> goodsInfo;
            /**
             * goodsPacketInfo is typed with GoodsInfoDTO, the same element class as goodsInfo, not
             * with GoodsPacketInfoDTO, so items in both lists carry selecter, details, images and
             * videos.
             */
            public List<GoodsInfoDTO> goodsPacketInfo;

            public CardInfoDTO getCardInfo() {
                return cardInfo;
            }

            /**
             * companyInfo may be null independently of cardInfo; no getter in this class checks
             * for null.
             */
            public CompanyInfoDTO getCompanyInfo() {
                return companyInfo;
            }

            /**
             * getGoodsInfo and getGoodsPacketInfo return the held lists, so a caller that clears
             * one clears it for every holder of this detail.
             */
            public List<GoodsInfoDTO> getGoodsInfo() {
                return goodsInfo;
            }

            public List<GoodsInfoDTO> getGoodsPacketInfo() {
                return goodsPacketInfo;
            }

            public void setCardInfo(CardInfoDTO cardInfo) {
                this.cardInfo = cardInfo;
            }

            public void setCompanyInfo(CompanyInfoDTO companyInfo) {
                this.companyInfo = companyInfo;
            }

            /**
             * Both goods setters keep the caller's list itself, so later edits to that list show
             * up here without another set call.
             */
            public void setGoodsInfo(List<GoodsInfoDTO> goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            public void setGoodsPacketInfo(List<GoodsInfoDTO> goodsPacketInfo) {
                this.goodsPacketInfo = goodsPacketInfo;
            }

            /**
             * A card status kept as an int and a separate String name, with no mapping between
             * them.
             */
            public static class CardInfoDTO {

                public String statusName;
                public int status;

                public String getStatusName() {
                    return statusName;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            /**
             * Two independent counters; both start at 0, and their setters store any int,
             * including negative values, without checking.
             */
            public static class CompanyInfoDTO {

                public int viewCount;
                public int exposureCount;

                public int getViewCount() {
                    return viewCount;
                }

                public int getExposureCount() {
                    return exposureCount;
                }

                public void setViewCount(int viewCount) {
                    this.viewCount = viewCount;
                }

                public void setExposureCount(int exposureCount) {
                    this.exposureCount = exposureCount;
                }
            }

            /**
             * Has the same goods fields as GoodsInfoDTO, including discountStr and virtualStock,
             * but lacks selecter, details, images and videos; the goods lists in DetailDTO are
             * typed with GoodsInfoDTO, not with this class.
             */
            public static class GoodsPacketInfoDTO {

                public String goodsNo;
                public String title;
                /**
                 * Prices are Strings, so totals or differences between originalPrice, price and
                 * savePrice require parsing; the setters store whatever text they receive.
                 */
                public String originalPrice;
                public String price;
                public String savePrice;
                public String desc;
                /**
                 * stock defaults to 0 when unset, which cannot be told apart from an explicit
                 * zero.
                 */
                public int stock;
                public int type;
                public int category;
                /**
                 * enable, type and category are bare ints, while typeName and categoryName are
                 * stored separately as Strings with nothing linking each name to its number.
                 */
                public int enable;
                /**
                 * useCoinLimit is a double while useCoin is an int, so mixing them in arithmetic
                 * widens useCoin to double.
                 */
                public double useCoinLimit;
                public int useCoin;
                public String typeName;
                public String categoryName;
                public String thumb;
                /**
                 * number, stock and virtualStock are separate ints with no relation enforced
                 * between them.
                 */
                public int number;
                public String discountStr;
                public int virtualStock;

                public String getGoodsNo() {
                    return goodsNo;
                }

                public String getTitle() {
                    return title;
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

                public String getDesc() {
                    return desc;
                }

                public int getStock() {
                    return stock;
                }

                public int getType() {
                    return type;
                }

                public int getCategory() {
                    return category;
                }

                public int getEnable() {
                    return enable;
                }

                public double getUseCoinLimit() {
                    return useCoinLimit;
                }

                public int getUseCoin() {
                    return useCoin;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getThumb() {
                    return thumb;
                }

                public int getNumber() {
                    return number;
                }

                public String getDiscountStr() {
                    return discountStr;
                }

                public int getVirtualStock() {
                    return virtualStock;
                }

                public void setGoodsNo(String goodsNo) {
                    this.goodsNo = goodsNo;
                }

                public void setTitle(String title) {
                    this.title = title;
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

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }

                public void setUseCoinLimit(double useCoinLimit) {
                    this.useCoinLimit = useCoinLimit;
                }

                public void setUseCoin(int useCoin) {
                    this.useCoin = useCoin;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setDiscountStr(String discountStr) {
                    this.discountStr = discountStr;
                }

                public void setVirtualStock(int virtualStock) {
                    this.virtualStock = virtualStock;
                }
            }

            /**
             * One goods item as held in either detail list; compared with GoodsPacketInfoDTO it
             * adds a selection flag and lists of details, images and videos, and it declares
             * discountStr and virtualStock, with their accessors, ahead of the rest.
             */
            public static class GoodsInfoDTO {

                /**
                 * The fields from goodsNo to number match GoodsPacketInfoDTO one for one; keeping
                 * the two classes in step is manual, since neither extends the other.
                 */
                public String goodsNo;
                public String title;
                public String originalPrice;
                public String price;
                public String savePrice;
                public String desc;
                public int stock;
                public int type;
                public int category;
                public int enable;
                public double useCoinLimit;
                public int useCoin;
                public String typeName;
                public String categoryName;
                public String thumb;
                public int number;
                /**
                 * selecter defaults to false and is read with isSelecter, so bean introspection
                 * exposes it as a boolean property named selecter.
                 */
                public boolean selecter;
                /**
                 * details is null until set, and getDetails returns that same list rather than a
                 * copy.
                 */
                public List<String> details;
                /**
                 * images and videos use an unbounded wildcard, so their elements come back as
                 * Object and need a cast, and through a List<?> reference nothing but null can be
                 * added.
                 */
                public List<?> images;
                public List<?> videos;

                /**
                 * discountStr is text, not a number, so any calculation with it must parse it
                 * first.
                 */
                public String discountStr;
                public String getDiscountStr() {
                    return discountStr;
                }

                public void setDiscountStr(String discountStr) {
                    this.discountStr = discountStr;
                }

                /**
                 * Declared between methods, yet still an instance field initialised to 0 like the
                 * others; where it is declared has no effect on its default.
                 */
                public int virtualStock;

                public int getVirtualStock() {
                    return virtualStock;
                }

                public void setVirtualStock(int virtualStock) {
                    this.virtualStock = virtualStock;
                }

                public String getGoodsNo() {
                    return goodsNo;
                }

                public String getTitle() {
                    return title;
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

                public String getDesc() {
                    return desc;
                }

                public int getStock() {
                    return stock;
                }

                public int getType() {
                    return type;
                }

                public int getCategory() {
                    return category;
                }

                public int getEnable() {
                    return enable;
                }

                public double getUseCoinLimit() {
                    return useCoinLimit;
                }

                public int getUseCoin() {
                    return useCoin;
                }

                public String getTypeName() {
                    return typeName;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getThumb() {
                    return thumb;
                }

                public int getNumber() {
                    return number;
                }

                public boolean isSelecter() {
                    return selecter;
                }

                public List<String> getDetails() {
                    return details;
                }

                public List<?> getImages() {
                    return images;
                }

                public List<?> getVideos() {
                    return videos;
                }

                public void setGoodsNo(String goodsNo) {
                    this.goodsNo = goodsNo;
                }

                public void setTitle(String title) {
                    this.title = title;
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

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setCategory(int category) {
                    this.category = category;
                }

                public void setEnable(int enable) {
                    this.enable = enable;
                }

                public void setUseCoinLimit(double useCoinLimit) {
                    this.useCoinLimit = useCoinLimit;
                }

                public void setUseCoin(int useCoin) {
                    this.useCoin = useCoin;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setSelecter(boolean selecter) {
                    this.selecter = selecter;
                }

                public void setDetails(List<String> details) {
                    this.details = details;
                }

                /**
                 * Accepts a list of any element type, for example a List<String> or a
                 * List<Integer>, because List<?> matches every parameterised List.
                 */
                public void setImages(List<?> images) {
                    this.images = images;
                }

                public void setVideos(List<?> videos) {
                    this.videos = videos;
                }
            }
        }

        /**
         * Refresh record class with a lowercase name; each instance carries a status text, an
         * expiry string and a remaining count, none of them checked.
         */
        public static class truckRefreshData{

            public String statusName;
            public String expire;
            /**
             * surplusNumber starts at 0 and may be set negative, since setSurplusNumber stores the
             * value unchanged.
             */
            public int surplusNumber;

            public String getStatusName() {
                return statusName;
            }

            public String getExpire() {
                return expire;
            }

            public int getSurplusNumber() {
                return surplusNumber;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            /**
             * Overwrites the previous count outright; a caller that decrements must read it with
             * getSurplusNumber first and then set the result.
             */
            public void setSurplusNumber(int surplusNumber) {
                this.surplusNumber = surplusNumber;
            }
        }
    }
}
