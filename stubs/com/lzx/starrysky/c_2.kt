// Stand-in for StarrySky (not served by the registry here): the play-progress listener.
package com.lzx.starrysky

interface c_2 {
    /** Position and duration of the current track, in ms. */
    fun a(currPos: Long, duration: Long)
}
