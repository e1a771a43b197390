// Part of the stand-in for the app's server (see StayServer): the stored listings (homestays,
// merchantTypeId 2, and hotels, merchantTypeId 1), experiences, the home page built from them,
// the recommended list and the app version record.
package stayserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Listings {
    static final int HOTEL = 1;
    static final int HOMESTAY = 2;

    private final StayServer server;
    private final List<JSONObject> merchants = new ArrayList<>();
    private final List<JSONObject> experiences = new ArrayList<>();
    private JSONArray advertisements = new JSONArray();
    private JSONArray vacationSpots = new JSONArray();
    private JSONObject version;

    Listings(StayServer server) {
        this.server = server;
        server.route("homepage/data", this::homePage);
        server.route("homepage/getRecommendMerchants", this::recommended);
        server.route("system/systemVersion", request -> version);
    }

    void seed(JSONObject seed) {
        for (Object merchant : seed.getJSONArray("merchants")) {
            merchants.add((JSONObject) merchant);
        }
        for (Object experience : seed.getJSONArray("experiences")) {
            experiences.add((JSONObject) experience);
        }
        advertisements = seed.getJSONArray("advertisements");
        vacationSpots = seed.getJSONArray("vacationSpots");
        version = seed.getJSONObject("version");
    }

    /** A listing as the lists show it: its owner's public profile instead of the owner's id. */
    private JSONObject summary(JSONObject merchant) {
        JSONObject out = (JSONObject) merchant.clone();
        JSONObject owner = server.accounts.byId(merchant.getLongValue("ownerId"));
        out.remove("ownerId");
        if (owner != null) {
            JSONObject publicOwner = new JSONObject(true);
            publicOwner.put("userId", owner.get("userId"));
            publicOwner.put("userName", owner.get("userName"));
            publicOwner.put("faceUrl", owner.get("faceUrl"));
            publicOwner.put("accountType", owner.get("accountType"));
            out.put("owner", publicOwner);
        }
        return out;
    }

    private List<JSONObject> ofType(int merchantTypeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject merchant : merchants) {
            if (merchant.getIntValue("merchantTypeId") == merchantTypeId) {
                out.add(summary(merchant));
            }
        }
        return out;
    }

    /** Items [cursor, cursor + length) of a list, as the paged calls ask. */
    static <T> List<T> page(List<T> all, StayServer.Request request) throws StayServer.ApiError {
        int cursor = Integer.parseInt(request.get("cursor"));
        int length = Integer.parseInt(request.get("length"));
        return all.subList(Math.min(cursor, all.size()), Math.min(cursor + length, all.size()));
    }

    private Object homePage(StayServer.Request request) {
        JSONObject page = new JSONObject(true);
        page.put("systemAdvertisements", advertisements);
        page.put("handpickedVacationSpots", vacationSpots);
        page.put("homeStays", ofType(HOMESTAY));
        page.put("hotels", ofType(HOTEL));
        page.put("experiences", experiences);
        return page;
    }

    private Object recommended(StayServer.Request request) throws StayServer.ApiError {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject merchant : merchants) {
            all.add(summary(merchant));
        }
        return page(all, request);
    }
}
