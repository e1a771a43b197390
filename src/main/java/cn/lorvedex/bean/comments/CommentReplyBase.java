/*
 * Serializable bean pairing a user's comment with the experience it belongs to. It holds the text,
 * the creation time as a raw string, the praise state and count, and the experience's id, title,
 * content and image URL. Serializing it also serializes commentUser, so a non-null User there must
 * itself be Serializable for this to succeed.
 */
package cn.lorvedex.bean.comments;

import cn.lorvedex.db.User;
import java.io.Serializable;

/**
 * 评论与回复
 */
public class CommentReplyBase implements Serializable {

    private User commentUser;
    private String comment;
    private String createdAt;
    /**
     * isPraise is an int, not a boolean, and praiseNum is a separate count; setting one never
     * changes the other.
     */
    private int isPraise;
    private int praiseNum;
    private int experienceId;
    private String experienceTitle;
    private String experienceContent;
    private String experienceImgUrl;

    public User getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(User commentUser) {
        this.commentUser = commentUser;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public int getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(int experienceId) {
        this.experienceId = experienceId;
    }

    public String getExperienceTitle() {
        return experienceTitle;
    }

    public void setExperienceTitle(String experienceTitle) {
        this.experienceTitle = experienceTitle;
    }

    public String getExperienceContent() {
        return experienceContent;
    }

    public void setExperienceContent(String experienceContent) {
        this.experienceContent = experienceContent;
    }

    public String getExperienceImgUrl() {
        return experienceImgUrl;
    }

    public void setExperienceImgUrl(String experienceImgUrl) {
        this.experienceImgUrl = experienceImgUrl;
    }
}
