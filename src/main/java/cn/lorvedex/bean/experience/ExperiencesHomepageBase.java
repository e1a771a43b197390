/*
 * Bundles the two lists behind an experiences home page, handpicked vacation spots and
 * collections, and only stores and returns them. Both lists read null until their setters run, and
 * each setter keeps the caller's list reference.
 */
package cn.lorvedex.bean.experience;

import java.util.List;

public class ExperiencesHomepageBase {
    //[HandpickedVacationSpotsBase])#官方精选目的地,
    List<HandpickedVacationSpotsBase>handpickedVacationSpots;
    //List<CollectionsBase>)#人气，主题精选
    List<CollectionsBase>collections;

    public List<HandpickedVacationSpotsBase> getHandpickedVacationSpots() {
        return handpickedVacationSpots;
    }

    public void setHandpickedVacationSpots(List<HandpickedVacationSpotsBase> handpickedVacationSpots) {
        this.handpickedVacationSpots = handpickedVacationSpots;
    }

    public List<CollectionsBase> getCollections() {
        return collections;
    }

    public void setCollections(List<CollectionsBase> collections) {
        this.collections = collections;
    }
}
