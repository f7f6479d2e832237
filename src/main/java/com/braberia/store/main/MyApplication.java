/*
 * Keeps the Application in a static field for context access elsewhere, and initialises HttpUtils
 * once when the process starts.
 */
package com.braberia.store.main;

import android.app.Application;

import com.braberia.store.utils.HttpUtils;

public class MyApplication extends Application {

    public static Application mApplication;

    public static final String SK = "YOUR_SECRET_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;

        HttpUtils.initXMHTTP();
    }

}
