/*
 * Shows a horizontally paged set of daily sign cards beside a pop-up month calendar and keeps the
 * two in step. Setup reads the sign date from the launching intent, wires the title bar, pager and
 * calendar, then asks the controller for that month's marked days and for the sign list. Responses
 * fill the card adapter and the schemeDates map, which the calendar both displays and checks in g.
 * Picking a calendar day scrolls to the matching card once the calendar has hidden, and each page
 * change reloads the visible card's month and moves the calendar to it. Coroutines run in a
 * main-thread scope that onDestroy cancels.
 */
package cn.daltefen.ipshanghai.ui.daily

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.display.ScreenUtils
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DailyDateInfoBody
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DateBody
import cn.daltefen.ipshanghai.databinding.ActivityDailyDetailBinding
import cn.daltefen.ipshanghai.ui.daily.adapter.DailyCardAdapter
import cn.daltefen.ipshanghai.ui.daily.calendar.CalenderContainerLayout
import cn.daltefen.ipshanghai.ui.daily.calendar.DailyMonthView
import cn.daltefen.ipshanghai.ui.daily.calendar.DailyWeekBar
import cn.daltefen.ipshanghai.ui.daily.calendar.DailyWeekView
import cn.daltefen.ipshanghai.ui.daily.controller.DailyDetailController
import cn.daltefen.ipshanghai.ui.splash.helper.DailySharePosterHelper
import com.google.common.collect.Lists
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class DailyDetailActivity : VBSwipeCompatActivity<ActivityDailyDetailBinding>(),
    CalendarView.l_2,
    CalendarView.h_2,
    CalendarView.o_2 {

    /**
     * Comes from the "signDate" intent extra. Its year is already an Int, while month and day are
     * strings that go through parseIntOrZero.
     */
    private var signDateInfo: DailyDateInfoBody? = null
    private var currentYear = 0
    private var currentMonth = 0
    private var selectedDay = 0
    private var signBody: DailySignBody? = null

    /**
     * Bounds of the browsable month range, replaced by every month response. They stay 0 until the
     * first response arrives, which is why goRecentSign checks maxYear and maxMonth before using
     * them.
     */
    private var minYear = 0
    private var minMonth = 0
    private var maxYear = 0
    private var maxMonth = 0
    private var maxDay = 0


    // 日历上当前选中的日期
    private var selectedCalendar: Calendar? = null


    /**
     * Gives 0 for null or any text toInt rejects, so "07" becomes 7 while "7a" and "" become 0. A
     * 0 day can then reach createCalendar unchanged.
     */
    private fun parseIntOrZero(str: String?): Int {
        return try {
            str?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    private fun yearOf(date: DateBody?): Int = parseIntOrZero(date?.year)

    private fun monthOf(date: DateBody?): Int = parseIntOrZero(date?.month)

    private val handler by lazy {
        CoroutineExceptionHandler { _, exception ->
            Logger.error(exception)
        }
    }

    /**
     * With a SupervisorJob, a failed child does not cancel its siblings, and handler logs any
     * uncaught exception. The scope is created lazily, on first use by cardAdapter or by
     * onDestroy.
     */
    private val coroutineScope by lazy {
        CoroutineScope(Dispatchers.Main.plus(SupervisorJob()).plus(handler))
    }

    private var controller = DailyDetailController(lifecycle)

    private val splashHelper by lazy {
        DailySharePosterHelper()
    }

    private val cardAdapter by lazy {
        DailyCardAdapter(coroutineScope)
    }
    private val pageTransformer by lazy {
        CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(ScreenUtils.dpToPx(28f, this@DailyDetailActivity))) // 页面间隙
            // With position 0 the scale is 1.0; at ±0.5 it is 0.925; at ±1 it is 0.85. A page two
            // slots away gets 0.70, because the scale is not clamped.
            addTransformer { page, position ->
                val scale = 1 - Math.abs(position)
                page.scaleY = 0.85f + scale * 0.15f
            }
        }
    }


    /**
     * Does all of the screen setup: it reads the intent extra, wires the listeners and views, and
     * then starts the month load and the sign-list load.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        signDateInfo = intent.getParcelableExtra("signDate")
        currentYear = signDateInfo?.year ?: 0
        currentMonth = parseIntOrZero(signDateInfo?.month)
        selectedDay = parseIntOrZero(signDateInfo?.day)

        binding?.apply {

            ImmersionBar.with(this@DailyDetailActivity, false)
                .titleBar(this.titleBarLayout.viewTitleBar)
                .statusBarDarkFont(true)
                .init()

            titleBarLayout.viewTitleLeft.setOnClickListener {
                finish()
            }

            // Reloads the month of the visible card, opens the calendar and shows the dim overlay.
            // The overlay only becomes GONE again through the dim callback below.
            titleBarLayout.viewTitleRight.setOnClickListener {
                refreshCurrentMonth()
                calendarLayout.calendarContainer.showImmediately()
                calendarLayout.view.visibility = View.VISIBLE
            }

            calendarLayout.view.setOnClickListener {
                calendarLayout.calendarContainer.hideImmediately()
            }

            viewPager.apply {
                setPageTransformer(pageTransformer)
                clipChildren = false
                clipToPadding = false
                offscreenPageLimit = 3
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = cardAdapter
            }


            calendarLayout.dailyMonth.text = "${signDateInfo?.year}/${signDateInfo?.month}"


            // 初始化日历效果
            calendarLayout.calendarView.apply {
                // 设置自定义周数据的布局
                setWeekBar(DailyWeekBar::class.java)
                setWeekView(DailyWeekView::class.java)
                setMonthView(DailyMonthView::class.java)
                // 设置日历的各种事件监听
                setOnCalendarSelectListener(this@DailyDetailActivity)
                setOnMonthChangeListener(this@DailyDetailActivity)
                setOnCalendarInterceptListener(this@DailyDetailActivity)
            }

            calendarLayout.calendarContainer.setDimBackGroundCallback(object :
                CalenderContainerLayout.DimCallback {
                override fun onDimChanged(alpha: Float) {
                    calendarLayout.view.alpha = alpha
                    // Hides the overlay only when it has faded to almost nothing, so it no longer
                    // takes touches once the calendar is closed.
                    if (alpha <= 0.1) {
                        calendarLayout.view.visibility = View.GONE
                    }
                }
            })

            // Queued on the view's message loop rather than run during setup, so the container
            // starts out hidden.
            calendarLayout.calendarContainer.post {
                calendarLayout.calendarContainer.hideImmediately()
            }

            saveImageToCardView.setOnClickListener {
                val pos = viewPager.currentItem
                val currentItem = cardAdapter.getItem(pos)
                splashHelper.share(currentItem, supportFragmentManager, 1)
            }

            calendarLayout.lastMonth.setOnClickListener {
                calendarLayout.calendarView.E(false)
            }

            calendarLayout.nextMonth.setOnClickListener {
                calendarLayout.calendarView.C(false)
            }

            // Does nothing until a month response has set the range and a sign or a click has set
            // selectedCalendar. It marks the latest day, moves the calendar there, and puts the
            // pager on card 0 both at once and again after the calendar hides.
            calendarLayout.goRecentSign.setOnClickListener {
                if (maxYear != 0 && maxMonth != 0 && selectedCalendar != null) {
                    currentYear = maxYear
                    currentMonth = maxMonth
                    selectedDay = maxDay

                    val curCalendar = createCalendar(currentYear, currentMonth, selectedDay)
                    // The entry is not passed to setSchemeDate here, but g reads schemeDates
                    // directly, so this day passes g's check right away.
                    schemeDates[curCalendar.toString()] = curCalendar

                    calendarLayout.calendarView.x(
                        maxYear,
                        maxMonth,
                        maxDay,
                        false
                    )
                    if (cardAdapter.itemCount > 0) {
                        viewPager.setCurrentItem(0, false)
                    }

                    scrollPagerTo(0)
                }
            }

            val yearStr = signDateInfo?.year.toString()
            val monthStr = signDateInfo?.month ?: ""
            loadMonthData(yearStr, monthStr)

            val signDate = "${signDateInfo?.year}-${signDateInfo?.month}-${signDateInfo?.day}"
            // Registered before the sign list is requested, so page selections caused by the first
            // card set reach refreshCurrentMonth.
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            loadSignData(signDate)
        }
    }

    /**
     * Keyed by Calendar.toString() of values built by createCalendar. Entries from every loaded
     * month stay in it, because the map is never cleared.
     */
    private val schemeDates = HashMap<String, Calendar>()

    /**
     * 查询是否有签到数据
     */
    private fun loadSignData(signDate: String) {
        binding?.apply {
            calendarLayout.calendarContainer.hideImmediately()
            statusLayout.showLoading()

            // Shows the empty state only when the response has no cards and the adapter is already
            // empty. Otherwise the adapter items are replaced by the new list.
            controller.getDailySignList(signDate, { sign, card ->
                signBody = sign
                if (card.isNullOrEmpty() && cardAdapter.itemCount == 0) {
                    statusLayout.showEmpty()
                    return@getDailySignList
                }
                statusLayout.showContent()

                cardAdapter.setItems(Lists.newArrayList(card))

                // The sign's own date becomes the selected and marked day, and the calendar moves
                // to it.
                sign?.dateInfo?.let { dateInfo ->
                    val day = parseIntOrZero(dateInfo.day)
                    val month = parseIntOrZero(dateInfo.month)

                    selectedCalendar = Calendar().apply {
                        this.e0(dateInfo.year)
                        this.W(month)
                        this.Q(day)
                    }

                    val curCalendar = createCalendar(
                        dateInfo.year,
                        month,
                        day
                    )

                    schemeDates[curCalendar.toString()] = curCalendar
                    calendarLayout.calendarView.x(dateInfo.year, month, day, false)
                }
            }, {
                statusLayout.showError()
            })
        }
    }

    /**
     * A null body skips both the range update and onLoaded, and an error is ignored. Callers that
     * pass onLoaded therefore move the calendar only after a usable response.
     */
    private fun loadMonthData(year: String, month: String, onLoaded: (() -> Unit)? = null) {
        controller.getDailyDetailDates(year, month, {
            it?.let {
                applyDateRange(it)
                onLoaded?.invoke()
            }
        }, {})
    }

    private fun applyDateRange(body: DailyDetailDateBody) {
        // currentYear and currentMonth are overwritten by each response, so they follow the last
        // month loaded, not the month on screen. Days of this response are stored under them.
        currentYear = yearOf(body.currentMonth)
        currentMonth = monthOf(body.currentMonth)
        minYear = yearOf(body.minMonth)
        minMonth = monthOf(body.minMonth)
        maxYear = yearOf(body.maxMonth)
        maxMonth = monthOf(body.maxMonth)
        maxDay = parseIntOrZero(body.maxMonth?.day)

        // Each returned day string is stored under the response's month. A list holding "3" and
        // "x" adds day 3 and day 0.
        body.days?.forEach { dayStr ->
            val day = parseIntOrZero(dayStr)
            val calendar = createCalendar(currentYear, currentMonth, day)
            schemeDates[calendar.toString()] = calendar
        }

        // Hands the calendar the whole map, including marks kept from months loaded earlier.
        binding?.calendarLayout?.calendarView?.setSchemeDate(schemeDates)
    }

    /**
     * The page callback is removed before the scope is cancelled, so no late page event can start
     * a month load through a cancelled scope.
     */
    override fun onDestroy() {
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        coroutineScope.cancel()
        super.onDestroy()
    }

    // 收起日历后再切换到对应卡片
    private fun scrollPagerTo(index: Int) {
        binding?.apply {
            // The page switch waits for the hide animation to end, so the calendar closes before
            // the card changes.
            calendarLayout.calendarContainer.hideWithListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewPager.setCurrentItem(index, false)
                }
            })
        }
    }

    /**
     * Does nothing when the visible card has no dateInfo. Otherwise it loads that card's month and
     * moves the calendar to the card's date once the response has been applied.
     */
    private fun refreshCurrentMonth() {
        binding?.apply {
            val pos = viewPager.currentItem
            val item = cardAdapter.getItem(pos).dateInfo ?: return
            loadMonthData(item.year.toString(), item.month ?: "") {
                calendarLayout.calendarView.y(
                    item.year,
                    parseIntOrZero(item.month),
                    parseIntOrZero(item.day),
                    false,
                    false
                )
            }
        }
    }

    override fun g(calendar: Calendar): Boolean {
        // The lookup key uses the year, month and day of the calendar, so a day matches only if
        // it was stored under its own month.
        // The result is true when no marked date matches.
        return schemeDates[
            createCalendar(
                calendar.C(),
                calendar.o(),
                calendar.j()
            ).toString()
        ] == null
    }

    override fun q(calendar: Calendar) {
    }

    /**
     * Shows the month label, sets the arrow visibility from the loaded bounds, and then loads the
     * month's marks.
     */
    override fun a(year: Int, month: Int) {
        binding?.apply {
            calendarLayout.dailyMonth.text = "$year/$month"

            when {
                // When the range is a single month, the arrows are hidden only while that month is
                // shown. Other months keep whatever visibility the arrows already had.
                minYear == maxYear && minMonth == maxMonth -> {
                    if (year == minYear && month == minMonth) {
                        calendarLayout.lastMonth.visibility = View.INVISIBLE
                        calendarLayout.nextMonth.visibility = View.INVISIBLE
                    }
                }

                // Year and month are compared separately. With a minimum of year 10, month 6,
                // showing year 9, month 8 fails this test and goes on to the later branches.
                year <= minYear && month <= minMonth -> {
                    calendarLayout.lastMonth.visibility = View.INVISIBLE
                    calendarLayout.nextMonth.visibility = View.VISIBLE
                }

                year >= maxYear && month >= maxMonth -> {
                    calendarLayout.lastMonth.visibility = View.VISIBLE
                    calendarLayout.nextMonth.visibility = View.INVISIBLE
                }

                else -> {
                    calendarLayout.lastMonth.visibility = View.VISIBLE
                    calendarLayout.nextMonth.visibility = View.VISIBLE
                }
            }

            // This return leaves a itself, so the month of the current sign is not requested
            // again. With no sign body yet, no month load happens here.
            signBody?.dateInfo?.let { date ->
                if (date.year == year && parseIntOrZero(date.month) == month) return
                loadMonthData(year.toString(), month.toString())
            }
        }
    }

    /**
     * Acts only on clicks on a day other than selectedCalendar. The key is the year plus month and
     * day passed through formatTwoDigits, and it must match the adapter's sign dates.
     */
    override fun l(calendar: Calendar, isClick: Boolean) {
        if (isClick && calendar.compareTo(selectedCalendar) != 0) {
            selectedCalendar = calendar

            val dateStr =
                "${calendar.C()}-${
                    DailyCardAdapter.formatTwoDigits(
                        calendar.o()
                    )
                }-${
                    DailyCardAdapter.formatTwoDigits(
                        calendar.j()
                    )
                }"

            val scrollToPos = cardAdapter.findPositionBySignDate(dateStr)
            // selectedCalendar has already been updated even when no card matches, so clicking the
            // same day again does nothing.
            if (scrollToPos < 0) return

            scrollPagerTo(scrollToPos)
        }
    }

    /**
     * Each page selection reloads the visible card's month, and that reload moves the calendar as
     * well.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            refreshCurrentMonth()
        }
    }

    /**
     * Only logs the calendar it receives.
     */
    override fun o(calendar: Calendar?, isClick: Boolean) {
        Logger.info("onCalendarInterceptClick ,$calendar")
    }

    /**
     * Builds both the values and, through toString, the keys of schemeDates. g builds its lookup
     * key the same way, so its keys match the stored ones.
     */
    private fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        return Calendar().apply {
            e0(year)
            W(month)
            Q(day)
            Y(0xff999999.toInt())
            X("") // 标记文本置空
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_daily_detail
    }

    override fun getGenericClass(): Class<ActivityDailyDetailBinding> {
        return ActivityDailyDetailBinding::class.java
    }
}
