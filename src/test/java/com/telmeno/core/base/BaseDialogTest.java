/*
 * Checks that BaseDialog uses the simple class name as its tag, and that a shown dialog is
 * registered under that tag, is displayed, and is paused and resumed along with its host activity.
 */
package com.telmeno.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    /**
     * Public and static so the fragment manager can build it by reflection.
     */
    public static class SampleDialog extends BaseDialog {
    }

    @Test
    public void shownDialogIsFoundUnderItsTagAndFollowsTheLifecycle() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SampleDialog dialog = new SampleDialog();
        // This is the nested class's simple name, with no outer-class prefix.
        assertEquals("SampleDialog", dialog.getCustomTag());

        dialog.show(controller.get().getSupportFragmentManager(), dialog.getCustomTag());
        // show commits its transaction asynchronously, so the looper must be drained before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, controller.get().getSupportFragmentManager().findFragmentByTag("SampleDialog"));
        assertTrue(dialog.isResumed());
        assertTrue(dialog.getDialog().isShowing());

        controller.pause();
        assertFalse(dialog.isResumed());
        controller.resume();
        assertTrue(dialog.isResumed());
    }
}
