/*
 * Holds a notification count, set once in the constructor.
 */
package cn.lorvedex.event;

/**
 * 通知信息条数
 */
public class MessageEvent {

    private int num;

    public MessageEvent(int num) {
        this.num = num;
    }
}
