/*
 * Keeps per-day bookkeeping in a PrefsStore opened by a decoded name: several timestamps, an
 * integer count, a boolean and an interval in seconds. Each method opens its own PrefsStore from
 * the given Context and reads or writes one value, so the class holds no in-memory state and its
 * methods can be called in any order. resetIfNewDay drives the daily rollover: it reads a time
 * through getLastTime and, when that is unset or falls on another calendar day, calls
 * resetDailyState, which writes false and then stamps the current time through saveTime. The count
 * helpers build a read-modify-write on getStoredCount and setStoredCount.
 */
package com.telmeno.core.adcore.utils.ap;

import android.content.Context;

import com.xmiles.game.commongamenew.StringDecoder;

import java.text.SimpleDateFormat;

import unnamed.PrefsStore;

/**
 * Reads and writes stored timestamps, counters and flags.
 */
public class DailyRecordHelper {

    /**
     * Writes resetCount before stamping the time, so once the new timestamp is stored the boolean
     * is already in place; resetIfNewDay always passes false here.
     */
    public static void resetDailyState(Context context, boolean resetCount) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        smartPrefs.putBoolean(StringDecoder.decode(""), resetCount);
        saveTime(context);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    /**
     * Stores System.currentTimeMillis() unconditionally, replacing any earlier value.
     */
    public static void saveTime(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        smartPrefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    /**
     * Stamps the time only when nothing positive is stored, so the first recorded moment survives
     * later calls; a stored 0 or a negative value counts as unset and is replaced.
     */
    public static void saveTimeIfUnset(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        long saved = smartPrefs.getLong(StringDecoder.decode(""));
        if (saved <= 0L) {
            smartPrefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    /**
     * Writes the current epoch milliseconds on every call, with no check on what was stored
     * before.
     */
    public static void saveTimeNow(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        smartPrefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    public static void markTime(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        smartPrefs.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    /**
     * Returns the stored long as it is, including 0 or negative values, without the clamping that
     * getStoredTimeOrZero applies.
     */
    public static long getRawTime(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        long value = smartPrefs.getLong(StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return value;
    }

    /**
     * resetIfNewDay reads this, and a result of 0 or less is treated there as never recorded.
     */
    public static long getLastTime(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        long value = smartPrefs.getLong(StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return value;
    }

    public static long getTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        long value = smartPrefs.getLong(StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return value;
    }

    /**
     * Math.max turns any negative stored value into 0, so -5 becomes 0 while 1700 stays 1700;
     * getElapsedHours relies on this and needs only a single <= 0 check.
     */
    public static long getStoredTimeOrZero(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        long value = Math.max(smartPrefs.getLong(StringDecoder.decode("")), 0L);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return value;
    }

    /**
     * Passes false as the fallback given to getBoolean.
     */
    public static boolean getFlag(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        boolean value = smartPrefs.getBoolean(StringDecoder.decode(""),false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return value;
    }

    /**
     * A stored value of 0 or less falls back to 24 * 60 * 60 = 86400, one day in seconds; positive
     * stored values are returned unchanged.
     */
    public static int getIntervalOrDefault(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        int value = smartPrefs.getInt(StringDecoder.decode(""));
        if (value <= 0) {
            value = 24 * 60 * 60;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return value;
    }

    /**
     * Reads and then writes in two separate steps, with no lock and no lower bound: a count of 0
     * becomes -1, and calls from several threads need outside ordering so that no decrement is
     * lost.
     */
    public static void decrementStoredCount(Context context) {
        long startTime = System.currentTimeMillis();
        setStoredCount(context, getStoredCount(context) - 1);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    /**
     * Stores count with no range check; negative numbers are kept as given.
     */
    public static void setStoredCountRaw(Context context, int count) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        smartPrefs.putInt(StringDecoder.decode(""), count);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    public static void setStoredCount(Context context,int count){
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        smartPrefs.putInt(StringDecoder.decode(""), count);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    /**
     * isCountZero and decrementStoredCount both build on this read.
     */
    public static int getStoredCount(Context context) {
        long startTime = System.currentTimeMillis();
        PrefsStore smartPrefs = new PrefsStore(context, StringDecoder.decode(""));
        int value = smartPrefs.getInt(StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return value;
    }

    /**
     * Uses <= 0 rather than == 0, so a count pushed below zero by decrementStoredCount still
     * counts as zero.
     */
    public static boolean isCountZero(Context context) {
        long startTime = System.currentTimeMillis();
        boolean countZero = getStoredCount(context) <= 0;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return countZero;
    }

    public static void resetIfNewDay(Context context) {
        long startTime = System.currentTimeMillis();
        long last = getLastTime(context);
        // No positive stored time means nothing has been recorded yet, so the reset happens at
        // once and no date formatting is done.
        if (last <= 0) {
            resetDailyState(context, false);
        } else {
            // Any exception from building the format or from formatting, such as an invalid
            // pattern, is swallowed, and this call then makes no reset.
            try {
                // The pattern comes from StringDecoder, and SimpleDateFormat uses the default time
                // zone, so the day boundary follows the device's local calendar.
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
                String lastDay = sdf.format(last);
                String nowDay = sdf.format(System.currentTimeMillis());
                // Different formatted strings mean the calendar day has changed; equal strings
                // leave the stored state untouched.
                if (!lastDay.equals(nowDay)) {
                    resetDailyState(context, false);
                }
            }catch (Exception ignored){

            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
    }

    /**
     * Counts whole hours since the time from getStoredTimeOrZero, and returns 0 when no time is
     * stored.
     */
    public static int getElapsedHours(Context context){
        long startTime = System.currentTimeMillis();
        long lastTime = getStoredTimeOrZero(context);
        if (lastTime <= 0){
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1698229486247L) {
                    System.out.println(cost + "");
            }
            return 0;
        }
        // Integer division truncates: 7,200,000 ms gives 7200 s and then 2 hours, while 7,199,999
        // ms gives 7199 s and then 1. If the clock now reads earlier than the stored time, the
        // result is negative.
        int elapsedHours = (int) ((System.currentTimeMillis() - lastTime) / 1000L / 3600L);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229486247L) {
                    System.out.println(cost + "");
        }
        return elapsedHours;
    }
}
