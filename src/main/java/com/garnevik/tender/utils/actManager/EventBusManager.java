/*
 * Thin wrapper over the default EventBus: screens register and unregister themselves, and post()
 * wraps an EventType in a new EventAction, which reaches only subscribers registered at that
 * moment.
 */
package com.garnevik.tender.utils.actManager;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide events over the default EventBus. Subscribers receive an EventAction.
 */
public class EventBusManager {

    public static void register(Object subscriber) {
        // EventBus throws when the same subscriber registers twice, so a repeated call is skipped
        // instead.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventType type) {
        EventBus.getDefault().post(new EventAction(type));
    }
}
