/*
 * Carries edited description text and an int type; the one-argument constructor leaves type at 0.
 */
package cn.lorvedex.event;

/**
 * 描述文字已修改
 */
public class CollapsibleTextEvent {

    private String text;
    private int type;

    public CollapsibleTextEvent(String text) {
        this.text = text;
    }

    public CollapsibleTextEvent(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
