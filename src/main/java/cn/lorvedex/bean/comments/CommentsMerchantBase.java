/*
 * Serializable bean for one review of a merchant, with an optional nested Reply. The author
 * appears twice: as a User object in commentUser and as flat name and face URL strings. The class
 * does not keep those two forms in step. rate is a boxed Float, so it can be null when absent,
 * unlike the int fields, which default to 0.
 */
package cn.lorvedex.bean.comments;

import cn.lorvedex.db.User;
import java.io.Serializable;

/**
 * 商家评论
 */
public class CommentsMerchantBase implements Serializable {

    private int id;
    private User commentUser;
    private String commentUserName;
    private String commentUserfaceUrl;
    private int commentCount;
    private String content;
    private String lang;
    /**
     * Boxed Float: when rate is null, unboxing it into a primitive float throws
     * NullPointerException.
     */
    private Float rate;
    private String createdAt;
    private Reply reply;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(User commentUser) {
        this.commentUser = commentUser;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentUserfaceUrl() {
        return commentUserfaceUrl;
    }

    public void setCommentUserfaceUrl(String commentUserfaceUrl) {
        this.commentUserfaceUrl = commentUserfaceUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    /**
     * Static nested reply holding the replier and the reply text. reply stays null unless set, and
     * a non-null replyUser must be Serializable for the whole review to serialize.
     */
    public static class Reply implements Serializable {

        private User replyUser;
        private String comment;

        public User getReplyUser() {
            return replyUser;
        }

        public void setReplyUser(User replyUser) {
            this.replyUser = replyUser;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
