/*
 * Serializable data holder that pairs a merchant with that merchant's comment. Alongside them it
 * keeps an id, a praise count, a creation time string and an int for the current user's praise
 * state.
 */
package cn.lorvedex.bean.comments;

import cn.lorvedex.bean.homestay.MerchantBase;

import java.io.Serializable;

/**
 * 卖方评价和评分等字段封装
 */

public class AppraiseRatingsBean implements Serializable {


    int id;

    //点赞的数量
    int praiseNum;

    /**
     * 评论发布时间
     */
    String createdAt;

    /**
     * Java serialization writes this object graph in full, so writing the bean throws
     * NotSerializableException unless MerchantBase and CommentsMerchantBase are serializable too.
     */
    MerchantBase merchant;

    /**
     * 商户评价
     */
    CommentsMerchantBase merchantComment;

    /**
     * 当前用户的点赞状态
     */
    private int isPraise;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public MerchantBase getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBase merchant) {
        this.merchant = merchant;
    }

    public CommentsMerchantBase getMerchantComment() {
        return merchantComment;
    }

    public void setMerchantComment(CommentsMerchantBase merchantComment) {
        this.merchantComment = merchantComment;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * isPraise is stored as a plain int; this setter accepts any value without checking it.
     */
    public void setIsPraise(int isPraise) { this.isPraise = isPraise; }
}
