/*
 * One Robolectric test stores a like for comment 7, then asks findCommentLike about comment 7 and
 * comment 8. The list is checked right after both calls, so both callbacks must have run by then,
 * 7's answer first.
 */
package cn.daltefen.ipshanghai.database

import android.app.Application
import cn.bratetia.android.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommentLikeHelperTest {

    @Test
    fun aStoredLikeIsFoundForItsCommentOnly() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        CommentLikeHelper.insertCommentLike(7L)
        val found = mutableListOf<Boolean>()
        CommentLikeHelper.findCommentLike(7L) { found += it }
        CommentLikeHelper.findCommentLike(8L) { found += it }
        assertEquals(listOf(true, false), found)
    }
}
