/*
 * Holds one merchant-comment response: a comment count, the list of comments and two rating
 * structures. The class does not implement Serializable, so it cannot be passed as a Serializable
 * extra or written with Java serialization.
 */
package cn.lorvedex.bean.comments;

import cn.lorvedex.bean.hotel.AverageServiceRating;
import cn.lorvedex.bean.hotel.ServiceRating;

import java.util.List;

/**
 * 商户点评接口返回字段封装类
 */

public class CommentsMerchantGetBase {


    /**
     * The count is set on its own, and nothing here ties it to merchantComments.size().
     */
    int commentCount;

    List<CommentsMerchantBase> merchantComments;

    /**
     * 评论评分结构
     */
    AverageServiceRating merchantServiceRating;

    /**
     * ServiceRating and merchantServiceRating are separate objects of different types. Setting one
     * does not affect the other.
     */
    ServiceRating serviceRating;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentsMerchantBase> getMerchantComments() {
        return merchantComments;
    }

    public void setMerchantComments(List<CommentsMerchantBase> merchantComments) {
        this.merchantComments = merchantComments;
    }

    public ServiceRating getServiceRating() {
        return serviceRating;
    }

    public void setServiceRating(ServiceRating serviceRating) {
        this.serviceRating = serviceRating;
    }

    public AverageServiceRating getMerchantServiceRating() {
        return merchantServiceRating;
    }

    public void setMerchantServiceRating(AverageServiceRating merchantServiceRating) {
        this.merchantServiceRating = merchantServiceRating;
    }
}
