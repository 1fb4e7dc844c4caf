package events;

/**
 * 二手车收藏状态变了，收藏列表需要重新加载
 */
public class CollectStatusEvent {
}
