package cn.lorvedex.event;

/**
 * 关闭所有页面
 */
public class CloseAllEvent {
}
