/*
 * Sends one player event on to every registered PlayerEventListener, and is itself a listener, so
 * a single call reaches all of them. Listeners are held through weak references, so registering
 * does not keep a listener alive; an entry whose target was collected is skipped during dispatch
 * but stays in the list unless removeListener is called with null. A single shared instance comes
 * from getInstance, and each event method walks a snapshot of the list in registration order.
 */
package com.bratetia.player;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class PlayerEventBroadcaster implements PlayerEventListener {

    /**
     * Order is registration order and duplicates are allowed: adding the same listener twice makes
     * it receive each event twice.
     */
    private final ArrayList<WeakReference<PlayerEventListener>> listeners = new ArrayList<>();

    /**
     * Volatile so the unlocked read in getInstance sees a fully built object.
     */
    private static volatile PlayerEventBroadcaster instance;

    private PlayerEventBroadcaster() {

    }

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from building two instances.
     */
    public static PlayerEventBroadcaster getInstance() {
        if (instance == null) {
            synchronized (PlayerEventBroadcaster.class) {
                if (instance == null) {
                    instance = new PlayerEventBroadcaster();
                }
            }
        }
        return instance;
    }

    public void addListener(PlayerEventListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Compares by identity and removes only the first match, so a listener added twice still gets
     * each event once after one call. Passing null matches the first entry whose target was
     * collected, since get returns null for it; a listener that is not present leaves the list
     * unchanged.
     */
    public void removeListener(PlayerEventListener listener) {
        Iterator<WeakReference<PlayerEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<PlayerEventListener> next = iterator.next();
            PlayerEventListener item = next.get();
            if (item == listener) {
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void onComplete() {
        // The list is not synchronized. Events are sent over a copy of the list, so adding or
        // removing a listener from inside a callback is safe; doing so from another thread while
        // events are being sent is not. The same holds for every dispatch method below.
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            // Null means the listener was collected; it is skipped without removing its entry.
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    @Override
    public void onPrepareEnd2() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onPrepareEnd2();
            }
        }
    }

    @Override
    public void onIdle() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onIdle();
            }
        }
    }

    @Override
    public void onInterrupt() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }

    @Override
    public void onError21() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onError21();
            }
        }
    }

    @Override
    public void onNormal2() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onNormal2();
            }
        }
    }

    @Override
    public void onPause2() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onPause2();
            }
        }
    }

    @Override
    public void onPrepare() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onPrepare();
            }
        }
    }

    @Override
    public void onStart() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onBuffering2() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onBuffering2();
            }
        }
    }

    @Override
    public void onBufferEnd2() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onBufferEnd2();
            }
        }
    }

    @Override
    public void onPlayProgress(int progress) {
        // The progress value is passed to each listener unchanged.
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onPlayProgress(progress);
            }
        }
    }

    @Override
    public void onSeekStart() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onSeekStart();
            }
        }
    }

    @Override
    public void onRelease() {
        for (WeakReference<PlayerEventListener> ref : new ArrayList<>(listeners)) {
            PlayerEventListener listener = ref.get();
            if (listener != null) {
                listener.onRelease();
            }
        }
    }
}
