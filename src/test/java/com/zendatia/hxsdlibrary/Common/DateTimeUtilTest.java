/*
 * Checks the helpers that compare a yyyy-MM-dd HH:mm time with now and measure the gap between two
 * such times.
 */
package com.zendatia.hxsdlibrary.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtilTest {

    /**
     * Formats now plus the given minutes in that pattern in the default time zone; the one-hour
     * margins in the test keep the dropped seconds from mattering.
     */
    private static String inMinutes(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + minutes * 60000));
    }

    @Test
    public void tokenExpiryIsComparedWithNow() {
        assertTrue(DateTimeUtil.compareNowTime(inMinutes(60)));
        assertFalse(DateTimeUtil.compareNowTime(inMinutes(-60)));
        assertFalse(DateTimeUtil.compareNowTime("not a date"));
    }

    @Test
    public void differencesBetweenTwoTimes() {
        // 09:02 to 11:30 is 148 minutes, shown as 2小时28分; 90 minutes is 1.5 hours, and midnight to
        // noon the next day is 36 hours, or 1.5 days.
        assertEquals("2小时28分", DateTimeUtil.getTimeDifference("2016-10-15 09:02", "2016-10-15 11:30"));
        assertEquals(1.5f, DateTimeUtil.getTimeDifferenceHour("2016-10-15 09:00", "2016-10-15 10:30"), 0.001f);
        assertEquals(1.5f, DateTimeUtil.getTimeDifferenceDays("2016-10-15 00:00", "2016-10-16 12:00"), 0.001f);
    }
}
