/*
 * Process-wide singleton that requests and abandons music audio focus for the player and turns the
 * system's focus callbacks into the two AudioFocusListener calls. It holds one listener at a time:
 * requestFocus replaces it, and abandonFocus clears it only when the same listener is passed in.
 * hasFocus records whether a grant is in effect, so repeated requests skip the system call. The
 * system delivers changes to onAudioFocusChange because this object is the listener it registers.
 */
package com.bratetia.player.focus;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音频焦点：为播放器请求和放弃焦点，并把焦点变化告诉它
 */
public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Focus changes told to the player.
     */
    public interface AudioFocusListener {
        /**
         * @param isLocking true for a transient loss (playback may come back), false for a permanent loss
         */
        void onFocusLoss2(boolean isLocking);

        /**
         * @param willDucked true when the volume should be lowered, false when it comes back
         */
        void onFocusChangeTransient2(boolean willDucked);
    }

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile AudioFocusManager instance;

    private AudioFocusListener listener;
    private boolean hasFocus;

    private AudioFocusManager() {
    }

    public static AudioFocusManager getInstance() {
        if (instance == null) {
            synchronized (AudioFocusManager.class) {
                if (instance == null) {
                    instance = new AudioFocusManager();
                }
            }
        }
        return instance;
    }

    private static AudioManager audioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestFocus(Context context, AudioFocusListener listener) {
        this.listener = listener;
        // Still returns true after a transient loss, because only a permanent loss clears
        // hasFocus. The listener has already been replaced by this point.
        if (hasFocus) return true;
        AudioManager am = audioManager(context);
        // If there is no AudioManager or the request is refused, hasFocus stays false, so the next
        // call asks the system again.
        hasFocus = am != null && am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        return hasFocus;
    }

    public void abandonFocus(Context context, AudioFocusListener listener) {
        // The identity check stops an older caller from clearing a listener that a newer
        // requestFocus installed.
        if (this.listener == listener) this.listener = null;
        if (!hasFocus) return;
        AudioManager am = audioManager(context);
        if (am != null) am.abandonAudioFocus(this);
        hasFocus = false;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Reads the field once, so a concurrent abandonFocus that sets it to null cannot slip in
        // between the null check and the callback.
        AudioFocusListener l = listener;
        if (l == null) return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                // Only a permanent loss clears hasFocus, so a later requestFocus asks the system
                // for focus again.
                hasFocus = false;
                l.onFocusLoss2(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                l.onFocusLoss2(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                l.onFocusChangeTransient2(true);
                break;
            // Regaining focus is reported as the end of ducking (false), the same call that a duck
            // start reports with true.
            case AudioManager.AUDIOFOCUS_GAIN:
                l.onFocusChangeTransient2(false);
                break;
            default:
                break;
        }
    }
}
