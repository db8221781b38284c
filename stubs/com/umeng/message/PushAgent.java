// Stand-in for the Umeng push SDK (not served by the registry here): registers with a device token kept on this machine, and deliver() posts a message as a local notification whose tap goes to the click handler.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {
    private static final String CHANNEL_ID = "upush_default";
    private static PushAgent instance;

    private final Context context;
    private final String clickAction;
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private int nextId = 1;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
        this.clickAction = this.context.getPackageName() + ".upush.CLICK";
        IntentFilter filter = new IntentFilter(clickAction);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                try {
                    clickHandler.handleMessage(c, new UMessage(new JSONObject(intent.getStringExtra("message"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    public static synchronized PushAgent getInstance(Context context) {
        // one agent per process, that is per Application (Robolectric makes one for each test)
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** The token is made once per installation and kept in the app's preferences; the result comes on another thread. */
    public void register(UPushRegisterCallback callback) {
        new Thread(() -> registerNow(callback), "upush-register").start();
    }

    private void registerNow(UPushRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("upush_stand_in", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    /** Shows the message as a notification on this device; tapping it hands it to the click handler. */
    public int deliver(UMessage msg) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = nextId++;
        Intent click = new Intent(clickAction).setPackage(context.getPackageName())
                .putExtra("message", msg.raw.toString());
        PendingIntent pi = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        Notification n = builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title).setContentText(msg.text)
                .setContentIntent(pi).setAutoCancel(true).build();
        nm.notify(id, n);
        return id;
    }
}
