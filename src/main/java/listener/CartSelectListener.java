package listener;

/**
 * 购物车勾选或数量变化时回调给购物车页面
 */
public interface CartSelectListener {

    /**
     * 勾选状态变了，重新判断是否全选并计算总价
     */
    void setSelect();

    /**
     * 数量变了，重新计算总价
     */
    void onPriceChanged();
}
