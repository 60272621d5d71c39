/*
 * Provides static helpers that format, parse, compare and measure dates and times held as Date
 * objects, epoch numbers or strings such as yyyy-MM-dd HH:mm. Each call builds its own
 * SimpleDateFormat or Calendar using the default time zone, so no formatter is shared between
 * calls. Most parsing helpers catch ParseException, print the stack trace and return a fallback:
 * an empty string, 0, 0.0f or false. Some methods build on others: getMonthAndDay on stringToDate,
 * calculate on judge, and showDate on format and daysOfTime.
 */
package com.zendatia.hxsdlibrary.Common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间操作类
 */
public class DateTimeUtil {
    public static String dateToString(Date time, String pattern) {
        String fDate = "";
        // Used only when pattern is none of the three style names; pattern itself is never used as
        // a format pattern, and a null pattern throws at equals.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        if (pattern.equals("SHORT")) {
            // These styles give the date only, without time, in the default locale's layout.
            DateFormat df = DateFormat.getDateInstance(
                    DateFormat.SHORT);
            fDate = df.format(time);
        } else if (pattern.equals("MEDIUM")) {
            DateFormat df = DateFormat.getDateInstance(
                    DateFormat.MEDIUM);
            fDate = df.format(time);
        } else if (pattern.equals("FULL")) {
            DateFormat df = DateFormat.getDateInstance(
                    DateFormat.FULL);
            fDate = df.format(time);
        } else {
            fDate = format.format(time);

        }
        return fDate;
    }

    /**
     * 时间戳转换成字符窜
     *
     * @param timeStamp 秒级时间戳
     */
    public static String MillToString(long timeStamp, String mDateTime) {
        // timeStamp is in seconds, so it is scaled to the milliseconds Date expects; 1 becomes
        // 1000 ms after the epoch.
        Date date = new Date(timeStamp * 1000);
        SimpleDateFormat format = new SimpleDateFormat(mDateTime);
        return format.format(date);
    }

    /**
     * 把符合日期格式的字符串转换为日期类型
     */
    public static Date stringToDate(String dateStr) {
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = fmt.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The returned value comes from java.sql.Date.valueOf, which accepts only yyyy-[m]m-[d]d
        // and throws IllegalArgumentException on other text; a ParseException from the parse above
        // is only printed.
        return java.sql.Date.valueOf(dateStr);
    }

    //将字符串转成月.日的格式 07.02
    public static String getMonthAndDay(String dateString) {
        // dateString must be a bare date; a trailing time part makes stringToDate throw
        // IllegalArgumentException.
        Date date = stringToDate(dateString);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        return format.format(date);
    }

    /**
     * 获取当前时间
     *
     * @param pattern 指定需要获取的格式
     */
    public static String getNowTime(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date();
        return format.format(date);
    }

    /**
     * 计算每个月天数
     */
    public static int calculate(int year, int mon) {
        // -1 is always overwritten, because the final else catches every month not matched above.
        int day = -1;
        boolean leap = judge(year);
        if (leap && mon == 2) {
            day = 29;
        } else if (!leap && mon == 2) {
            day = 28;
        } else if (mon == 4 || mon == 6 || mon == 9 || mon == 11) {
            day = 30;
        } else {
            day = 31;
        }
        return day;
    }

    /**
     * 是否闰年
     */
    public static boolean judge(int year) {
        boolean leap;
        // Gregorian rule: year 400 is leap, year 100 is not, year 8 is.
        if (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0)) {
            leap = true;
        } else {
            leap = false;
        }
        return leap;
    }

    /**
     * 日期转化 小于10,加0
     */
    public static String thanTen(int now) {
        String result;
        // Any value below 10, negatives included, gets a leading "0": 7 gives "07", while 12 gives
        // "12".
        if (now < 10) {
            result = "0" + now;
        } else result = String.valueOf(now);
        return result;
    }

    /**
     * 计算两个时间差，返回 x小时x分 格式
     */
    public static String getTimeDifference(String date1, String date2) {
        String finalTime = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // DateFormat.parse reads from the start and may ignore trailing text, so inputs with
            // seconds still parse; default lenient parsing also rolls out-of-range fields over.
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            long hours = diff / (1000 * 60 * 60);
            // minutes is the remainder after whole hours: a 90-minute diff gives 1 hour and 90 -
            // 60 = 30, so "1小时30分"; both parts truncate toward zero, and a negative diff gives
            // negative parts.
            long minutes = diff / (1000 * 60) - 60 * hours;
            finalTime = hours + "小时" + minutes + "分";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns "" if either string fails to parse.
        return finalTime;
    }

    public static float getTimeDifferenceHour(String date1, String date2) {
        float finalTime = 0.0f;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            finalTime = Float.parseFloat(Long.toString(diff));//转成浮点
            // 3600000 ms per hour: a 90-minute diff of 5400000 ms becomes 1.5; 0.0f if parsing
            // fails.
            finalTime = finalTime / 3600000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalTime;
    }

    /**
     * 获取时间差的天数（支持小数）
     */
    public static float getTimeDifferenceDays(String date1, String date2) {
        float finalTime = 0.0f;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            finalTime = Float.parseFloat(Long.toString(diff));//转成浮点
            // 86400000 ms per day: a 36-hour diff becomes 1.5.
            finalTime = finalTime / 86400000;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalTime;
    }

    /**
     * 2016-10-15 09:02 解析次时间串
     *
     * @param str   时间串
     * @param index 调用哪个位置的字符串：1表示年,2表示月,3表示日,4表示时,5表示分,其他返回null
     */
    public static String getJsonParseShiJian(String str, int index) {
        String strNew = null;

        // All five pieces are cut before the switch, using the first and last '-', the first space
        // and the last ':', so input lacking any of these throws StringIndexOutOfBoundsException
        // whatever index is given.
        String tempYear = (String) str.subSequence(0, (str.indexOf("-")));
        String tempMonth = (String) str.subSequence((str.indexOf("-") + 1), str.lastIndexOf("-"));
        String tempDay = (String) str.subSequence((str.lastIndexOf("-") + 1), str.indexOf(" "));
        String tempHour = (String) str.subSequence((str.indexOf(" ") + 1), (str.lastIndexOf(":")));
        String tempMinute = (String) str.subSequence((str.lastIndexOf(":") + 1), str.length());

        // An index outside 1–5 matches no case and leaves strNew null.
        switch (index) {
            case 1:
                strNew = tempYear;
                break;
            case 2:
                strNew = tempMonth;
                break;
            case 3:
                strNew = tempDay;
                break;
            case 4:
                strNew = tempHour;
                break;
            case 5:
                strNew = tempMinute;
                break;
        }
        return strNew;
    }

    public static int strToInt(String str){
        // Throws NumberFormatException for null or non-numeric text.
        return Integer.parseInt(str);
    }

    /**
     * 比较当前时间和指定的时间
     * @param date1 大于等于当前返回true,否则返回false
     */
    public static boolean compareNowTime(String date1) {
        // Now is rounded down to the minute by formatting it, so a date1 in the current minute
        // still returns true.
        String Time2 = getNowTime("yyyy-MM-dd HH:mm");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        boolean result = false;
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(Time2);
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            // diff <= 0 means now is at or before date1; false is also returned when date1 fails
            // to parse.
            if (diff <= 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * 当前时间转换成：年 + 月
     */
    public static String getYearMon() {
        SimpleDateFormat mSimpleDate = new SimpleDateFormat("yyyyMM");
        String time = mSimpleDate.format(new Date(System.currentTimeMillis()));
        return time;

    }

    /**
     * 时间戳转换成 字符串时间：Long型毫秒转化
     *
     * @param cDate long型毫秒
     * @return 返回：yyyy-MM-dd HH:mm 格式字符串
     */
    public static String getDateToString(long cDate) {
        // cDate is in milliseconds, unlike MillToString and getHourAndMin, which take seconds.
        Date date = new Date(cDate);
        SimpleDateFormat mSimpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return mSimpleDate.format(date);

    }


    /**
     * java获得生日具体时间计算年龄,年龄大于0，小于0的则表示生日未到
     */
    public static int getAgeFromBirthTime(Date birthTime) {
        // A null birth time yields 0.
        if (birthTime == null)
            return 0;
        // 先取当前的年、月、日
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);  // 当前年份
        int monthNow = cal.get(Calendar.MONTH) + 1;// 当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); // 当前日期

        cal.setTime(birthTime);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;   // 计算整岁数
        // The clamp comes before the birthday check, so a birth year equal to or later than the
        // current year gives 0, or -1 if the month and day are still ahead.
        if (age <= 0)
            age = 0;
        // Example: year difference 34, birthday in month 5 and current month 3 gives 33; the same
        // month with the day not yet reached also subtracts one.
        if (monthNow - monthBirth < 0)
            age--;  // 当前月份小于生日的月份
        else {
            if (monthNow - monthBirth == 0 && dayOfMonthNow - dayOfMonthBirth < 0)
                age--;  // 如果当前月份等于生日的月份，但是当前日小于生日的日期
        }
        return age;
    }

    /**
     * 时间戳转换成字符串时间
     *
     * @param cDate long型毫秒
     * @return 返回：指定格式的字符串
     */
    public static String getDateToString(long cDate, String pattern) {
        Date date = new Date(cDate);
        SimpleDateFormat mSimpleDate = new SimpleDateFormat(pattern);
        return mSimpleDate.format(date);
    }

    /**
     * 时间String转 Long
     *
     * @param timestr 时间字符串，格式: yyyy-MM-dd HH:mm
     * @return long
     */
    public static long dataOne(String timestr) {

        // 指定time需要输入的时间格式
        SimpleDateFormat sdFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.CHINA);
        long daTime = 0;
        try {
            // 取得time时间点的毫秒值
            daTime = sdFormat.parse(timestr).getTime();
        } catch (ParseException e) {
            // A parse failure returns 0, which is also the value for the epoch instant itself.
            e.printStackTrace();
        }
        // 返回long类型的毫秒数
        return daTime;
    }

    /**
     * 时间String 转 Long
     *
     * @param timestr 时间字符串
     * @param format  格式: yyyy-MM-dd HH:mm
     * @return long
     */
    public static long dataOne(String timestr, String format) {
        // 指定time需要输入的时间格式
        SimpleDateFormat sdFormat = new SimpleDateFormat(format, Locale.CHINA);
        long daTime = 0;
        try {
            // 取得time时间点的毫秒值
            daTime = sdFormat.parse(timestr).getTime();
        } catch (ParseException e) {
            // Same 0 fallback on parse failure; an invalid format pattern throws
            // IllegalArgumentException from the constructor, which is not caught.
            e.printStackTrace();
        }
        // 返回long类型的毫秒数
        return daTime;
    }

    /**
     * 比较两个指定的时间(只比较哪天,不管具体时间)
     *
     * @return date2 大于等于 date1 返回true,否则返回false
     */
    public static boolean compareTwoTime(String date1, String date2) {
        // Only the yyyy-MM-dd prefix is parsed and trailing text such as a time is ignored, so two
        // times on the same day compare as equal and give true.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        boolean result = false;
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            if (diff >= 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return result;
    }
    public static boolean compareTwoTime2(String date1, String date2) {
        // Same comparison taken down to the minute; false if either string fails to parse.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        boolean result = false;
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            long diff = d2.getTime() - d1.getTime();//这样得到的差值是毫秒级别
            if (diff >= 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 2016-10-15 09:02 解析次时间串，获取日期部分
     *
     * @param str 时间模型字符串
     */
    public static String getTimeYear(String str) {
        // Keeps everything before the last space; text with no space throws
        // StringIndexOutOfBoundsException.
        return (String) str.subSequence(0, str.lastIndexOf(" "));
    }

    /**
     * 获取当前时间，yyyy-MM-dd HH:mm:ss 格式 str
     */
    public static String getCurTime() {
        SimpleDateFormat mSimpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return mSimpleDate.format(new Date(System.currentTimeMillis()));
    }

    private static String convertTime(String str) {
        // Splits decimal hours at the last '.': "5.5" gives hours "5" and fraction 0.5, which
        // times 60 is 30.0, truncated at its '.' to "30", giving "5小时30分"; input with no '.'
        // throws.
        String hours = str.substring(0, str.lastIndexOf("."));       // 小时
        String fraction = "0." + str.substring(str.lastIndexOf(".") + 1, str.length());
        float fractionValue = Float.parseFloat(fraction);
        String minutes = Float.toString(fractionValue * 60);  // 分钟
        minutes = minutes.substring(0, minutes.lastIndexOf("."));
        String result = hours + "小时" + minutes + "分";
        return result;
    }

    /**
     * 去掉秒
     */
    public static String getTimeNoMill(String str) {
        // Cuts at the last ':', so "09:02:30" becomes "09:02".
        return (String) str.subSequence(0, str.lastIndexOf(":"));
    }


    /**
     * 时间单位格式化函数
     *
     * @param srcTime 单位 毫秒
     * @return String
     */
    public static String formatTime(Long srcTime) {
        // Unit sizes in milliseconds; a day, 86400000, still fits in an Integer.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit takes what remains after the larger ones: 90061001 ms gives 1天1小时1分1秒1毫秒.
        Long day = srcTime / dd;
        Long hour = (srcTime - day * dd) / hh;
        Long minute = (srcTime - day * dd - hour * hh) / mi;
        Long second = (srcTime - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = srcTime - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        // Zero units are skipped, so 0 or a negative input returns "" and 3600000 returns just
        // "1小时"; a null srcTime throws on unboxing.
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        if (milliSecond > 0) {
            sb.append(milliSecond + "毫秒");
        }
        return sb.toString();
    }


    /**
     * 秒级时间戳转换成 字符串时间：获取：时、分
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat mSimpleDate = new SimpleDateFormat("HH:mm");
        // time is in seconds and is shown in the default time zone.
        return mSimpleDate.format(new Date(time * 1000));
    }

    /**
     * 把日期中的 - 替换成 .
     */
    public static String replaceTime(String string) {
        // replaceAll takes a regex, but "-" has no special meaning outside a character class, so
        // every hyphen is replaced.
        return string.replaceAll("-", ".");
    }

    /**
     * 日期转换成时间字符,格式如下：
     * <p/>
     * <ul>
     * <li>同一分钟内，显示：刚刚；</li>
     * <li>同一小时内，显示：xx分钟前；</li>
     * <li>今天其他时间，显示：今天 08:00；</li>
     * <li>昨天，显示：昨天 08:00；</li>
     * <li>今年更早，显示：10月10日 09:00；</li>
     * <li>不在今年，则显示具体年月日，如：2012年01月08日 10:15；</li>
     * </ul>
     *
     * @return 日期时间字符
     */

    public static String showDate(String dateString) {

        try {
            // Fixed offsets assume at least 16 characters laid out as yyyy-MM-dd HH:mm; shorter
            // text throws StringIndexOutOfBoundsException, which the ParseException catch does not
            // handle.
            String Year = dateString.substring(0, 4);
            String Month = dateString.substring(5, 7);
            String Day = dateString.substring(8, 10);
            String Hour = dateString.substring(11, 13);
            String Min = dateString.substring(14, 16);

            String nowStr = format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");
            String NowYear = nowStr.substring(0, 4);
            String NowHour = nowStr.substring(11, 13);
            String NowMin = nowStr.substring(14, 16);

            // Used only after the year check passes, so both dates lie in the current year, where
            // the day-of-year difference counts calendar days.
            int daysAgo = daysOfTime(dateString, nowStr);

            if (!Year.equals(NowYear)) {
                return Year + "年" + Month + "月" + Day + "日" + " " + Hour + ":" + Min;
            } else if (daysAgo > 1) {
                return Month + "月" + Day + "日" + " " + Hour + ":" + Min;
            } else if (daysAgo == 1) {
                return "昨天" + " " + Hour + ":" + Min;
            } else if (Hour.equals(NowHour)) {
                if (Min.equals(NowMin)) {
                    return "刚刚";

                } else {
                    int s = Integer.valueOf(NowMin) - Integer.valueOf(Min);
                    return s + "分钟前";
                }


            } else {
                return "今天" + " " + Hour + ":" + Min;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // If daysOfTime cannot parse, the input is returned unchanged.
            return dateString;

        }
    }

    /**
     * 求两个日期之间相差天数（按一年中的第几天计算）
     *
     * @return int
     */
    public static int daysOfTime(String time1, String time2) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");     //创建一个格式化日期对象实例
        // Only the first 10 characters, the date part, are parsed.
        Date dateTime1 = format.parse(time1.substring(0, 10));
        Date dateTime2 = format.parse(time2.substring(0, 10));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime2);
        int dayOfYear2 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(dateTime1);
        int dayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR);
        // Subtracts day-of-year numbers, so it counts days only for two dates in the same year; a
        // later time2 gives a positive result.
        return (dayOfYear2 - dayOfYear1);
    }

    /**
     * 按指定格式格式化日期
     */
    public static String format(Date time, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.format(time);
    }

    /**
     * 秒数转化成 x分钟x秒 格式字符串
     */
    public static String getMinAndMill(long mSeconds) {
        // 125 gives "2分钟5秒"; below 60 only seconds are shown, so 45 gives "45秒".
        int Seconds = (int) (mSeconds % 60);
        int minutes = (int) (mSeconds / 60);
        if (minutes != 0) {
            return minutes + "分钟" + Seconds + "秒";
        } else {
            return Seconds + "秒";
        }
    }

    /**
     * 获取星期：几
     */
    public static String getWeek(){
       // Weekday of the current moment in the default time zone.
       Calendar cal = Calendar.getInstance();
        switch (cal.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY:
                return "星期日";
            case Calendar.MONDAY:
                return "星期一";
            case Calendar.TUESDAY:
                return "星期二";
            case Calendar.WEDNESDAY:
                return "星期三";
            case Calendar.THURSDAY:
                return "星期四";
            case Calendar.FRIDAY:
                return "星期五";
            case Calendar.SATURDAY:
                return "星期六";
            default:
                 return "";
        }
    }
}
