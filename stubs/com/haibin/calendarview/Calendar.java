// Stand-in for CalendarView's Calendar day model (not served by the registry here; member names as the code calls them): year, month, day and a scheme mark.
package com.haibin.calendarview;

import androidx.annotation.NonNull;

public class Calendar implements Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int C() {
        return year;
    }

    public void e0(int year) {
        this.year = year;
    }

    public int o() {
        return month;
    }

    public void W(int month) {
        this.month = month;
    }

    public int j() {
        return day;
    }

    public void Q(int day) {
        this.day = day;
    }

    public void Y(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void X(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public int compareTo(Calendar other) {
        return other == null ? 1 : toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && compareTo((Calendar) o) == 0;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
