/*
 * Carries one int, set at construction, in a public mutable field.
 */
package com.garnevik.tender.bean;

public class MessageEvent {

    public int message;

    public MessageEvent(int message) {
        this.message = message;
    }
}
