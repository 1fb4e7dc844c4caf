package order;

/**
 * 会员订单有变化，二手车列表页取消待弹出的分享
 */
public class RefreshOrderEvent {
}
