/*
 * Stores and reads single values in the app-wide SharedPreferences held by
 * MyApplicaton.preferences, picking the typed accessor from the value's runtime class.
 * putPreferences writes and commits at once, getPreferences mirrors it by reading the type of the
 * default it is given, and clearPreferences resets the stored login-related keys through
 * putPreferences.
 */
package com.garnevik.tender.utils;

import android.content.SharedPreferences;

import com.garnevik.tender.base.MyApplicaton;

public class PreferencesUtil {

    /**
     * Only String, Boolean, Integer, Float and Long values are written; for any other type, or for
     * null, nothing is put, but commit still runs. commit writes synchronously on the calling
     * thread.
     */
    public static <T> void  putPreferences(String key, T val){
        SharedPreferences.Editor edit = MyApplicaton.preferences.edit();
        if(val instanceof String){
            edit.putString(key,val.toString());
        }else if(val instanceof  Boolean) {
            edit.putBoolean(key, (Boolean) val);
        }else if(val instanceof  Integer) {
            edit.putInt(key, (Integer) val);
        }else if(val instanceof  Float) {
            edit.putFloat(key, (Float) val);
        }else if(val instanceof  Long) {
            edit.putLong(key, (Long) val);
        }

        edit.commit();

    }

    /**
     * The default's class picks the getter, so a null default or an unsupported type returns null.
     * Reading a key with a default of a different type than the stored one makes SharedPreferences
     * throw ClassCastException.
     */
    public static <T> T getPreferences(String key, T defVal){

        if(defVal instanceof  String) {
            return (T) MyApplicaton.preferences.getString(key, defVal.toString());
        }else if(defVal instanceof  Boolean) {
            return (T) (Boolean) (MyApplicaton.preferences.getBoolean(key, (Boolean) defVal));
        }else if(defVal instanceof  Integer) {
            return (T) (Integer) (MyApplicaton.preferences.getInt(key, (Integer) defVal));
        }else if(defVal instanceof  Float) {
            return (T) (Float) (MyApplicaton.preferences.getFloat(key, (Float) defVal));
        }else if(defVal instanceof  Long) {
            return (T) (Long) (MyApplicaton.preferences.getLong(key, (Long) defVal));
        } else{
            return null;
        }

    }

    /**
     * Keys are overwritten with empty or false values rather than removed, so later reads return
     * these values instead of the caller's default.
     */
    public static void  clearPreferences() {
        putPreferences("User_Token","");
        putPreferences("User_type",false);
        putPreferences("U_Validation",false);
        putPreferences("IsPhoto",false);
    }

}
