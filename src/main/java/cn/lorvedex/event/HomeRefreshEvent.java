package cn.lorvedex.event;

/**
 * 刷新首页
 */
public class HomeRefreshEvent {
}
