package cn.lorvedex.event;

/**
 * 刷新用户信息
 */
public class RefreshEvent {
}
