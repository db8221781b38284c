// Stand-in for MobLink (not served by the registry here): restores a link's scene into the screen the app's listener names, on this device only (no server).
package com.mob.moblink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mob.MobSDK;

import java.util.HashMap;

public class MobLink {
    static final String EXTRA_SCENE = "com.mob.moblink.SCENE";
    private static RestoreSceneListener listener;
    private static Application callbacksRegisteredOn;

    public static void setRestoreSceneListener(RestoreSceneListener l) {
        listener = l;
        Context context = MobSDK.getContext();
        if (context instanceof Application && context != callbacksRegisteredOn) {
            callbacksRegisteredOn = (Application) context;
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    updateNewIntent(activity.getIntent(), activity);
                }

                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    /** Hands the scene an intent carries (restored, or read from the link it opens) to the screen, when that screen takes scenes. */
    public static void updateNewIntent(Intent intent, Activity activity) {
        if (intent == null || !(activity instanceof SceneRestorable)) return;
        Object scene = intent.getSerializableExtra(EXTRA_SCENE);
        if (scene == null && intent.getData() != null) scene = sceneOf(intent.getData());
        if (scene instanceof Scene) {
            intent.removeExtra(EXTRA_SCENE);
            ((SceneRestorable) activity).onReturnSceneData((Scene) scene);
        }
    }

    /** Reads a scene from a link's query parameters and opens the screen the listener picks for it. */
    static void restore(Context context, Uri uri) {
        Scene scene = sceneOf(uri);
        Class<? extends Activity> target = listener == null ? null : listener.willRestoreScene(scene);
        if (target == null) {
            if (listener != null) listener.notFoundScene(scene);
            return;
        }
        Intent intent = new Intent(context, target).putExtra(EXTRA_SCENE, scene);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        listener.completeRestore(scene);
    }

    /** A link's path and query parameters, typed as the link service hands them back: true/false a Boolean, a JSON object a map. */
    private static Scene sceneOf(Uri uri) {
        Scene scene = new Scene();
        scene.path = uri.getPath();
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            Object typed = value;
            if ("true".equals(value) || "false".equals(value)) {
                typed = Boolean.valueOf(value);
            } else if (value.startsWith("{")) {
                typed = new Gson().fromJson(value, new TypeToken<HashMap<String, String>>() { }.getType());
            }
            scene.params.put(name, typed);
        }
        return scene;
    }
}
