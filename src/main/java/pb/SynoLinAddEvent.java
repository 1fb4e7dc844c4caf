package pb;

/**
 * 二手车信息发布成功
 */
public class SynoLinAddEvent {
}
