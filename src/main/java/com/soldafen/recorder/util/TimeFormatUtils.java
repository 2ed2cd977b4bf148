/*
 * Static helpers that turn a duration count into display strings for clocks, rulers and tags. Each
 * method works alone: it takes out days, hours, minutes and seconds in turn by subtraction and
 * division, then pads or drops fields for its own layout. The input unit differs by method:
 * seconds for formatTime_s, getTimeStrBySecond and secdsToDateFormat, microseconds for
 * formatTime_us, and milliseconds for the rest. formatTimeRuler with isMS divides its argument by
 * 1000 first. Only getTimeStrBySecond reads the two shared constants.
 */
package com.soldafen.recorder.util;

public class TimeFormatUtils {

    private static final int MINUTE_SECOND = 60;
    private static final int HOUR_SECOND = 3600;
    /**
     * The units here make each step one second, so the argument is read as seconds. For example,
     * 90,061 gives day 1, and the 3,661 left gives 01:01:01, so the result is "1D 01:01:01".
     */
    public static String formatTime_s(Long millisecond){
        Integer SECOND = 1;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 60;
        Integer DAY = HOUR * 24;
        Long day = millisecond/DAY;
        Long hour = (millisecond - day*DAY)/HOUR;
        Long minute = (millisecond - day*DAY - hour*HOUR)/MINUTE;
        Long second = (millisecond - day*DAY - hour*HOUR - minute*MINUTE)/SECOND;

        StringBuffer sb = new StringBuffer();
        if(day>0) {
            sb.append(day+"D ");
        }

        if(hour>9){
            sb.append(hour+":");
        } else{
            sb.append("0" + hour+":");
        }
        if(minute>9){
            sb.append(minute+":");
        }else{
            sb.append("0" + minute+":");
        }
        if(second>9) {
            sb.append(second);
        } else{
            sb.append("0" + second);
        }

        return sb.toString();
    }

    /**
     * Splits milliseconds and ends with a single tenths digit. For example, 3,723,456 leaves 456
     * ms after the seconds, and 456/100 is 4, so the result is "01:02:03.4".
     */
    public static String formatTime_ms(Long millisecond){
        Integer SECOND = 1000;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 60;
        Integer DAY = HOUR * 24;
        // day*DAY mixes Long and Integer, so it unboxes to long multiplication and large inputs do
        // not wrap at int range.
        Long day = millisecond/DAY;
        Long hour = (millisecond - day*DAY)/HOUR;
        Long minute = (millisecond - day*DAY - hour*HOUR)/MINUTE;
        Long second = (millisecond - day*DAY - hour*HOUR - minute*MINUTE)/SECOND;
        //毫秒单位优化
        Long mime = (millisecond - day*DAY - hour*HOUR - minute*MINUTE-second*SECOND)/100;

        StringBuffer sb = new StringBuffer();
        if(day>0) {
            sb.append(day+"D ");
        }

        if(hour>9){
            sb.append(hour+":");
        } else{
            sb.append("0" + hour+":");
        }
        if(minute>9){
            sb.append(minute+":");
        }else{
            sb.append("0" + minute+":");
        }
        if(second>9) {
            sb.append(second+".");
        } else{
            sb.append("0" + second+".");
        }

        if(mime>-1) {
            sb.append(mime+"");
        } else{
            sb.append("0");
        }
        return sb.toString();
    }

    /**
     * Same layout as formatTime_ms but for microseconds. The units are Long because one day,
     * 86,400,000,000 us, is beyond int range. For example, 61,250,000 gives minute 1 and second 1,
     * and the leftover 250,000/100,000 is 2, so the result is "00:01:01.2".
     */
    public static String formatTime_us(Long us){

        Long SECOND = 1000000L;
        Long MINUTE = SECOND * 60;
        Long HOUR = MINUTE * 60;
        Long DAY = HOUR * 24;
        Long day = us/DAY;
        Long hour = (us - day*DAY)/HOUR;
        Long minute = (us - day*DAY - hour*HOUR)/MINUTE;
        Long second = (us - day*DAY - hour*HOUR - minute*MINUTE)/SECOND;
        //毫秒单位优化
        Long mime = (us - day*DAY - hour*HOUR - minute*MINUTE-second*SECOND)/100000;

        StringBuffer sb = new StringBuffer();
        if(day>0) {
            sb.append(day+"D ");
        }

        if(hour>9){
            sb.append(hour+":");
        } else{
            sb.append("0" + hour+":");
        }
        if(minute>9){
            sb.append(minute+":");
        }else{
            sb.append("0" + minute+":");
        }
        if(second>9) {
            sb.append(second+".");
        } else{
            sb.append("0" + second+".");
        }

        if(mime>-1) {
            sb.append(mime+"");
        } else{
            sb.append("0");
        }
        return sb.toString();
    }


    /**
     * Compact label in which hours and minutes are left out while zero, seconds are unpadded, and
     * a tenths digit plus "s" ends the string. For example, 65,300 ms gives "1m 5.3s". 3,600,000
     * gives "1h 0m 0.0s", because minutes stay once hours are shown.
     */
    public static String formatTimeCenter(Long millisecond){
        Integer SECOND = 1000;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 60;
        Integer DAY = HOUR * 24;
        Long day = millisecond/DAY;
        Long hour = (millisecond - day*DAY)/HOUR;
        Long minute = (millisecond - day*DAY - hour*HOUR)/MINUTE;
        Long second = (millisecond - day*DAY - hour*HOUR - minute*MINUTE)/SECOND;
        //毫秒单位优化
        Long mime = (millisecond - day*DAY - hour*HOUR - minute*MINUTE-second*SECOND)/100;

        StringBuffer sb = new StringBuffer();
        if(day>0) {
            sb.append(day+"d");
        }
        if(hour == 0){
            sb.append("");
        }else{
            sb.append(hour+"h ");
        }

        if(hour==0 && minute==0){
            sb.append("");
        }else{
            sb.append(minute+"m ");
        }

        if(second>9) {
            sb.append(second+".");
        } else{
            sb.append(second+".");
        }

        if(mime>-1) {
            sb.append(mime+"s");
        } else{
            sb.append("0s");
        }

        return sb.toString();
    }

    /**
     * Returns "00:00:00" for zero or negative input. Otherwise hours come off first: 3,725 gives
     * hour 1, and the 125 left gives minute 2 and second 5, so the result is "01:02:05".
     */
    public static String getTimeStrBySecond(int second) {
        if (second <= 0) {
            return "00:00:00";
        }
        int hour = 0;
        int minute = 0;

        if (second >= HOUR_SECOND) {
            hour = second / HOUR_SECOND;
            second = second - hour * HOUR_SECOND;
        }
        if (second >= MINUTE_SECOND) {
            minute = second / MINUTE_SECOND;
            second = second - minute * MINUTE_SECOND;
        }

        String timeStr;
        timeStr = hour >= 10 ? hour + "" : "0" + hour;
        timeStr = timeStr + ":" + (minute >= 10 ? minute + "" : "0" + minute);
        timeStr = timeStr + ":" + (second >= 10 ? second + "" : "0" + second);

        return timeStr;
    }



    /**
     * Only duration decides whether an hours field appears: at 3,600 or more the result is
     * "HH:MM:SS", otherwise "MM:SS". So secdsTime 3,725 with duration 100 gives "02:05".
     */
    public static String secdsToDateFormat(int secdsTime, int duration) {
        String date;
        String format = "00";
        long hours = secdsTime / (60 * 60);
        long minutes = secdsTime % (60 * 60) / 60;
        long seconds = secdsTime % 60;
        if (hours > 0) {
            if (hours < 10) {
                format = "0" + hours;
            } else {
                format = "" + hours;
            }
        }
        String formatMin = "00";
        String formatSec = "00";
        if (minutes > 0) {
            if (minutes < 10) {
                formatMin = "0" + minutes;
            } else {
                formatMin = "" + minutes;
            }
        }
        if (seconds > 0) {
            if (seconds < 10) {
                formatSec = "0" + seconds;
            } else {
                formatSec = "" + seconds;
            }
        }
        if (duration >= 60 * 60) {
            date = format + ":" + formatMin + ":" + formatSec;
        } else {
            date = formatMin + ":" + formatSec;
        }


        return date;


    }


    /**
     * Hours are printed only when nonzero, and each separator carries a trailing space.
     */
    public static String formatTimeRuler(Long millisecond,boolean isMS) {
        if(isMS) {
            millisecond = millisecond/1000;
        }
        Integer SECOND = 1000;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 60;
        Integer DAY = HOUR * 24;
        Long day = millisecond/DAY;
        Long hour = (millisecond - day*DAY)/HOUR;
        Long minute = (millisecond - day*DAY - hour*HOUR)/MINUTE;
        Long second = (millisecond - day*DAY - hour*HOUR - minute*MINUTE)/SECOND;


        //毫秒单位优化
        Long mime = (millisecond - day*DAY - hour*HOUR - minute*MINUTE-second*SECOND);


        StringBuffer sb = new StringBuffer();
        if(day>0) {
            sb.append(day+"天");
        }

        if(hour>9){
            sb.append(hour+": ");
        } else if (hour == 0){
            sb.append("");
        }else{
            sb.append("0" + hour+": ");
        }
        // Whole-second ruler with padded minutes, using "00:" without a space while hours and
        // minutes are both zero. For example, 5,000 gives "00:05" and 125,000 gives "02: 05".
        if(!isMS) {
            if(hour==0 && minute==0) {
                sb.append("00:");
            }else if (minute > 9) {
                sb.append(minute + ": ");
            } else {
                sb.append("0" + minute + ": ");
            }
            if (second > 9) {
                sb.append(second);
            } else {
                sb.append("0" + second);
            }
        }else{
            // Fractional ruler in which minutes and seconds are unpadded and minutes are dropped
            // while hours and minutes are zero. The seconds end with a dot for the fraction
            // appended below.
            if(hour == 0 && minute==0){
                sb.append("");
            }else {
                sb.append(minute + ": ");
            }

            if (second > 9) {
                sb.append(second + ".");
            } else {
                sb.append(second + ".");
            }
        }


        // Under one second the fraction shows hundredths: an input of 45,000 becomes 45 ms and
        // prints "0.04". From one second up only tenths are shown: 65,300,000 becomes 65,300 ms
        // and gives "1: 5.3".
        if(isMS){
            if(hour == 0 && minute==0 && second==0 && millisecond<1000) {
                if (mime > -1) {
                    if(mime == 0){
                        sb.append("0");
                    }else if(mime < 100) {
                        sb.append("0" + mime / 10);
                    }else {
                        sb.append(mime / 10);
                    }
                } else {
                    sb.append("0");
                }
            }else{
                if (mime > -1) {
                    sb.append(mime / 100);
                } else {
                    sb.append("0");
                }
            }
        }

        return sb.toString();
    }



    /**
     * Tag label in milliseconds that always shows all three fields. A zero hour prints as a single
     * "0: ", other hours use two digits, and minutes and seconds are zero-padded. For example,
     * 5,000 gives "0: 00: 05" and 3,725,000 gives "01: 02: 05".
     */
    public static String formatTimeTagRuler(Long millisecond) {

        Integer SECOND = 1000;
        Integer MINUTE = SECOND * 60;
        Integer HOUR = MINUTE * 60;
        Integer DAY = HOUR * 24;
        Long day = millisecond/DAY;
        Long hour = (millisecond - day*DAY)/HOUR;
        Long minute = (millisecond - day*DAY - hour*HOUR)/MINUTE;
        Long second = (millisecond - day*DAY - hour*HOUR - minute*MINUTE)/SECOND;


        StringBuffer sb = new StringBuffer();
        if(day>0) {
            sb.append(day+"天");
        }

        if(hour>9){
            sb.append(hour+": ");
        } else if (hour == 0){
            sb.append("0: ");
        }
        else {
            sb.append("0" + hour+": ");
        }

        if(minute == 0){
            sb.append("00: ");
        }else if(minute > 9){
            sb.append(minute + ": ");
        }else{
            sb.append("0" + minute+": ");
        }

        if (second > 9) {
            sb.append(second);
        } else {
            sb.append("0" + second );
        }

        return sb.toString();
    }

}
