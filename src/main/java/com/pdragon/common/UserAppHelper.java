package com.pdragon.common;

import android.app.Application;

public class UserAppHelper {

    /**
     * The running app's Application, as the framework holds it; null when it can not be had.
     */
    public static Application curApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
