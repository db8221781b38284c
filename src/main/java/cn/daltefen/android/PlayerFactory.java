/*
 * Abstract factory that builds a Player2 from an Android Context.
 */
package cn.daltefen.android;

import android.content.Context;

import annotation.NonNull2;

public abstract class PlayerFactory {

    @NonNull2
    public abstract Player2 createPlayer(@NonNull2 Context context);
}
