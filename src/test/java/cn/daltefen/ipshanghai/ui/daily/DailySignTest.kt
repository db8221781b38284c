package cn.daltefen.ipshanghai.ui.daily

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.BackendServer
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.DailyDateInfoBody
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.awaitMain
import cn.daltefen.ipshanghai.ui.daily.adapter.DailyCardAdapter
import cn.daltefen.ipshanghai.ui.findViews
import cn.daltefen.ipshanghai.ui.hostScreen
import cn.daltefen.ipshanghai.ui.openStartedScreen
import cn.daltefen.ipshanghai.ui.settleCalls
import cn.daltefen.ipshanghai.ui.daily.controller.DailyDetailController
import com.haibin.calendarview.MonthView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily sign screen's calls (the cards up to a chosen day, the signed days of a month), and the screen itself. */
@RunWith(RobolectricTestRunner::class)
class DailySignTest {

    @Test
    fun chosenDayComesFirstThenEarlierDaysAndTheMonthMarksItsDays() {
        AppUtils.init(RuntimeEnvironment.getApplication())
        // the month's range is the backend's, which other tests' signs must not widen
        synchronized(server.dailySigns) { server.dailySigns.clear() }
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

    @Test
    fun theScreenShowsTheCardOfTheChosenDayAndMovesBetweenMonthsAndDaysAndShares() {
        server.addDailySign(2025, 5, 20, "五月")
        server.addDailySign(2025, 6, 5, "六月初")
        server.addDailySign(2025, 6, 10, "六月")
        hostScreen()
        AppRouter.openDailyDetail(DailyDateInfoBody("10", null, null, null, null, null, null, "06", null, null, 2025))
        val screen = openStartedScreen() as DailyDetailActivity
        val pager = screen.binding!!.viewPager
        awaitMain { (pager.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("六月", "六月初", "五月"), (0 until 3).map { (pager.adapter as DailyCardAdapter).getItem(it).authorName })
        assertEquals(0, pager.currentItem)
        // days chosen on the calendar bring their cards, the first card too
        chooseDay(screen, 5, 1)
        chooseDay(screen, 10, 0)
        val calendar = screen.binding!!.calendarLayout
        awaitMain { calendar.dailyMonth.text.toString() == "2025/6" }
        calendar.lastMonth.performClick()
        assertEquals("2025/5", calendar.dailyMonth.text.toString())
        calendar.nextMonth.performClick()
        calendar.nextMonth.performClick()
        assertEquals("2025/7", calendar.dailyMonth.text.toString())
        // the calendar opened on May's card shows May's signs; a step on to June finds June's days there
        settleCalls() // June's month answers, asked for by each day chosen, land before May is asked for
        pager.currentItem = 2
        screen.binding!!.titleBarLayout.viewTitleRight.performClick()
        awaitMain { calendar.dailyMonth.text.toString() == "2025/5" }
        calendar.nextMonth.performClick()
        tapDay(screen, 5, 1)
        // a slow drag, two pixels a move, moves the open calendar once it has passed the touch slop
        screen.binding!!.titleBarLayout.viewTitleRight.performClick()
        val container = calendar.calendarContainer
        assertEquals(0f, container.translationY, 0f)
        container.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        (1..10).forEach { container.onTouchEvent(MotionEvent.obtain(0, it * 20L, MotionEvent.ACTION_MOVE, 10f, 300f - 2 * it, 0)) }
        assertEquals(-20f, container.translationY, 0f)
        calendar.view.performClick()

        screen.binding!!.saveImageToCardView.performClick()
        awaitMain { screen.supportFragmentManager.findFragmentByTag("share") != null }
    }

    /** Opens the calendar on the shown card's month (June 2025, its first a Sunday, the only month loaded so far) and taps [day] until the card at [position] shows. */
    private fun chooseDay(screen: DailyDetailActivity, day: Int, position: Int) {
        screen.binding!!.titleBarLayout.viewTitleRight.performClick()
        tapDay(screen, day, position)
    }

    /** Taps [day] of June 2025 on the calendar's month until the card at [position] shows. */
    private fun tapDay(screen: DailyDetailActivity, day: Int, position: Int) {
        val month = findViews(screen.binding!!.calendarLayout.calendarView, MonthView::class.java).single()
        awaitMain {
            month.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                ((day - 1) % 7 + 0.5f) * month.width / 7, ((day - 1) / 7 + 0.5f) * month.height / 5, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.binding!!.viewPager.currentItem == position
        }
    }

    companion object {
        private val server = BackendServer.startLocal()
    }
}
