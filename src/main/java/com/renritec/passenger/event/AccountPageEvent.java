/*
 * EventBus event built from one immutable string. It is fixed at construction, so one event cannot
 * carry different values.
 */
package com.renritec.passenger.event;

/**
 * 账户/页面刷新事件。各页面用 getType、getPageName、getMessage 读取同一个字符串
 */
public class AccountPageEvent {
    private final String type;

    public AccountPageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getPageName() {
        return type;
    }

    public String getMessage() {
        return type;
    }
}
