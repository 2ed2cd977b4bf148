/*
 * Static helpers that turn epoch-millisecond timestamps, second counts and media durations into
 * display strings, and parse date strings back into timestamps. Each date method builds its own
 * formatter per call, so no formatter state is shared between callers, and the date methods read
 * the device's default time zone. The capture-time helpers chain together: computingTimeLeft
 * passes getComputingTimeLeft's second count to formatTime. calculateDaysSince relies on
 * resetCalendarTime to truncate both calendars to midnight before it subtracts them.
 */
package com.soldafen.nwbase.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.soldafen.nwbase.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtil {

    public static final String TAG = "TimeUtil";

    /**
     * 将Unix时间戳转换为年月日
     *
     * @param unixtime unix 时间戳
     * @return 格式化后的日期字符串
     */
    public static String convertTimestampToString(long unixtime) {
        final Date date = new Date(unixtime);
        // The year, month, day and hour digits run together with no separator, followed by
        // colon-separated minutes and seconds.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH:mm:ss");
        return sdf.format(date);
    }

    public static String computingTimeLeft(int shotNum, float interval, int delay) {
        final int computingCaptureTimeLeft = getComputingTimeLeft(shotNum, interval, delay);
        return formatTime(computingCaptureTimeLeft);
    }

    public static String computingFilmingTime(int num, int fps) {
        // Integer division drops any partial second, so 250 frames at 24 fps gives 10 and
        // "00:00:10"; an fps of 0 throws ArithmeticException.
        return formatTime(num / fps);
    }

    public static String computingCaptureTime(int shotNum) {
        // The shot count itself is treated as a number of seconds.
        return formatTime(shotNum);
    }

    public static String formatTime(int totalSeconds) {
        // Hours are not wrapped at 24: 3725 gives 1 hour, 2 minutes and 5 seconds, "01:02:05", and
        // 90000 gives "25:00:00".
        final int hours = totalSeconds / (60 * 60);
        final int minutes = totalSeconds % (60 * 60) / 60;
        final int seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static String forMMDD(long timestamp) {
        final Date date;
        date = new Date(timestamp);
        // Only the month and the day are shown, separated by the literal character in the pattern;
        // the year is left out.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM月dd");
        return sdf.format(date);
    }

    public static String forTime(long timestamp) {
        final Date date;
        date = new Date(timestamp);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    // 将字符串格式的日期转换为时间戳
    public static long convertToTimestamp(String dateString, String format) {
        // 定义一个日期格式化器，用于将字符串格式的日期转换为日期对象
        final SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        // The result is in whole seconds, not in milliseconds like the other timestamp methods
        // here. It is -1 both when parsing fails and when parse yields null. The pattern itself
        // must be valid, because the constructor sits outside the try.
        try {
            // 解析字符串格式的日期为日期对象
            final Date date = sdf.parse(dateString);
            // 将日期对象转换为时间戳（秒），并返回
            return (date != null) ? (date.getTime() / 1000) : -1;
        } catch (Exception e) {
            // 如果解析日期时出现异常，打印异常信息，并返回错误码
            e.printStackTrace();
            return -1;
        }
    }

    public static long convertLongTimestampToDate(long timestamp) {
        //yyyy-MM-dd HH:mm:ss
        final SimpleDateFormat fullFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //yyyy-MM-dd
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        // The value is formatted and then parsed through the date-only pattern to drop the time of
        // day, so the result is local midnight of the timestamp's day in milliseconds. A parse
        // failure falls through and returns 0.
        try {
            // 将时间戳转换为完整日期时间字符串  yyyy-MM-dd HH:mm:ss
            final String fullDateString = fullFormatter.format(new Date(timestamp));
            // 将完整日期时间字符串解析为 Date 对象   yyyy-MM-dd HH:mm:ss
            final Date fullDate = fullFormatter.parse(fullDateString);

            // 将 Date 对象格式化为日期字符串    yyyy-MM-dd
            final String dateString = dateFormatter.format(fullDate);
            // 将日期字符串解析为 Date 对象    yyyy-MM-dd
            final Date date = dateFormatter.parse(dateString);

            // 获取日期的时间戳
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The value is truncated to whole seconds first, so 59999 ms shows as "00:00:59"; hours are
     * not wrapped at 24.
     */
    public static String formatMillisecondsToTime(long milliseconds) {
        // 毫秒转换为秒
        final int seconds = (int) (milliseconds / 1000);

        //获取小时数
        final int hours = seconds / (60 * 60);
        //获取分钟数
        final int minutes = (seconds % (60 * 60)) / 60;
        //获取秒数
        final int remainingSeconds = seconds % 60;
        // 格式化输出，使用0补齐两位数
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
    }

    public static String formatTimeMillis(long timeMillis) {
        final int hours = (int) (timeMillis / (60 * 60 * 1000));
        final int minutes = (int) (timeMillis / (60 * 1000)) % 60;
        final int seconds = (int) (timeMillis / 1000) % 60;
        // Only the tenths digit of the millisecond part is kept: 3723456 ms gives 1 h, 2 min, 3 s
        // and 4 tenths, "01:02:03.4".
        final int milliseconds = (int) (timeMillis % 1000) / 100;

        return String.format("%02d:%02d:%02d.%01d", hours, minutes, seconds, milliseconds);
    }

    /**
     * 设置日期显示为今天、昨日、或者具体日期
     *
     * @param context context
     * @param dateTs  日期时间戳
     */
    public static String formatDate(Context context, long dateTs) {
        final LocalDateTime time;
        final DateTimeFormatter formatter;
        // The timestamp is converted in the system zone, and LocalDate.now() below uses the same
        // zone, so today and yesterday are judged by the local calendar day.
        final LocalDateTime date = LocalDateTime.ofInstant(Instant.ofEpochMilli(dateTs), ZoneId.systemDefault());
        final LocalDate currentDate = LocalDate.now();
        final LocalDate yesterdayDate = currentDate.minusDays(1);
        // Today and yesterday return localized resource strings at once; only other dates, past or
        // future, reach the yyyy-MM-dd formatting at the end.
        if (date.toLocalDate().equals(currentDate)) {
            // 今天
            time = date;
            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            return context.getResources().getString(R.string.today);

        } else if (date.toLocalDate().equals(yesterdayDate)) {
            // 昨天
            time = date;
            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            return context.getResources().getString(R.string.yesterday);

        } else {
            // 具体日期
            time = date;
            formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        }
        return time.format(formatter);
    }


    public static String converToString(Date date) {
        // The pattern gives colon-separated year, month and day, and convertToDate parses the same
        // pattern, so a date round-trips to local midnight.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");  //自定义转换格式
        return sdf.format(date);
    }

    public static Date convertToDate(String dateString) throws Exception {
        // Throws ParseException when no yyyy:MM:dd date can be read from the start of the text.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
        // 将字符串解析为日期
        return sdf.parse(dateString);
    }

    /**
     * 时间戳转化时间
     *
     * @param longTime longTime
     */
    public static String converToString(long longTime) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");  //自定义转换格式
        // 创建一个Date对象
        Date date = new Date(longTime);
        return sdf.format(date);
    }

    /**
     * 将毫秒转换为格式化的分秒字符串 xx:xx
     *
     * @param milliseconds 输入的毫秒值
     * @return 格式化后的分秒字符串
     */
    public static String formatDuration(long milliseconds) {
        // Zero or negative input returns "00:00" at once.
        if (milliseconds <= 0) {
            return "00:00";
        }
        // The result is total minutes and the leftover seconds, with minutes not capped at 59:
        // 125000 ms gives "02:05", and 3725000 ms gives "62:05".
        final long hours = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        final long minutes = TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                TimeUnit.MINUTES.toSeconds(hours);
        return String.format(Locale.getDefault(), "%02d:%02d", hours, minutes);
    }

    public static String getMediaDDuration(String mediaPath) throws IOException {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        final String duration;
        // The retriever is released in finally, so it is freed even when setDataSource throws.
        try {
            retriever.setDataSource(mediaPath);
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            retriever.release();
        }
        // When the file has no duration entry, extractMetadata gives null and Long.parseLong
        // throws NumberFormatException.
        final long totalSeconds = Long.parseLong(duration) / 1000;

        // 计算小时、分钟和秒数
        final long hours = totalSeconds / 3600;
        // Example: 3723 s gives hours 1, minutes 2 and seconds 3, and the string is "01:02:03";
        // under an hour the hours are left out, so 123 s gives "02:03".
        final long minutes = (totalSeconds % 3600) / 60;
        final long seconds = totalSeconds % 60;

        // 格式化时间字符串，如果不足两位则前面补零
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }


    public static String convertTimestamp(long timestamp) {
        final Date date = new Date(timestamp);
        // There is an underscore between the date and the time; convertTimestamp2 gives the same
        // digits without it.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        return sdf.format(date);
    }

    public static String convertTimestamp2(long timestamp) {
        final Date date = new Date(timestamp);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 计算当前时间与给定时间戳相比的天数差
     *
     * @param timestamp 要比较的时间戳
     * @return 差的天数（正数表示给定时间在当前时间之前，负数表示在当前时间之后）
     */
    public static long calculateDaysSince(long timestamp) {
        // 获取当前时间
        final Calendar pastDate = Calendar.getInstance();
        // 设置为给定时间戳
        pastDate.setTimeInMillis(timestamp);

        // 将给定时间的时分秒毫秒重置为0
        resetCalendarTime(pastDate);

        // Both calendars are truncated to midnight, so any time yesterday gives 1 and any time
        // today gives 0, whatever the hour; a future day gives a negative count.
        final Calendar currentDate = Calendar.getInstance();
        resetCalendarTime(currentDate);

        // 计算时间差（以毫秒为单位）
        final long diffInMillis = currentDate.getTimeInMillis() - pastDate.getTimeInMillis();
        // 将毫秒差转换为天数差
        return TimeUnit.MILLISECONDS.toDays(diffInMillis);
    }

    /**
     * 重置Calendar对象的时分秒毫秒为0，用来计算是否大于24小时做区分
     *
     * @param calendar 要重置的Calendar对象
     */
    public static void resetCalendarTime(Calendar calendar) {
        // 设置小时、分钟、秒和毫秒为0
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // The Calendar passed in is changed in place; only its time-of-day fields change.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 获取计算张数的剩余时间
     *
     * @param shotNum  张数
     * @param interval 间隔时间
     * @param delay    延迟时间
     * @return 剩余时间
     */
    public static int getComputingTimeLeft(int shotNum, float interval, int delay) {
        // Each shot takes 1/interval seconds, plus the delay between consecutive shots, and the
        // total is truncated to int: 10 shots at interval 0.5 with delay 2 give 10*2 + 9*2 = 38
        // seconds.
        return (int) (shotNum * (1 / interval) + (shotNum - 1) * delay);
    }

}
