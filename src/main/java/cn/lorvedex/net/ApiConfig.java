/*
 * Holds the base URL as a mutable static field that TouApplication.onCreate overwrites by build
 * type.
 */
package cn.lorvedex.net;

public class ApiConfig {

    public static String baseUrl = "https://web.travelapp.example/";

}
