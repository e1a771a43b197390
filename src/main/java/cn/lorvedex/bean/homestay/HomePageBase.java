/*
 * Collects the lists that make up a combined home page: system advertisements, handpicked vacation
 * spots, homestays, hotels and experiences. Homestays and hotels share the MerchantBase element
 * type and are told apart only by which list holds them. Each setter stores the given list
 * reference, so later changes a caller makes to that list show through the getter.
 */
package cn.lorvedex.bean.homestay;

import cn.lorvedex.bean.comments.SystemAdvertisement;
import cn.lorvedex.bean.experience.ExperienceBase;
import cn.lorvedex.bean.experience.HandpickedVacationSpotsBase;

import java.util.List;

public class HomePageBase {
    List<SystemAdvertisement>systemAdvertisements;
    List<HandpickedVacationSpotsBase>handpickedVacationSpots;
    /**
     * Same element type as hotels, so placing a merchant in the wrong list is not caught here.
     */
    List<MerchantBase>homeStays;//民宿
    List<MerchantBase>hotels;//酒店
    List<ExperienceBase>experiences;//体验

    public List<SystemAdvertisement> getSystemAdvertisements() {
        return systemAdvertisements;
    }

    public void setSystemAdvertisements(List<SystemAdvertisement> systemAdvertisements) {
        this.systemAdvertisements = systemAdvertisements;
    }

    public List<MerchantBase> getHomeStays() {
        return homeStays;
    }

    public void setHomeStays(List<MerchantBase> homeStays) {
        this.homeStays = homeStays;
    }

    public List<MerchantBase> getHotels() {
        return hotels;
    }

    public void setHotels(List<MerchantBase> hotels) {
        this.hotels = hotels;
    }

    public List<HandpickedVacationSpotsBase> getHandpickedVacationSpots() {
        return handpickedVacationSpots;
    }

    public void setHandpickedVacationSpots(List<HandpickedVacationSpotsBase> handpickedVacationSpots) {
        this.handpickedVacationSpots = handpickedVacationSpots;
    }

    public List<ExperienceBase> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<ExperienceBase> experiences) {
        this.experiences = experiences;
    }
}
