/*
 * Converts timestamps between text and java.sql.Date and renders them for display. Incoming
 * strings go through getDateInstanceFromString, which tries each server pattern in turn. The
 * string-taking formatters pass the result to one of three shared English-locale output formats
 * and return null when nothing parses. getFlexibleDate turns a date into a relative label by
 * testing elapsed time against growing thresholds.
 */
package com.cyrorio.corporate.utils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimeUtils {

    // e.g. 14 Mar 2014 at 10:44 AM
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("d MMM yyyy 'at' hh:mm aaa", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatTimeOnly = new SimpleDateFormat("hh:mm aaa", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormatDateOnly = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
    /**
     * Order matters because parse accepts a prefix and ignores leftover text. A timestamp with
     * seconds but no milliseconds fails the first pattern and is taken by the second, whereas
     * plain yyyy-MM-dd placed earlier would drop the time. Time-only patterns yield the epoch day
     * in the default zone.
     */
    public static final SimpleDateFormat[] serverFormats=new SimpleDateFormat[]{
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",Locale.ENGLISH),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.ENGLISH),
            new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH),
            new SimpleDateFormat("hh:mm a",Locale.ENGLISH),
            new SimpleDateFormat("h:mm a",Locale.ENGLISH),

    };


    public static String formatForDateOnly(String date){
        Date d=getDateInstanceFromString(date);
        if(d!=null)
            return dateFormatDateOnly.format(d);
        else return null;
    }

    public static String formatForDayOnly(Date date){
        if(date!=null)
            return dateFormatDateOnly.format(date);
        else return null;
    }

    public static String formatForTimeOnly(String date){
        Date d=getDateInstanceFromString(date);
        if(d!=null)
            return dateFormatTimeOnly.format(d);
        else return null;
    }

    public static String formatForTimeOnly(Date date) {
        if (date != null)
            return dateFormatTimeOnly.format(date);
        else return null;
    }

    public static String formatForTimeAndDate(String date){
        Date d=getDateInstanceFromString(date);
        if(d!=null)
            return dateTimeFormat.format(d);
        else return null;
    }

    /**
     * Each failed pattern prints its stack trace before the next one is tried. The first success
     * is wrapped with the same milliseconds, and null comes back only when all five patterns fail.
     */
    public static Date getDateInstanceFromString(String date){
        for(SimpleDateFormat format:serverFormats)
            try {
                java.util.Date d=format.parse(date);
                return new Date(d.getTime());
            } catch (Exception px){
                px.printStackTrace();
            }
        return null;
    }

    public static String getCurrentTime(){
        return dateFormatTimeOnly.format(new Date(System.currentTimeMillis()));
    }


    public static String getCurrentDate(){
        return dateFormatDateOnly.format(new Date(System.currentTimeMillis()));
    }

    /**
     * True once d lies more than one minute (60,000 ms) in the past. The three checks below use
     * one hour, one day and one week (604,800,000 ms, still within int range). Future dates give a
     * negative difference and so return false.
     */
    public static boolean aboveSecRangeFromNow(Date d){
        return (System.currentTimeMillis()-d.getTime())>(1000*60);
    }

    public static boolean aboveMinRangeFromNow(Date d){
        return (System.currentTimeMillis()-d.getTime())>(1000*60*60);
    }

    public static boolean aboveHrsRangeFromNow(Date d){
        return (System.currentTimeMillis()-d.getTime())>(1000*60*60*24);
    }

    public static boolean aboveDayRangeFromNow(Date d){
        return (System.currentTimeMillis()-d.getTime())>(1000*60*60*24*7);
    }

    /**
     * Truncates toward zero: 119,999 ms since d gives 119 here and 1 in getMinFromNow.
     */
    public static int getSecFromNow(Date d){
       return (int) ((System.currentTimeMillis()-d.getTime())/1000);
    }

    public static int getMinFromNow(Date d){
       return (int) ((System.currentTimeMillis()-d.getTime())/(1000*60));
    }

    public static int getHrsFromNow(Date d){
       return (int) ((System.currentTimeMillis()-d.getTime())/(1000*60*60));
    }

    public static int getDayFromNow(Date d){
       return (int) ((System.currentTimeMillis()-d.getTime())/(1000*60*60*24));
    }

    /**
     * Fields are read in the default time zone, so the same two instants can compare differently
     * in other zones.
     */
    public static boolean isSameDay(Date d1,Date d2){
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);
        return (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    public static boolean isSameDay(Long t1,Long t2){
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTimeInMillis(t1);
        cal2.setTimeInMillis(t2);
        return (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    /**
     * Checks the thresholds smallest first. For example, 90 seconds gives 1Min ago, and 5 hours
     * gives 5Hrs ago. 30 hours gives Yesterday, because whole elapsed days are counted, not
     * calendar days. 3 days gives the weekday name, and a week or more gives the date. A null date
     * throws inside the first check and ends at the fallback text.
     */
    public static String getFlexibleDate(Date d){
        try{
            if(!aboveSecRangeFromNow(d)){
                return getSecFromNow(d)+"Sec ago";
            }else if(!aboveMinRangeFromNow(d)){
                return getMinFromNow(d)+"Min ago";
            }else if(!aboveHrsRangeFromNow(d)){
                return getHrsFromNow(d)+"Hrs ago";
            }else if(!aboveDayRangeFromNow(d)){
                if(getDayFromNow(d)==1){
                    return "Yesterday";
                }else {
                    Calendar lCal=Calendar.getInstance();
                    lCal.setTime(d);
                    return getDay(lCal.get(Calendar.DAY_OF_WEEK));
                }
            }else {
                return dateFormatDateOnly.format(d);
            }
        }catch (Exception px){
            px.printStackTrace();
        }
        return "unable to parse date";
    }

    /**
     * An unparseable string reaches the other overload as null and so returns unable to parse
     * date.
     */
    public static String getFlexibleDate(String dt){
        Date d=DateTimeUtils.getDateInstanceFromString(dt);
        return getFlexibleDate(d);
    }

    /**
     * Gives two letters, such as Su; a day outside 1 to 7 has an empty name, so substring throws
     * StringIndexOutOfBoundsException.
     */
    String getDayAbb(int day){
        return getDay(day).substring(0, 2);
    }


    String getMonthAbb(int month){
        return getMonth(month).substring(0, 2);
    }

    /**
     * Numbering follows Calendar.DAY_OF_WEEK, where SUNDAY is 1, so Calendar values can be passed
     * straight in.
     */
    public static String getDay(int day){
        switch(day){
            case 1: return "Sunday";
            case 2: return "Monday";
            case 3: return "Tuesday";
            case 4: return "Wednesday";
            case 5: return "Thursday";
            case 6: return "Friday";
            case 7: return "Saturday";
        }
        return "";
    }

    /**
     * Months run from 1 to 12, while Calendar.MONTH counts from 0, so a Calendar value needs one
     * added first.
     */
    public static String getMonth(int month){
        switch(month){
            case 1: return "January";
            case 2: return "February";
            case 3: return "March";
            case 4: return "April";
            case 5: return "May";
            case 6: return "June";
            case 7: return "July";
            case 8: return "August";
            case 9: return "September";
            case 10: return "October";
            case 11: return "November";
            case 12: return "December";
        }
        return "";
    }

}
