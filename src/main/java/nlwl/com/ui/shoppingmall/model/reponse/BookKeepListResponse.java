/*
 * Models a bookkeeping list reply in three levels. DataDTO carries the overall balance, expense
 * and income figures plus a record count. Each ResultDTO carries a date with that day's expense
 * and income figures and a list of entries. Each BookkeepersDTO is one entry with an amount,
 * category and type. The class extends BaseResponse and adds only the data field, and its
 * accessors only read or write fields with no checks or computation.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

public class BookKeepListResponse extends BaseResponse {

    /**
     * data stays null until it is set, so callers should test it before walking result and
     * bookkeepers.
     */
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * These totals are Strings, not numbers, so any sum or comparison needs parsing by the
         * caller. Nothing here computes them from the entries below.
         */
        public String totalBalance;
        public String totalExpense;
        public String totalIncome;
        public List<ResultDTO> result;
        /**
         * totalSeveralRecord is an int stored as given; it is not derived from the size of result.
         */
        public int totalSeveralRecord;

        public int getTotalSeveralRecord() {
            return totalSeveralRecord;
        }

        public void setTotalSeveralRecord(int totalSeveralRecord) {
            this.totalSeveralRecord = totalSeveralRecord;
        }

        public String getTotalBalance() {
            return totalBalance;
        }

        public String getTotalExpense() {
            return totalExpense;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public List<ResultDTO> getResult() {
            return result;
        }

        public void setTotalBalance(String totalBalance) {
            this.totalBalance = totalBalance;
        }

        public void setTotalExpense(String totalExpense) {
            this.totalExpense = totalExpense;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public void setResult(List<ResultDTO> result) {
            this.result = result;
        }

        /**
         * One dated group of entries. Its bookkeepers list may be null or empty and is stored by
         * reference, so edits through getBookkeepers() change this group.
         */
        public static class ResultDTO implements Serializable {
            public String date;
            public String totalDayExpense;
            public String totalDayIncome;

            public List<BookkeepersDTO> bookkeepers;

            public String getDate() {
                return date;
            }

            public String getTotalDayExpense() {
                return totalDayExpense;
            }

            public String getTotalDayIncome() {
                return totalDayIncome;
            }

            public List<BookkeepersDTO> getBookkeepers() {
                return bookkeepers;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setTotalDayExpense(String totalDayExpense) {
                this.totalDayExpense = totalDayExpense;
            }

            public void setTotalDayIncome(String totalDayIncome) {
                this.totalDayIncome = totalDayIncome;
            }

            public void setBookkeepers(List<BookkeepersDTO> bookkeepers) {
                this.bookkeepers = bookkeepers;
            }

            /**
             * One entry. It repeats date and the day totals already held on its ResultDTO, and
             * also keeps year, month and day as separate ints; no code here keeps these copies in
             * agreement.
             */
            public static class BookkeepersDTO implements Serializable {
                public int year;
                public int month;
                public int day;
                public String totalDayIncome;
                public String totalDayExpense;
                public String date;
                public String _id;
                public int userType;
                public String userId;
                /**
                 * amount is a String like the totals, so it is passed through without parsing.
                 */
                public String amount;
                public String categoryName;
                public String categoryIcon;
                public String categoryId;
                /**
                 * type and userType are raw ints, and this class has no mapping for them.
                 */
                public int type;
                /**
                 * createdTime is an int here, while AppraiseListDataResponse uses a long for a
                 * field of the same name, so values above 2147483647 do not fit.
                 */
                public int createdTime;

                public int getYear() {
                    return year;
                }

                public int getMonth() {
                    return month;
                }

                public int getDay() {
                    return day;
                }

                public String getTotalDayIncome() {
                    return totalDayIncome;
                }

                public String getTotalDayExpense() {
                    return totalDayExpense;
                }

                public String getDate() {
                    return date;
                }

                public String get_id() {
                    return _id;
                }

                public int getUserType() {
                    return userType;
                }

                public String getUserId() {
                    return userId;
                }

                public String getAmount() {
                    return amount;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getCategoryIcon() {
                    return categoryIcon;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public int getType() {
                    return type;
                }

                public int getCreatedTime() {
                    return createdTime;
                }

                public void setYear(int year) {
                    this.year = year;
                }

                public void setMonth(int month) {
                    this.month = month;
                }

                public void setDay(int day) {
                    this.day = day;
                }

                public void setTotalDayIncome(String totalDayIncome) {
                    this.totalDayIncome = totalDayIncome;
                }

                public void setTotalDayExpense(String totalDayExpense) {
                    this.totalDayExpense = totalDayExpense;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void set_id(String _id) {
                    this._id = _id;
                }

                public void setUserType(int userType) {
                    this.userType = userType;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setCategoryIcon(String categoryIcon) {
                    this.categoryIcon = categoryIcon;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setCreatedTime(int createdTime) {
                    this.createdTime = createdTime;
                }
            }
        }
    }
}
