/*
 * Declares an empty public class with no fields or methods.
 */
package com.garnevik.tender.utils;

public class MiitHelper {
}
