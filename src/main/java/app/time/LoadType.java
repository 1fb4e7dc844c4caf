/*
 * Constants only; each alias holds the same value as the name it points to, so any of them can be
 * compared interchangeably, e.g. WAIT_SHIP, TYPE_WAIT_SEND and WAIT_SEND are all 2.
 */
package app.time;

/**
 * How a list page is loaded (refresh or next page), the extra that picks the tab of the mall
 * order screen, its tab indexes, and the modes of an order's item list.
 */
public final class LoadType {

    public static final String REFRESH = "refresh";
    /**
     * Same string as REFRESH, so either name matches a load type of "refresh".
     */
    public static final String LOAD_REFRESH = REFRESH;
    public static final String LOAD_MORE = "loadMore";

    /** Extra read by MyShopOrderActivity: the index of the tab to open. */
    public static final String EXTRA_CURRENT_PAGE = "currentPage";
    /**
     * Three more names for one extra key; a value put under one of them is found when read under
     * another.
     */
    public static final String EXTRA_TYPE = EXTRA_CURRENT_PAGE;
    public static final String TYPE_KEY = EXTRA_CURRENT_PAGE;
    public static final String KEY_TYPE = EXTRA_CURRENT_PAGE;

    /** Tabs of the order screen: all, to pay, to ship, to receive. */
    public static final int ALL = 0;
    public static final int WAIT_PAY = 1;
    /**
     * PAY_ERROR opens the same tab as WAIT_PAY, index 1.
     */
    public static final int PAY_ERROR = WAIT_PAY;
    public static final int WAIT_SEND = 2;
    public static final int WAIT_SHIP = WAIT_SEND;
    public static final int TYPE_WAIT_SEND = WAIT_SEND;
    public static final int WAIT_RECEIVE = 3;
    /** Finished orders waiting for a review have no tab of their own: the pager shows its last. */
    public static final int FINISHED = 7;
    public static final int WAIT_COMMENT = FINISHED;
    public static final int WAIT_APPRAISE = FINISHED;
    /** Item list of an order's detail with no after-sales action. */
    public static final int ORDER_DETAIL = -1;

    private LoadType() {
    }
}
