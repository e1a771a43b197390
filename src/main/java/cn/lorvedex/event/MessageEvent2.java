/*
 * Holds a server message text and a show flag, both set at construction.
 */
package cn.lorvedex.event;

/**
 * 服务器消息
 */
public class MessageEvent2 {

    private String message;
    private boolean show;

    public MessageEvent2(String message, boolean show) {
        this.message = message;
        this.show = show;
    }
}
