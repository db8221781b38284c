// Stand-in for the Mob SDK (not served by the registry here): the Application base that hands the app context to MobSDK.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
