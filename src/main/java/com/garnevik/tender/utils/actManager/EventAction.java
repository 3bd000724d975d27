/*
 * Carries one EventType and an optional untyped payload, data1, which stays null with the
 * one-argument constructor.
 */
package com.garnevik.tender.utils.actManager;

public class EventAction {
    public EventType type;
    public Object data1;//附加数据

    public EventAction(EventType type) {
        this.type = type;
    }

    public EventAction(EventType type, Object data) {
        this.type = type;
        this.data1 = data;
    }
}
