// Stand-in for StarrySky (not served by the registry here): a track, by its id and address.
package com.lzx.starrysky

class SongInfo {
    var songId: String = ""
    var songUrl: String = ""
}
