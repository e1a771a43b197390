/*
 * Each method copies bean getters into org.json values, one object per list element in list order,
 * so an empty list gives an empty array and duplicate entries give duplicate elements. Nothing is
 * checked or merged, and a null list throws from the for-each before any array is returned. The
 * address builder takes plain strings and returns a single object rather than an array.
 */
package cn.lorvedex.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import cn.lorvedex.bean.housing.ChargeableServiceBean;
import cn.lorvedex.bean.housing.HolidayBase;
import cn.lorvedex.bean.housing.HotelRoomBedTypeBean;

/**
 * Builds the JSON that the listing forms send: bed types of a bedroom, standard chargeable
 * services with their prices, holiday prices, and the address shown on the map page.
 */
public final class JsonBuilder {

    /** One bedroom's beds: [{"id":bed type id,"name":...,"totalNum":count}, ...]. */
    public static JSONArray bedTypesToJson(List<HotelRoomBedTypeBean> bedTypes) throws JSONException {
        JSONArray array = new JSONArray();
        for (HotelRoomBedTypeBean bedType : bedTypes) {
            JSONObject object = new JSONObject();
            object.put("id", bedType.getId());
            object.put("name", bedType.getName());
            object.put("totalNum", bedType.getTotalNum());
            array.put(object);
        }
        return array;
    }

    /** [{"id":service id,"serviceName":...,"unitName":...,"unitPrice":price}, ...]. */
    public static JSONArray chargeableServicesToJson(List<ChargeableServiceBean> services) throws JSONException {
        JSONArray array = new JSONArray();
        for (ChargeableServiceBean service : services) {
            JSONObject object = new JSONObject();
            object.put("id", service.getId());
            object.put("serviceName", service.getServiceName());
            object.put("unitName", service.getUnitName());
            // Float.valueOf puts a boxed Float, so the price goes out as a JSON number, e.g. 12.5
            // rather than "12.5"; JSONObject.put throws JSONException for a NaN or infinite value.
            object.put("unitPrice", Float.valueOf(service.getUnitPrice()));
            array.put(object);
        }
        return array;
    }

    /** [{"holidayName":...,"fee":price}, ...]. */
    public static JSONArray holidaysToJson(List<HolidayBase> holidays) throws JSONException {
        JSONArray array = new JSONArray();
        for (HolidayBase holiday : holidays) {
            JSONObject object = new JSONObject();
            object.put("holidayName", holiday.getHolidayName());
            // Boxed the same way as unitPrice, so the fee is written as a JSON number and a
            // non-finite fee makes put throw.
            object.put("fee", Float.valueOf(holiday.getFee()));
            array.put(object);
        }
        return array;
    }

    /** The listing's address and position, for the map page's getResults(json). */
    public static JSONObject buildAddressJson(String country, String province, String city, String area,
            String street, String vallage, String houseNumber, String latitude, String longitude)
            throws JSONException {
        // Every argument is put exactly as given; org.json drops the key when a value is null, so
        // a missing field is absent rather than null. Latitude and longitude stay strings, not
        // numbers.
        JSONObject object = new JSONObject();
        object.put("country", country);
        object.put("province", province);
        object.put("city", city);
        object.put("area", area);
        object.put("street", street);
        object.put("vallage", vallage);
        object.put("houseNumber", houseNumber);
        object.put("latitude", latitude);
        object.put("longitude", longitude);
        return object;
    }
}
