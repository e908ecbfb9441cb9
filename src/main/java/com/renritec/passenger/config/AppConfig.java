/*
 * Global mutable location values held in static fields. They keep the defaults null and 0.0 until
 * assigned.
 */
package com.renritec.passenger.config;

/**
 * @Description 运行时的定位信息：当前城市、地址和经纬度
 */
public class AppConfig {
    public static String city;
    public static String address;
    public static double latitude;
    public static double longitude;
}
