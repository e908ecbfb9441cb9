/*
 * Immutable event carrying one page name, set once at construction.
 */
package com.renritec.passenger.event;

/**
 * 页面刷新事件
 */
public class PageEvent {
    private final String pageName;

    public PageEvent(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
