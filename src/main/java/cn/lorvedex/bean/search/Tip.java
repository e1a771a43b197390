/*
 * An input hint with a name, an adcode, an int type and an optional Opt that holds an address and
 * a position.
 */
package cn.lorvedex.bean.search;

import java.io.Serializable;

/**
 * 输入提示
 */
public class Tip implements Serializable {

    private String name;
    private String adcode;
    private int type;
    /**
     * Null until set, so read getOpt's result with a null check.
     */
    private Opt opt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Opt getOpt() {
        return opt;
    }

    public void setOpt(Opt opt) {
        this.opt = opt;
    }

    public static class Opt implements Serializable {

        private String address;
        /**
         * Both coordinates are kept as text, so callers must parse them before any arithmetic; a
         * malformed value only fails at that point.
         */
        private String lat;
        private String lng;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
