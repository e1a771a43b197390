/*
 * Carries one flag, set only through the constructor.
 */
package cn.lorvedex.bean;

/**
 * 需要重新检查版本
 */
public class CallBackInfo {

    private boolean update;

    public CallBackInfo(boolean update) {
        this.update = update;
    }
}
