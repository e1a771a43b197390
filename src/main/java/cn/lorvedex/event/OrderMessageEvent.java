package cn.lorvedex.event;

/**
 * 订单有更新
 */
public class OrderMessageEvent {
}
