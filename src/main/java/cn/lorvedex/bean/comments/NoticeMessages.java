/*
 * Serializable notice record holding display text, a creation time string, a read flag and a
 * merchant flag. It also carries action data: an int action type, separate action strings for
 * Android and iOS, an action parameter and an int reference type. No method here reads one field
 * to interpret another.
 */
package cn.lorvedex.bean.comments;

import java.io.Serializable;

public class NoticeMessages implements Serializable {

    private String title;
    private String body;
    private int actionType;
    private String actionAndroid;
    private String actionIos;
    /**
     * Because this is a boolean field with an is prefix, its accessors are isReaded() and
     * setReaded(boolean), not getIsReaded().
     */
    private boolean isReaded;
    private String createdAt;
    private boolean forMerchant;
    private String actionParam;
    private int referencType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionAndroid() {
        return actionAndroid;
    }

    public void setActionAndroid(String actionAndroid) {
        this.actionAndroid = actionAndroid;
    }

    public String getActionIos() {
        return actionIos;
    }

    public void setActionIos(String actionIos) {
        this.actionIos = actionIos;
    }

    public boolean isReaded() {
        return isReaded;
    }

    /**
     * The parameter is named readed, so the assignment reaches the field isReaded without needing
     * this.
     */
    public void setReaded(boolean readed) {
        isReaded = readed;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isForMerchant() {
        return forMerchant;
    }

    public void setForMerchant(boolean forMerchant) {
        this.forMerchant = forMerchant;
    }

    public String getActionParam() {
        return actionParam;
    }

    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    /**
     * Returned exactly as stored, with no check on its range.
     */
    public int getReferencType() {
        return referencType;
    }

    public void setReferencType(int referencType) {
        this.referencType = referencType;
    }
}
