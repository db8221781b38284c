/*
 * Hands out a new ExoMediaPlayer as the Player2 for each createPlayer call.
 */
package cn.daltefen.android.core

import android.content.Context
import cn.daltefen.android.Player2
import cn.daltefen.android.PlayerFactory

class ExoMediaPlayerFactory : PlayerFactory() {
    override fun createPlayer(context: Context): Player2 {
        return ExoMediaPlayer(context)
    }
}
