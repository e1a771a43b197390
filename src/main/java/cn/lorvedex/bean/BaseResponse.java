/*
 * Generic reply envelope: T is the payload type, so one class wraps every reply shape. Until set,
 * code reads 0 and msg and result read null.
 */
package cn.lorvedex.bean;

/**
 * 服务器返回的数据
 * code 0 为成功，msg 为提示信息，result 为返回的内容
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
