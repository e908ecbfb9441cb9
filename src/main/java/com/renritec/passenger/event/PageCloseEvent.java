/*
 * Immutable event naming a page to close. CashierActivity finishes when the name is
 * "OrderPayBack".
 */
package com.renritec.passenger.event;

/**
 * 关闭页面事件，pageName 为要关闭的页面
 */
public class PageCloseEvent {
    private final String pageName;

    public PageCloseEvent(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
