/*
 * Exercises DailyRecordHelper's stored counter, stored time and interval on a fresh Robolectric
 * application per test, so every test starts from an empty store. keepTime and the interval test
 * write through PrefsStore directly, letting a test plant a value that the helper then reads.
 */
package com.telmeno.core.adcore.utils.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xmiles.game.commongamenew.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsStore;

/**
 * The hidden keys are empty strings, so every value shares one key: each test reads back the
 * kind of value that it wrote last.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRecordHelperTest {

    private static final long HOUR = 3600_000L;

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes a raw time without going through the helper, to plant past or negative values.
     */
    private void keepTime(long time) {
        new PrefsStore(context, StringDecoder.decode("")).putLong(StringDecoder.decode(""), time);
    }

    @Test
    public void counterCountsDownToZero() {
        DailyRecordHelper.setStoredCountRaw(context, 5);
        assertEquals(5, DailyRecordHelper.getStoredCount(context));
        DailyRecordHelper.setStoredCount(context, 2);
        DailyRecordHelper.decrementStoredCount(context);
        assertEquals(1, DailyRecordHelper.getStoredCount(context));
        assertFalse(DailyRecordHelper.isCountZero(context));
        DailyRecordHelper.decrementStoredCount(context);
        assertEquals(0, DailyRecordHelper.getStoredCount(context));
        assertTrue(DailyRecordHelper.isCountZero(context));
    }

    @Test
    public void timesAreKeptAndRead() {
        assertEquals(0, DailyRecordHelper.getElapsedHours(context));
        assertEquals(0, DailyRecordHelper.getStoredTimeOrZero(context));

        long before = System.currentTimeMillis();
        DailyRecordHelper.saveTime(context);
        long saved = DailyRecordHelper.getRawTime(context);
        assertTrue(saved >= before && saved <= System.currentTimeMillis());
        assertEquals(saved, DailyRecordHelper.getLastTime(context));
        assertEquals(saved, DailyRecordHelper.getTimestamp(context));
        assertEquals(saved, DailyRecordHelper.getStoredTimeOrZero(context));

        // Five hours and one minute ago, for which 5 elapsed hours are expected.
        long past = System.currentTimeMillis() - 5 * HOUR - 60_000L;
        keepTime(past);
        // A planted time counts as set, so this call must leave it unchanged.
        DailyRecordHelper.saveTimeIfUnset(context);
        assertEquals(past, DailyRecordHelper.getLastTime(context));
        assertEquals(5, DailyRecordHelper.getElapsedHours(context));

        // Unlike saveTimeIfUnset, saveTimeNow and markTime overwrite the stored time with the
        // current one, which brings elapsed hours back to 0.
        DailyRecordHelper.saveTimeNow(context);
        assertTrue(DailyRecordHelper.getLastTime(context) >= before);
        assertEquals(0, DailyRecordHelper.getElapsedHours(context));
        keepTime(past);
        DailyRecordHelper.markTime(context);
        assertTrue(DailyRecordHelper.getLastTime(context) >= before);

        // A negative stored time is expected to read as 0 and to count as unset, so the next
        // saveTimeIfUnset writes the current time.
        keepTime(-1L);
        assertEquals(0, DailyRecordHelper.getStoredTimeOrZero(context));
        DailyRecordHelper.saveTimeIfUnset(context);
        assertTrue(DailyRecordHelper.getTimestamp(context) >= before);
    }

    @Test
    public void intervalDefaultsToADay() {
        // 86400 seconds, one day, until an interval is stored.
        assertEquals(24 * 60 * 60, DailyRecordHelper.getIntervalOrDefault(context));
        new PrefsStore(context, StringDecoder.decode("")).putInt(StringDecoder.decode(""), 3600);
        assertEquals(3600, DailyRecordHelper.getIntervalOrDefault(context));
    }

    @Test
    public void emptyStoreResetsTheDay() {
        long before = System.currentTimeMillis();
        // With nothing stored, the reset is expected to record the current time.
        DailyRecordHelper.resetIfNewDay(context);
        assertTrue(DailyRecordHelper.getLastTime(context) >= before);
    }
}
