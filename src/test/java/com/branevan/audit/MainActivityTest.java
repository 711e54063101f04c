/*
 * Each test gets a freshly set-up MainActivity, selects a page through tab(), and compares what
 * that page shows against the same asset JSON parsed again here. The helpers read views by id.
 * background identifies a drawable by the resource it was inflated from, which lets the quiz test
 * check marks by mipmap id.
 */
package com.branevan.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.branevan.audit.bean.Tab1;
import com.branevan.audit.bean.Tab2;
import com.branevan.audit.bean.Tab3;
import com.branevan.page_wsyq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * Each tab's job, through MainActivity as it joins the fragments, with the shipped data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void start() {
        // The controller is kept so the recreation test can rebuild the activity through it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager);
    }

    private static List<String> stories() {
        return GsonUtils.fromJson(ResourceUtils.readAssets2String("tab1.json"), Tab1.class).stories;
    }

    private static List<Tab2> questions() {
        return GsonUtils.fromJson(ResourceUtils.readAssets2String("tab2.json"), GsonUtils.getListType(Tab2.class));
    }

    private static List<Tab3> articles() {
        return GsonUtils.fromJson(ResourceUtils.readAssets2String("tab3.json"), GsonUtils.getListType(Tab3.class));
    }

    /**
     * Selects the page without animation and drains the looper so the fragment has a view. getItem
     * returns the activity's own instance, so its view is the live one.
     */
    private View tab(int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View root, int id) {
        return shadowOf(root.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Finds the bean whose question text is on screen. The first match wins if texts repeat, and
     * no match fails the test.
     */
    private static Tab2 shown(View root, List<Tab2> questions) {
        for (Tab2 q : questions) {
            if (q.question.equals(text(root, R.id.question))) {
                return q;
            }
        }
        throw new AssertionError("not a question from the data: " + text(root, R.id.question));
    }

    /**
     * Any answer other than the first option's letter maps to ans_b, so two options per question
     * are assumed. Example: options [["A",..],["B",..]] with answer "B" gives ans_b.
     */
    private static int rightChoice(Tab2 q) {
        return q.answer.equals(q.option.get(0).get(0)) ? R.id.ans_a : R.id.ans_b;
    }

    @Test
    public void storiesShowTwoDifferentStoriesAndRefreshDrawsAgain() {
        List<String> stories = stories();
        View root = tab(0);
        String pair = text(root, R.id.tv_story1) + "|" + text(root, R.id.tv_story2);
        assertTrue(stories.contains(text(root, R.id.tv_story1)));
        assertTrue(stories.contains(text(root, R.id.tv_story2)));
        assertNotEquals(text(root, R.id.tv_story1), text(root, R.id.tv_story2));

        // A fresh draw of two from five repeats the same pair one time in twenty.
        boolean changed = false;
        // Stops at the first click that changes the pair, after at most twenty clicks. Every draw
        // must still be two different stories.
        for (int i = 0; i < 20 && !changed; i++) {
            root.findViewById(R.id.refresh).performClick();
            changed = !pair.equals(text(root, R.id.tv_story1) + "|" + text(root, R.id.tv_story2));
            assertTrue(stories.contains(text(root, R.id.tv_story1)));
            assertNotEquals(text(root, R.id.tv_story1), text(root, R.id.tv_story2));
        }
        assertTrue(changed);
    }

    @Test
    public void quizGradesTheFirstTapAndMovesOnAfterASecond() {
        List<Tab2> questions = questions();
        View root = tab(1);
        Tab2 shown = shown(root, questions);
        int right = rightChoice(shown);
        int wrong = right == R.id.ans_a ? R.id.ans_b : R.id.ans_a;
        // Index 1 of an option pair is its text; index 0 is its letter.
        String rightText = shown.option.get(right == R.id.ans_a ? 0 : 1).get(1);
        assertEquals(rightText, text(root, right));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.answer_letter).getVisibility());

        root.findViewById(right).performClick();
        assertEquals(R.mipmap.ans_true, background(root, right));
        assertEquals(View.VISIBLE, root.findViewById(R.id.answer_letter).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.answer_no_img).getVisibility());
        assertEquals(rightText, text(root, R.id.answer_letter));

        // A second tap on the same question is not graded.
        root.findViewById(wrong).performClick();
        assertEquals(R.mipmap.ans_a, background(root, wrong));

        // Advancing the clock one second lets the delayed move-on run: both buttons go back to the
        // plain background, the letter hides, and answer_no_img shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.mipmap.ans_a, background(root, R.id.ans_a));
        assertEquals(R.mipmap.ans_a, background(root, R.id.ans_b));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.answer_letter).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.answer_no_img).getVisibility());

        // The next question is graded again; a wrong tap is marked wrong.
        wrong = rightChoice(shown(root, questions)) == R.id.ans_a ? R.id.ans_b : R.id.ans_a;
        root.findViewById(wrong).performClick();
        assertEquals(R.mipmap.ans_false_bg, background(root, wrong));
    }

    @Test
    public void articlesShowTheTappedRowFromTheTop() {
        List<Tab3> articles = articles();
        View root = tab(2);
        assertEquals(articles.get(0).title, text(root, R.id.tab3_right_title));
        assertEquals(articles.get(0).content, text(root, R.id.tab3_right_content));

        ScrollView scroll = root.findViewById(R.id.scroll);
        // Scrolled away first so the reset to 0 after the tap can be seen.
        scroll.scrollTo(0, 300);
        assertTrue(scroll.getScrollY() > 0);

        RecyclerView list = root.findViewById(R.id.tab3_left_recycle);
        // Returns a holder only for a laid-out row, so at least three articles must fit in the
        // list on screen.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(articles.get(2).title, text(root, R.id.tab3_right_title));
        assertEquals(articles.get(2).content, text(root, R.id.tab3_right_content));
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void tabsKeepTheirDataWhenTheActivityIsRecreated() {
        // Page 2 is opened first so the fragment manager holds the data tabs when the activity is
        // rebuilt; after recreation, each tab must show its data again through the factory.
        tab(2);
        activity = controller.recreate().get();
        pager = activity.findViewById(R.id.pager);

        assertTrue(stories().contains(text(tab(0), R.id.tv_story1)));
        shown(tab(1), questions());
        assertEquals(articles().get(0).title, text(tab(2), R.id.tab3_right_title));
    }

    @Test
    public void fixedPageShowsItsText() {
        // The fourth tab's root view is itself the TextView.
        assertEquals(activity.getString(R.string.tab4_text), ((TextView) tab(3)).getText().toString());
    }
}
