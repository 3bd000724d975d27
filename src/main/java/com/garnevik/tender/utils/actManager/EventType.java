/*
 * Lists the two event kinds, login and logout, used as EventAction's type.
 */
package com.garnevik.tender.utils.actManager;

public enum EventType {
    login, logout;
}
