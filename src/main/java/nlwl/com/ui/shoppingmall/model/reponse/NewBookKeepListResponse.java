/*
 * Holds bookkeeping entries grouped in three levels: data.result is a list of days, each day a
 * list of categories, each category a list of BookkeepersDTO entries. Totals come at each level as
 * strings: overall expense, income, balance and trip count on DataDTO, per-day income and expense
 * on ResultDTO, and one amount per category. Everything is read through getters; the only writable
 * state is the category's show flag, set through setShow.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class NewBookKeepListResponse implements Serializable {
    public DataDTO data;
    public int code;
    public String msg;

    public DataDTO getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO implements Serializable {
        public List<ResultDTO> result;
        /**
         * The totals are strings, so they are shown as received and must be parsed before any
         * arithmetic; a non-numeric value makes that parsing fail.
         */
        public String totalExpense;
        public String totalIncome;
        public String totalBalance;
        public String numberOfTrips;

        public List<ResultDTO> getResult() {
            return result;
        }

        public String getTotalExpense() {
            return totalExpense;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public String getNumberOfTrips() {
            return numberOfTrips;
        }

        public static class ResultDTO implements Serializable {
            /**
             * date is what groups one day's categories; nothing here checks that result is ordered
             * by it or that dates are unique.
             */
            public String date;
            public List<CategoryDTO> category;
            /**
             * Per-day totals, like the overall ones, are strings and need parsing before being
             * summed or compared.
             */
            public String totalDayIncome;
            public String totalDayExpense;

            public String getDate() {
                return date;
            }

            public List<CategoryDTO> getCategory() {
                return category;
            }

            public String getTotalDayIncome() {
                return totalDayIncome;
            }

            public String getTotalDayExpense() {
                return totalDayExpense;
            }

            public static class CategoryDTO implements Serializable {
                public String icon;
                public String name;
                public String amount;
                public List<BookkeepersDTO> bookkeepers;
                /**
                 * The one field with a setter among the category fields, so it is the state a
                 * screen can flip; it starts false for every category.
                 */
                public boolean show;

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }

                public String getAmount() {
                    return amount;
                }

                public List<BookkeepersDTO> getBookkeepers() {
                    return bookkeepers;
                }

                public boolean isShow() {
                    return show;
                }

                public void setShow(boolean show) {
                    this.show = show;
                }

                public static class BookkeepersDTO implements Serializable {
                    public int type;
                    public String ytd;
                    public String parentCategoryName;
                    public String categoryName;
                    /**
                     * amount is a string while unitPrice and quantity are ints, so comparing
                     * amount with them needs parsing first.
                     */
                    public String amount;
                    /**
                     * Keeps the JSON key's leading underscore and is read through get_id.
                     */
                    public String _id;
                    public int paymentMethod;
                    /**
                     * unitPrice and quantity are whole numbers, so a fractional price or quantity
                     * cannot be held here.
                     */
                    public int unitPrice;
                    public int quantity;
                    public String productName;
                    /**
                     * Origin and destination each come as a name plus a separate location string.
                     */
                    public String origin;
                    public String originLocation;
                    public String destination;
                    public String destinationLocation;

                    public int getType() {
                        return type;
                    }

                    public String getYtd() {
                        return ytd;
                    }

                    public String getParentCategoryName() {
                        return parentCategoryName;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public String get_id() {
                        return _id;
                    }

                    public int getPaymentMethod() {
                        return paymentMethod;
                    }

                    public int getUnitPrice() {
                        return unitPrice;
                    }

                    public int getQuantity() {
                        return quantity;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public String getOrigin() {
                        return origin;
                    }

                    public String getOriginLocation() {
                        return originLocation;
                    }

                    public String getDestination() {
                        return destination;
                    }

                    public String getDestinationLocation() {
                        return destinationLocation;
                    }
                }
            }
        }
    }
}
