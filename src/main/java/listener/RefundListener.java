/*
 * Passes one string from an after-sale page; its meaning depends on which page calls it.
 */
package listener;

/**
 * 售后页面的回调：详情页收到要撤销的售后单号，平台介入页收到申请说明的文字
 */
public interface RefundListener {

    void onRefundAction(String value);
}
