package player

/** ExoPlayer's video size (width and height in pixels) under the name the player code uses. */
typealias VideoSize = com.google.android.exoplayer2.video.VideoSize
