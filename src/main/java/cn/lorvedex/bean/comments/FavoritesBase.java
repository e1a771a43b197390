package cn.lorvedex.bean.comments;

import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.homestay.MerchantBase;

import java.util.List;

/**
 * Holds three favorites lists: hotels and home stays as MerchantBase, and experiences as
 * ExperienceBase. Each list stays null until set, so callers need a null check before iterating.
 */
public class FavoritesBase {

    /**
     * 收藏列表接口返回字段
     */

    List<MerchantBase> hotels;

    List<MerchantBase> homeStays;

    List<ExperienceBase> experiences;

    public List<MerchantBase> getHotels() {
        return hotels;
    }

    public void setHotels(List<MerchantBase> hotels) {
        this.hotels = hotels;
    }

    public List<MerchantBase> getHomeStays() {
        return homeStays;
    }

    public void setHomeStays(List<MerchantBase> homeStays) {
        this.homeStays = homeStays;
    }

    public List<ExperienceBase> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<ExperienceBase> experiences) {
        this.experiences = experiences;
    }
}
