/*
 * Keeps one ongoing notification, built from a custom RemoteViews layout, that is shared by a
 * stack of PPAudioView players; the last view pushed onto the stack owns it.
 * showNotificationWithCover builds the notification, channel and broadcast receiver when needed,
 * rewrites the play/next icons and the title, and posts the result under a fixed id. RemoteViews
 * keeps every setter call as a stored action, so the clear helpers reach its private action list
 * by reflection and drop old actions before new ones are added. Button taps come back as
 * broadcasts to a non-exported receiver, which passes them to the listeners together with the
 * current view. Detaching the last view cancels the notification and resets all state.
 */
package com.bratetia.player.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bratetia.player.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public class PlaybackNotifier {

    /**
     * Every notify and cancel uses this id, so each update replaces the previously posted
     * notification.
     */
    public static final int NOTIFICATION_ID = 2;
    /**
     * These strings are both the actions of the button PendingIntents in buildNotification and the
     * entries of the receiver's filter, so the two places must stay in sync.
     */
    private static final String ACTION_START_CLICK = "PP_ACTION_CLICK_START";
    private static final String ACTION_NEXT_CLICK = "PP_ACTION_CLICK_NEXT";
    private static final String ACTION_CLOSE_CLICK = "PP_ACTION_CLICK_CLOSE";
    /**
     * Public and mutable, but these are read only when the notification is built or when a newly
     * current view gets the default cover, so changes apply from the next build or switch.
     */
    public static int smallIconRes = R.drawable.pp_audio_notification_small_icon;
    public static int defaultCoverRes = R.drawable.pp_audio_notification_default_cover;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance.
     */
    private volatile static PlaybackNotifier instance;
    /**
     * When false, showNotificationWithCover detaches the view instead of showing it, and
     * detachView skips the refresh of the remaining view.
     */
    private boolean enabled = true;
    /**
     * Tracks registration so the receiver is never registered twice and is not unregistered when
     * it is not registered.
     */
    private boolean registered;
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Turns each button broadcast into the matching listener callback and passes the top view,
     * which is null if no view is attached or its reference has been cleared.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (null == action) {
                return;
            }
            switch (action) {
                case ACTION_START_CLICK:
                    for (PlaybackActionListener listener : listeners) {
                        listener.onStart(getCurrentView());
                    }
                    break;
                case ACTION_NEXT_CLICK:
                    for (PlaybackActionListener listener : listeners) {
                        listener.onNext(getCurrentView());
                    }
                    break;
                case ACTION_CLOSE_CLICK:
                    for (PlaybackActionListener listener : listeners) {
                        listener.onClose(getCurrentView());
                    }
                    break;
            }
        }
    };
    /**
     * Kept in insertion order; addListener does not check for duplicates, so a listener added
     * twice is called twice, and removeListener removes only one occurrence.
     */
    private final ArrayList<PlaybackActionListener> listeners = new ArrayList<>();
    /**
     * Used as a stack whose last entry is the current view; weak references let attached views be
     * garbage-collected while still listed.
     */
    private final ArrayList<WeakReference<PPAudioView>> views = new ArrayList<>();

    private PlaybackNotifier() {
    }

    /**
     * Moves the view to the top: for example, [A, B] plus A gives [B, A], because removeView first
     * drops the existing entry and any cleared references.
     */
    private void addView(PPAudioView view) {
        removeView(view);
        views.add(new WeakReference<>(view));
    }

    /**
     * Removes every stored action whose first serialized int equals the root view id, so the next
     * click handler set on the root does not pile up on older ones; any reflection or cast failure
     * is only logged.
     */
    private void clearClickActions() {
        if (remoteViews == null) {
            return;
        }
        try {
            Field mActions = remoteViews.getClass().getDeclaredField("mActions");
            mActions.setAccessible(true);
            Object action = mActions.get(remoteViews);
            ArrayList<Parcelable> actions = (ArrayList<Parcelable>) action;
            Iterator<Parcelable> iterator = actions.iterator();
            while (iterator.hasNext()) {
                Parcelable actionTemp = iterator.next();
                // Each action is written to a pooled Parcel and rewound so its leading fields can
                // be read back, then the Parcel is recycled.
                Parcel p = Parcel.obtain();
                actionTemp.writeToParcel(p, 0);
                p.setDataPosition(0);
                int type = p.readInt();
                if (type == R.id.pp_notification_root) {
                    iterator.remove();
                }
                p.recycle();
            }
        } catch (Exception e) {
            Log.e("clearActionForClick", e.toString());
        }
    }

    /**
     * Drops only the image-resource and image-bitmap actions on the cover view, so a new cover
     * replaces the old one instead of being applied after it; other actions on that view are kept.
     */
    private void clearCoverActions() {
        if (remoteViews == null) {
            return;
        }
        try {
            Field mActions = remoteViews.getClass().getDeclaredField("mActions");
            mActions.setAccessible(true);
            Object action = mActions.get(remoteViews);
            ArrayList<Parcelable> actions = (ArrayList<Parcelable>) action;
            Iterator<Parcelable> iterator = actions.iterator();
            while (iterator.hasNext()) {
                Parcelable actionTemp = iterator.next();
                Parcel p = Parcel.obtain();
                actionTemp.writeToParcel(p, 0);
                p.setDataPosition(0);
                int type = p.readInt();
                // The string after the int is read as the name of the method the action invokes.
                String methodName = p.readString();
                if (type == R.id.pp_notification_cover) {
                    if (TextUtils.equals(methodName, "setImageResource")) {
                        iterator.remove();
                    } else if (TextUtils.equals(methodName, "setImageBitmap")) {
                        iterator.remove();
                    }
                }
                p.recycle();
            }
        } catch (Exception e) {
            Log.e("clearActionForCover", e.toString());
        }
    }

    /**
     * Removes the three kinds of action that showNotificationWithCover sets on every call (start
     * icon, next icon and title text), which keeps the action list from growing with each update.
     */
    private void clearUpdateActions() {
        if (remoteViews == null) {
            return;
        }
        try {
            Field mActions = remoteViews.getClass().getDeclaredField("mActions");
            mActions.setAccessible(true);
            Object action = mActions.get(remoteViews);
            ArrayList<Parcelable> actions = (ArrayList<Parcelable>) action;
            Iterator<Parcelable> iterator = actions.iterator();
            while (iterator.hasNext()) {
                Parcelable actionTemp = iterator.next();
                Parcel p = Parcel.obtain();
                actionTemp.writeToParcel(p, 0);
                p.setDataPosition(0);
                int type = p.readInt();
                String methodName = p.readString();
                if (type == R.id.pp_notification_start) {
                    if (TextUtils.equals(methodName, "setImageResource")) {
                        iterator.remove();
                    }
                } else if (type == R.id.pp_notification_next) {
                    if (TextUtils.equals(methodName, "setImageResource")) {
                        iterator.remove();
                    }
                } else if (type == R.id.pp_notification_title) {
                    if (TextUtils.equals(methodName, "setText")) {
                        iterator.remove();
                    }
                }
                p.recycle();
            }
        } catch (Exception e) {
            Log.e("clearActionForUpdate", e.toString());
        }
    }

    /**
     * Replaces the manager, RemoteViews and notification with new objects: the default cover,
     * three broadcast buttons, and one RemoteViews used for both the collapsed and the expanded
     * layout, so a single setter call updates both. Ends by registering the receiver again.
     */
    private void buildNotification(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.pp_audio_notification);
        remoteViews.setImageViewResource(
                R.id.pp_notification_cover,
                defaultCoverRes
        );
        // The three PendingIntents share request code 0 but have different actions, which makes
        // them distinct.
        PendingIntent playIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_START_CLICK), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.pp_notification_start, playIntent);

        PendingIntent nextPlay = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_NEXT_CLICK), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.pp_notification_next, nextPlay);

        PendingIntent closePlay = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_CLOSE_CLICK), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.pp_notification_close, closePlay);

        NotificationCompat.Builder notificationBuilder = createBuilder(notificationManager, context);

        notification = notificationBuilder
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setSmallIcon(smallIconRes)
                .setDefaults(0) //"没有声音"请使用这个
                .build();
        // Assigning the field replaces every flag that build() set with only FLAG_ONGOING_EVENT,
        // so the user cannot swipe the notification away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        registerReceiver(context);
    }

    /**
     * Needs remoteViews and notification to exist. It removes the old root click actions and then
     * uses one launcher-style PendingIntent both as the root click handler and as the
     * notification's contentIntent.
     */
    private void setLaunchIntent(Context context, Class activityClass) {
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setComponent(new ComponentName(context, activityClass));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        clearClickActions();
        remoteViews.setOnClickPendingIntent(R.id.pp_notification_root, pendingIntent);
        notification.contentIntent = pendingIntent;
    }

    private NotificationCompat.Builder createBuilder(NotificationManager notificationManager, Context context) {
        NotificationCompat.Builder result;
        // From API 26 a channel is needed for the builder; on older versions the builder takes no
        // channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            String id = "thepapercnAudio";
            String name = "通知栏音频播放器";
            NotificationChannel notificationChannel =
                    new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            //关闭震动
            notificationChannel.enableVibration(false);
            //不使用铃声
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            result = new NotificationCompat.Builder(context, id);
        } else {
            result = new NotificationCompat.Builder(context);
        }
        return result;
    }

    /**
     * Reads textColor from the platform notification text appearance and falls back to black if it
     * is missing; the TypedArray is recycled before the method returns.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static int resolveTextColor(Context context) {
        int resId = android.R.style.TextAppearance_Material_Notification;
        TypedArray sysTextAppearance = context.obtainStyledAttributes(resId,
                new int[]{android.R.attr.textColor});
        int sysTextColor = sysTextAppearance.getColor(0, Color.BLACK);
        sysTextAppearance.recycle();
        return sysTextColor;
    }

    public static PlaybackNotifier getInstance() {
        if (null == instance) {
            synchronized (PlaybackNotifier.class) {
                if (null == instance) {
                    instance = new PlaybackNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the stack is empty or when the top reference has been cleared, since
     * cleared entries are removed only in removeView.
     */
    private PPAudioView getCurrentView() {
        int size = views.size();
        if (size > 0) {
            return views.get(size - 1).get();
        }
        return null;
    }

    /**
     * Unregisters first so the same receiver is never registered twice, and registers on the
     * application context so the registration does not depend on any one view's context.
     */
    private void registerReceiver(Context context) {
        if (registered) {
            unregisterReceiver(context);
        }
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(ACTION_START_CLICK);
        actionFilter.addAction(ACTION_NEXT_CLICK);
        actionFilter.addAction(ACTION_CLOSE_CLICK);
        ContextCompat.registerReceiver(context.getApplicationContext(), actionReceiver, actionFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        registered = true;
    }

    /**
     * Removes both entries that match the view and entries whose referent has been cleared.
     */
    private void removeView(PPAudioView view) {
        Iterator<WeakReference<PPAudioView>> iterator = views.iterator();
        while (iterator.hasNext()) {
            WeakReference<PPAudioView> taskView = iterator.next();
            if (view == taskView.get() || taskView.get() == null) {
                iterator.remove();
            }
        }
    }

    private void unregisterReceiver(Context context) {
        if (registered) {
            registered = false;
            context.getApplicationContext().unregisterReceiver(actionReceiver);
        }
    }

    /**
     * Does nothing before the first build or when pvv is not the current view.
     */
    public void updateContentIntent(PPAudioView pvv, Class activityClass) {
        if (remoteViews == null || pvv != getCurrentView()) {
            return;
        }
        setLaunchIntent(pvv.getContext(), activityClass);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The top view is saved before removal to tell whether the detached view was the owner. With
     * [A, B], detaching B leaves [A] and A is asked to redraw; detaching A leaves [B] with no
     * redraw.
     */
    public void detachView(PPAudioView audioView) {
        PPAudioView pvv = getCurrentView();
        removeView(audioView);
        if (views.size() == 0) {
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
            unregisterReceiver(audioView.getContext());
            // Setting these to null makes the next show call rebuild everything from scratch.
            remoteViews = null;
            notification = null;
            notificationManager = null;
        } else if (audioView == pvv && enabled) {
            updateNotification();
        }
    }

    /**
     * Builds on first use only; the Context is ignored afterwards, and the returned object is the
     * one later changed and posted again.
     */
    public Notification getNotification(Context context) {
        if (notification != null) {
            return notification;
        }
        buildNotification(context);
        return notification;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addListener(PlaybackActionListener playbackActionListener) {
        listeners.add(playbackActionListener);
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public void removeListener(PlaybackActionListener playbackActionListener) {
        listeners.remove(playbackActionListener);
    }

    /**
     * Asks the live top view to redraw from its own paused state; does nothing if there is no such
     * view.
     */
    public void updateNotification() {
        PPAudioView audioView = getCurrentView();
        if (audioView != null) {
            System.out.println("updateAudioNotification updateAudioNotification " + audioView.isPausedState());
            audioView.updateAudioNotification(audioView.isPausedState());
        }
    }

    /**
     * Passes haveCover as false, so a view that becomes current here gets the default cover.
     */
    void showNotification(PPAudioView pvv, boolean isPause, Class activityClass) {
        showNotificationWithCover(pvv, isPause, activityClass, false);
    }

    /**
     * Returns true only if pvv was already the current view before the call. It returns false when
     * disabled, when a paused non-current view is refused, or when pvv has just been moved to the
     * top.
     */
    public boolean showNotificationWithCover(PPAudioView pvv, boolean isPause, Class activityClass, boolean haveCover) {
        if (!enabled) {
            detachView(pvv);
            return false;
        }
        System.out.println("pvv = " + pvv + ", isPause = " + isPause + ", activityClass = " + activityClass + ", haveCover = " + haveCover);
        {
            // Rebuilds when any part is missing, including when the top reference has been
            // cleared; a rebuild also resets the cover to the default.
            if (remoteViews == null || notification == null || getCurrentView() == null) {
                System.out.println("mRemoteViews = " + remoteViews + ", mNotification = " + notification + ", peekAudioReference() = " + getCurrentView());
                buildNotification(pvv.getContext());
            }
            // A paused update from a view that is not current is ignored while another live view
            // owns the notification, so only a playing view can take it over.
            if (isPause) {
                if (pvv != getCurrentView()) {
                    if (getCurrentView() != null) {
                        System.out.println("isPause && pvv != peekAudioReference() && peekAudioReference() != null");
                        return false;
                    }
                }
            }
            int srcStart;
            if (isPause) {
                srcStart = R.drawable.pp_audio_notification_start;
            } else {
                srcStart = R.drawable.pp_audio_notification_pause;
            }
            // Chooses the disabled next icon when the view reports no next item.
            int srcTrack = pvv.hasNext() ? R.drawable.pp_audio_notification_next : R.drawable.pp_audio_notification_next_disabled;
            if (R.drawable.pp_audio_notification_start == srcStart) {
                System.out.println("srcStart = " + "pp_audio_notification_start");
            } else {
                System.out.println("srcStart = " + "pp_audio_notification_pause");
            }
            // Clearing first leaves exactly one action each for the start icon, the next icon and
            // the title.
            clearUpdateActions();
            remoteViews.setImageViewResource(
                    R.id.pp_notification_start,
                    srcStart
            );
            remoteViews.setImageViewResource(
                    R.id.pp_notification_next,
                    srcTrack
            );
            remoteViews.setTextViewText(R.id.pp_notification_title, pvv.getTitle());
            // Checked before addView, which always puts pvv on top.
            boolean isCurrent = pvv == getCurrentView();
            // The launch intent and cover change only when ownership changes; with haveCover true,
            // the existing cover actions stay in place.
            if (!isCurrent) {
                setLaunchIntent(pvv.getContext(), activityClass);
                if (!haveCover) {
                    clearCoverActions();
                    remoteViews.setImageViewResource(
                            R.id.pp_notification_cover,
                            defaultCoverRes
                    );
                }
            }
            addView(pvv);
            notificationManager.notify(NOTIFICATION_ID, notification);
            return isCurrent;
        }
    }

    /**
     * Ignored unless the notification exists and pvv is current; earlier cover image actions are
     * cleared so only this resource is applied.
     */
    public void setCoverResource(PPAudioView pvv, @DrawableRes int resId) {
        if (remoteViews == null || pvv != getCurrentView()) {
            return;
        }
        clearCoverActions();
        remoteViews.setImageViewResource(R.id.pp_notification_cover, resId);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Same rule as setCoverResource; clearing stops earlier bitmaps from staying in the action
     * list.
     */
    public void setCoverBitmap(PPAudioView pvv, Bitmap bitmap) {
        if (remoteViews == null || pvv != getCurrentView()) {
            return;
        }
        clearCoverActions();
        remoteViews.setImageViewBitmap(R.id.pp_notification_cover, bitmap);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Callbacks come from actionReceiver, and the view argument may be null when no live view is
     * on top.
     */
    interface PlaybackActionListener {
        void onStart(PPAudioView view);

        void onNext(PPAudioView view);

        void onClose(PPAudioView view);
    }

}
