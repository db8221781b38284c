// Stand-in for CalendarView's minified name c_2 (not served by the registry here): the same Calendar.
package com.haibin.calendarview

typealias c_2 = Calendar
