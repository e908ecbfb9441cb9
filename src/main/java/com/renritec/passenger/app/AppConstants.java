/*
 * Global constants for the passenger app: contact numbers, a trace service ID, server-side order
 * status codes, service type IDs and order type values. Many names are aliases. Several order
 * statuses share one int, and OrderType and CarType reuse each other's values, so comparing
 * against any alias gives the same result. Because aliases share values, two of them cannot both
 * appear as case labels in one switch.
 */
package com.renritec.passenger.app;

/**
 * @Description 全局常量
 */
public class AppConstants {

    /**
     * 客服电话
     */
    public static final String SERVICE_PHONE = "4000000000";

    /**
     * 订单电话
     */
    public static final String ORDER_PHONE = "4000000001";

    /**
     * 鹰眼轨迹服务ID
     */
    public static final long TRACE_SERVICE_ID = 100000L;

    /**
     * 订单状态（与服务端一致）。不同页面用不同的名字称呼同一状态，同一状态的名字取同一个值。
     */
    public static class OrderStatus {
        // 新单，未派单
        public static final int WAIT_DISPATCH = 1;
        /**
         * WAIT_ORDER and ORDER_NEW both equal WAIT_DISPATCH, 1.
         */
        public static final int WAIT_ORDER = 1;
        public static final int ORDER_NEW = 1;
        // 派单中，等司机接单
        public static final int WAIT_ACCEPT = 2;
        /**
         * WAIT_GRAB and DISPATCHING both equal WAIT_ACCEPT, 2.
         */
        public static final int WAIT_GRAB = 2;
        public static final int DISPATCHING = 2;
        // 司机已接单
        public static final int ACCEPTED = 3;
        /**
         * ORDER_BOOKED and WAIT_DRIVER both equal ACCEPTED, 3.
         */
        public static final int ORDER_BOOKED = 3;
        public static final int WAIT_DRIVER = 3;
        // 司机已出发
        public static final int SET_OUT = 4;
        public static final int DRIVER_DEPARTED = 4;
        public static final int COMING = 4;
        /**
         * START is an alias of SET_OUT, 4, not of the trip-start value 7.
         */
        public static final int START = 4;
        // 司机已到达
        public static final int ARRIVED = 5;
        /**
         * DRIVER_ARRIVED, APPROACHED and ARRIVE all equal ARRIVED, 5.
         */
        public static final int DRIVER_ARRIVED = 5;
        public static final int APPROACHED = 5;
        public static final int ARRIVE = 5;
        // 乘客已上车
        public static final int PICKED_UP = 6;
        public static final int PASSENGER_ON_BOARD = 6;
        /**
         * ARRIVING equals PICKED_UP, 6.
         */
        public static final int ARRIVING = 6;
        // 行程中
        public static final int IN_SERVICE = 7;
        public static final int IN_TRIP = 7;
        public static final int TRAVELLING = 7;
        /**
         * TRAVELLING and BEGIN also equal IN_SERVICE, 7.
         */
        public static final int BEGIN = 7;
        // 行程暂停
        public static final int TRAVELLING_PAUSED = 8;
        // 行程结束，待支付
        public static final int WAIT_PAY = 9;
        /**
         * TRIP_FINISHED and FINISH_PAY both equal WAIT_PAY, 9.
         */
        public static final int TRIP_FINISHED = 9;
        public static final int FINISH_PAY = 9;
        // 已支付
        public static final int PAID = 10;
        /**
         * CANCEL_PAY shares 10 with PAID, so a check against either matches both.
         */
        public static final int CANCEL_PAY = 10;
        // 已取消
        public static final int CANCELLED = 11;
        /**
         * FINISH_NO_PAY and WAYBILL both read as 11, the same as CANCELLED.
         */
        public static final int FINISH_NO_PAY = 11;
        public static final int WAYBILL = 11;
        // 已销单
        public static final int ORDER_CANCEL = 12;
        // 已拒绝
        public static final int ORDER_REJECT = 13;
    }

    /**
     * 用车类型；整数为服务类型ID（service_type_id）
     */
    public static class CarType {
        public static final int FAST = 1;                // 快车
        public static final int DEPARTURE = 2;           // 送站
        public static final int ARRIVALS_01 = 3;         // 接站
        public static final int ARRIVALS_02 = 4;         // 接机
        public static final int DEPARTURE_AGREEMENT = 5; // 送机

        /**
         * Aliases: PICKUP is 4 (ARRIVALS_02), DROPOFF is 5, leftServiceId is 3 and rightServiceId
         * is 2.
         */
        public static final int PICKUP = ARRIVALS_02;          // 接机
        public static final int DROPOFF = DEPARTURE_AGREEMENT; // 送机
        public static final int leftServiceId = ARRIVALS_01;   // 接站
        public static final int rightServiceId = DEPARTURE;    // 送站

        public static final String instant = "instant";         // 实时单
        public static final String appointment = "appointment"; // 预约单
    }

    /**
     * 订单类型
     */
    public static class OrderType {
        /**
         * TYPE_NOW is "instant", TYPE_RESERVATION is "appointment" and SERVICE_ID is 1, all taken
         * from CarType.
         */
        public static final String TYPE_NOW = CarType.instant;
        public static final String TYPE_RESERVATION = CarType.appointment;
        public static final int SERVICE_ID = CarType.FAST;

        // order_type
        public static final int immediate = 1; // 实时
        /**
         * The int order_type codes 1, 2 and 3 are separate from the string values TYPE_NOW and
         * TYPE_RESERVATION.
         */
        public static final int reserved = 2;  // 预约
        public static final int COMMON = 3;    // 包车（常规单）
    }

    /**
     * 套餐类型（service_type）
     */
    public static class RentType {
        public static final String CUSTOM = "custom";
    }
}
