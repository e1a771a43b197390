/*
 * Serializable holder for three nearby-result lists: homestays and hotels as MerchantBase, and
 * experiences as ExperienceBase.
 */
package cn.lorvedex.bean.comments;

import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.homestay.MerchantBase;

import java.io.Serializable;
import java.util.List;

public class NearBase implements Serializable {

    /**
     * 周边接口返回字段封装
     */

    List<MerchantBase> homestays;

    /**
     * Serializing this bean writes the list elements too, so it fails unless MerchantBase and
     * ExperienceBase are serializable.
     */
    List<MerchantBase> hotels;

    List<ExperienceBase> experiences;

    public List<MerchantBase> getHomestays() {
        return homestays;
    }

    public void setHomestays(List<MerchantBase> homestays) {
        this.homestays = homestays;
    }

    public List<MerchantBase> getHotels() {
        return hotels;
    }

    public void setHotels(List<MerchantBase> hotels) {
        this.hotels = hotels;
    }

    public List<ExperienceBase> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<ExperienceBase> experiences) {
        this.experiences = experiences;
    }
}
