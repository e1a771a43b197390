/*
 * Carries a FansAndFollows entry and whether it was followed (true) or unfollowed (false). Both
 * are set in the constructor and only read afterwards.
 */
package cn.lorvedex.event;

import cn.lorvedex.bean.comments.FansAndFollows;

/**
 * 关注、取消关注
 */
public class FollowEvent {

    private FansAndFollows fansAndFollows;
    private boolean follow;

    public FollowEvent(FansAndFollows fansAndFollows, boolean follow) {
        this.fansAndFollows = fansAndFollows;
        this.follow = follow;
    }

    public FansAndFollows getFansAndFollows() {
        return fansAndFollows;
    }

    public boolean isFollow() {
        return follow;
    }
}
