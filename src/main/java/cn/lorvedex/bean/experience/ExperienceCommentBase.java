/*
 * Serializable bean for one comment on an experience, kept flat rather than nested. It holds the
 * author's uid, name, face URL and account type, then the reply target's uid, name and account
 * type, the text, the creation time and the praise state. The reply target is named only by those
 * three fields; no User object is kept.
 */
package cn.lorvedex.bean.experience;

import java.io.Serializable;

/**
 * 体验评论
 */
public class ExperienceCommentBase implements Serializable {

    private int id;
    private int experienceId;
    /**
     * uid is a long, unlike the int ids above; an unset uid reads 0.
     */
    private long uid;
    private String userName;
    private String faceUrl;
    private int userAccountType;
    /**
     * replyTargetUid reads 0 when unset, and no separate flag exists, so this field alone cannot
     * tell an unset target from uid 0.
     */
    private long replyTargetUid;
    private String replyTargetUserName;
    private int replyTargetAccountType;
    private String content;
    private String createdAt;
    /**
     * isPraise is an int and praiseNum a separate count; setting one never changes the other.
     */
    private int isPraise;
    private int praiseNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getUserAccountType() {
        return userAccountType;
    }

    public void setUserAccountType(int userAccountType) {
        this.userAccountType = userAccountType;
    }

    public long getReplyTargetUid() {
        return replyTargetUid;
    }

    public void setReplyTargetUid(long replyTargetUid) {
        this.replyTargetUid = replyTargetUid;
    }

    public String getReplyTargetUserName() {
        return replyTargetUserName;
    }

    public void setReplyTargetUserName(String replyTargetUserName) {
        this.replyTargetUserName = replyTargetUserName;
    }

    public int getReplyTargetAccountType() {
        return replyTargetAccountType;
    }

    public void setReplyTargetAccountType(int replyTargetAccountType) {
        this.replyTargetAccountType = replyTargetAccountType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
