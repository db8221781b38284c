// Stand-in for Android-PickerView's TimePickerBuilder under its minified name j2.b_2 (not served by the registry here; member names as the code calls them): collects the picker's settings and builds a TimePickerView.
package j2;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class b_2 {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    public int textSize = 18;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public int textColorCenter = 0xff2a2a2a;
    public int textColorOut = 0xffa8a8a8;

    public b_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /** Date shown first. */
    public b_2 l(Calendar date) {
        this.date = date;
        return this;
    }

    /** Range of dates; a null end stays open. */
    public b_2 x(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** Custom layout above the wheels, handed to the listener once inflated. */
    public b_2 s(@LayoutRes int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    /** Wheel text size in sp. */
    public b_2 k(int size) {
        textSize = size;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public b_2 J(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Labels after year, month, day, hour, minute, second. */
    public b_2 r(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Divider colour; this stand-in draws no dividers. */
    public b_2 n(int color) {
        return this;
    }

    /** Line spacing; this stand-in keeps its own. */
    public b_2 t(float multiplier) {
        return this;
    }

    public b_2 B(int color) {
        textColorCenter = color;
        return this;
    }

    public b_2 C(int color) {
        textColorOut = color;
        return this;
    }

    /** Horizontal text offsets; this stand-in centres its text. */
    public b_2 D(int year, int month, int day, int hours, int minutes, int seconds) {
        return this;
    }

    /** Whether only the centre item shows its label, as this stand-in always does. */
    public b_2 d(boolean centerLabel) {
        return this;
    }

    public TimePickerView b() {
        return new TimePickerView(this);
    }
}
