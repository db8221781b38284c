package cn.daltefen.ipshanghai.ui.daily

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.daily.controller.DailyDetailController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The daily sign screen's calls: the cards up to a chosen day, and the signed days of a month. */
@RunWith(RobolectricTestRunner::class)
class DailySignTest {

    @Test
    fun chosenDayComesFirstThenEarlierDaysAndTheMonthMarksItsDays() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        server.addDailySign(2026, 11, 28, "a")
        server.addDailySign(2026, 12, 1, "b")
        server.addDailySign(2026, 12, 3, "c")
        server.addDailySign(2026, 12, 9, "d")
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        val controller = DailyDetailController(owner.lifecycle)

        var cards: List<String?>? = null
        controller.getDailySignList("2026-12-03", { today, list ->
            cards = listOf(today?.authorName) + list.orEmpty().map { it.authorName }
        }, { cards = listOf(it?.message) })
        awaitMain { cards != null }
        assertEquals(listOf("c", "c", "b", "a"), cards)

        var month: List<Any?>? = null
        controller.getDailyDetailDates("2026", "12", {
            month = listOf(it?.days, it?.minMonth?.month, it?.maxMonth?.day)
        }, { month = listOf(it?.message) })
        awaitMain { month != null }
        assertEquals(listOf(listOf("01", "03", "09"), "11", "09"), month)
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
