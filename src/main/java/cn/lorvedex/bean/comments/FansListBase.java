/*
 * Holds a list of FansAndFollows entries plus a total page count.
 */
package cn.lorvedex.bean.comments;

import java.util.List;

public class FansListBase {

    /**
     * totalPage has no getter or setter, so only code in this package, or field-based mapping, can
     * read or fill it.
     */
    Integer totalPage;

    List<FansAndFollows> fansAndFollows;

    public List<FansAndFollows> getFansAndFollows() {
        return fansAndFollows;
    }

    public void setFansAndFollows(List<FansAndFollows> fansAndFollows) {
        this.fansAndFollows = fansAndFollows;
    }
}
