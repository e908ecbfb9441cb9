package com.renritec.passenger.event;

/**
 * 动作事件
 */
public class ActionEvent {
    private final String action;

    public ActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
