/*
 * Describes a change to a favourite: a favourite type, an action code, and experience and merchant
 * references, all fixed at construction and only read afterwards.
 */
package cn.lorvedex.event;

import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.homestay.MerchantBase;

/**
 * 收藏变化
 */
public class CollectionChangedEvent {

    private int favoriteType;
    private int action;
    private ExperienceBase experience;
    private MerchantBase merchant;

    public CollectionChangedEvent(int favoriteType, int action, ExperienceBase experience, MerchantBase merchant) {
        this.favoriteType = favoriteType;
        this.action = action;
        this.experience = experience;
        this.merchant = merchant;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    /**
     * Returns the same value as getFavoriteType.
     */
    public int getType() {
        return favoriteType;
    }

    public int getAction() {
        return action;
    }

    public ExperienceBase getExperience() {
        return experience;
    }

    public MerchantBase getMerchant() {
        return merchant;
    }
}
