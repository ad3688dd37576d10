/*
 * Drives the app under Robolectric as a user would, through clicks on real layouts. Each step
 * checks the intent that a click starts, then opens the next screen with that intent. MapAns keeps
 * its question list and answers in static state that every screen shares. For that reason the
 * state is cleared before each test, and expected answers are read back from the question bank
 * through Global.mydb.
 */
package com.evdanor.eng_BITSAT;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

/** Runs the screens as a user does: start screen, exam, result, review, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The order matches the answer letters, so an option's index is its letter minus 'A'.
     */
    private static final int[] OPTIONS = {R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4};
    /**
     * These are the text colours the review screen gives to the correct option and to a wrong
     * chosen option.
     */
    private static final int GREEN = Color.argb(255, 88, 214, 141);
    private static final int RED = Color.argb(255, 236, 112, 99);

    /**
     * MapAns is static, so without this step one test's questions and answers would change the
     * counts in the next test.
     */
    @Before
    public void clearAnswers() {
        MapAns.setQlist(new ArrayList<Integer>());
        MapAns.clearStoredInfo();
    }

    /** Clicks the view and returns the intent it started, checked to resolve to the class. */
    private static Intent press(Activity activity, int id, Class<?> started) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each press
        // consumes the one intent that its click started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so listeners and timers are
        // live on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String bank(String column, int qno) {
        // A qno with no row leaves the cursor past the end, and getString then throws, so callers
        // pass only qno values taken from MapAns.
        Cursor c = Global.mydb.getSQL("select " + column + " from ques_paper where qno=" + qno);
        c.moveToNext();
        String value = c.getString(0);
        c.close();
        return value;
    }

    private static exam startExam(int languageButton) {
        // Clicking a language button on a fresh start screen fills MapAns with the drawn questions
        // before the exam screen opens.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(exam.class, press(main, languageButton, exam.class));
    }

    /** The position, 0 to 3, of the question's correct option. */
    private static int correct(int qno) {
        // For example, an answer of "C" gives 'C' - 'A' = 2, which is opt3.
        return bank("ans", qno).charAt(0) - 'A';
    }

    /** The option button of the correct letter, or of the letter after it when wrong. */
    private static int option(int qno, boolean right) {
        // A correct answer of "D" (index 3) gives (3 + 1) % 4 = 0, which is opt1, so the wrong
        // pick always differs from the correct one.
        return OPTIONS[right ? correct(qno) : (correct(qno) + 1) % 4];
    }

    /** Answers the first question right, the second wrong, skips the third, and submits. */
    private static result finishExam() {
        exam e = startExam(R.id.btnEnglish);
        ArrayList<Integer> q = MapAns.getQlist();
        e.findViewById(option(q.get(0), true)).performClick();
        e.findViewById(R.id.btnNext).performClick();
        e.findViewById(option(q.get(1), false)).performClick();
        return open(result.class, press(e, R.id.btnSubmit, result.class));
    }

    @Test
    public void languageButtonsDrawQuestionsOfTheirLanguage() {
        for (String lan : new String[] {"English", "Hindi"}) {
            startExam(lan.equals("English") ? R.id.btnEnglish : R.id.btnHindi);
            ArrayList<Integer> q = MapAns.getQlist();
            // Expects 12 English and 6 Hindi questions per draw, and every drawn qno must carry
            // that language's qlan letter.
            assertEquals(lan.equals("English") ? 12 : 6, q.size());
            for (int qno : q) {
                assertEquals(lan.substring(0, 1), bank("qlan", qno));
            }
            assertEquals("BIT", MapAns.getExamType());
            assertEquals("Random", MapAns.getSetName());
            assertEquals(lan, MapAns.getExamLanguage());
            assertEquals(15, MapAns.getExamTime());
        }
    }

    @Test
    public void examShowsQuestionsStoresChoicesCountsDownAndSubmits() {
        exam e = startExam(R.id.btnEnglish);
        int first = MapAns.getQlist().get(0);
        // The four texts are joined without separators, so every space in the expected string
        // comes from the views' own texts.
        assertEquals("English BIT Random  15", text(e, R.id.txtLanguage) + text(e, R.id.txtExamType)
                + text(e, R.id.txtExamSet) + text(e, R.id.txtExamTime));
        assertEquals("  1/12", text(e, R.id.txtQuesNo));
        assertEquals(bank("ques", first) + "\n", text(e, R.id.txtQues));
        assertEquals(bank("opt4", first), text(e, R.id.opt4));

        e.findViewById(R.id.opt2).performClick();
        // Only the later click is kept, so the stored answer for the first question is "C" and not
        // "B".
        e.findViewById(R.id.opt3).performClick();
        assertEquals("C", MapAns.getAns(first));
        e.findViewById(R.id.btnNext).performClick();
        assertEquals("  2/12", text(e, R.id.txtQuesNo));
        // A value of -1 means the RadioGroup has no selection: the next question starts blank, and
        // going back restores the stored choice.
        assertEquals(-1, ((RadioGroup) e.findViewById(R.id.OptionGroup)).getCheckedRadioButtonId());
        e.findViewById(R.id.btnPrev).performClick();
        assertTrue(((RadioButton) e.findViewById(R.id.opt3)).isChecked());

        // The timer shows one second gone as soon as the screen is set up, and idling the main
        // looper one second moves it by exactly one step.
        assertEquals("  0:14:59", text(e, R.id.txtTimeleft));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("  0:14:58", text(e, R.id.txtTimeleft));

        press(e, R.id.btnSubmit, result.class);
        assertTrue(e.isFinishing());
    }

    @Test
    public void examOpensResultWhenTimeRunsOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<exam> left = Robolectric.buildActivity(exam.class,
                press(main, R.id.btnEnglish, exam.class)).setup();
        // The first exam is left with Back and then destroyed before the second starts, so only
        // the Hindi exam should reach a result while the looper is idled below.
        left.get().onBackPressed();
        left.pause().stop().destroy();

        exam e = startExam(R.id.btnHindi);
        // Fifteen minutes matches getExamTime, checked earlier as 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        Intent intent = shadowOf(e).getNextStartedActivity();
        assertEquals("com.evdanor.eng_BITSAT.result", intent.getAction());
        assertTrue(e.isFinishing());
        // the exam left with Back opens no result of its own
        assertNull(shadowOf(e).getNextStartedActivity());
    }

    @Test
    public void resultScoresTheAnswersOpensReviewAndClears() {
        result r = finishExam();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.lblExamType, R.id.lblExamSet, R.id.lblLanguage, R.id.lblNoofQues,
                R.id.lblTime, R.id.lblAttempted, R.id.lblNotAttempted, R.id.lblCorrectAns,
                R.id.lblWrongAns, R.id.lblPercentage}) {
            shown.append(text(r, id)).append(' ');
        }
        // The percentage is 1 correct of 12, that is 1 / 12 × 100 = 8.333..., shown to two
        // decimals as 8.33.
        assertEquals("BIT Random English 12 15 2 10 1 1 8.33 ", shown.toString());

        press(r, R.id.btnAnswer, checkAns.class);
        // OK both closes the result screen and clears MapAns, so the next exam starts with an
        // empty list and no answers.
        r.findViewById(R.id.btnResultOk).performClick();
        assertTrue(r.isFinishing());
        assertTrue(MapAns.getQlist().isEmpty());
        assertEquals(0, MapAns.getNoOfAns());
    }

    @Test
    public void reviewMarksEachAnswer() {
        checkAns c = open(checkAns.class, press(finishExam(), R.id.btnAnswer, checkAns.class));
        ArrayList<Integer> q = MapAns.getQlist();
        int[] aOptions = {R.id.Aopt1, R.id.Aopt2, R.id.Aopt3, R.id.Aopt4};

        assertEquals("(1/12)  Correct", text(c, R.id.AnswerStatus));
        // The first question was answered right, so its correct option is checked and green.
        int right = correct(q.get(0));
        RadioButton chosen = c.findViewById(aOptions[right]);
        assertTrue(chosen.isChecked());
        assertEquals(GREEN, chosen.getCurrentTextColor());

        c.findViewById(R.id.btnANext).performClick();
        assertEquals("(2/12)  Wrong", text(c, R.id.AnswerStatus));
        right = correct(q.get(1));
        assertEquals(bank("ques", q.get(1)) + "\n", text(c, R.id.txtAQues));
        assertEquals(GREEN, ((TextView) c.findViewById(aOptions[right])).getCurrentTextColor());
        // The wrong choice is the option after the correct one, as option(q, false) picked it; it
        // is checked and red while the correct option stays green.
        chosen = c.findViewById(aOptions[(right + 1) % 4]);
        assertTrue(chosen.isChecked());
        assertEquals(RED, chosen.getCurrentTextColor());

        c.findViewById(R.id.btnANext).performClick();
        // The third question was skipped, so its status reads "Not Attempted" with a single space
        // and no option is checked.
        assertEquals("(3/12) Not Attempted", text(c, R.id.AnswerStatus));
        assertEquals(-1, ((RadioGroup) c.findViewById(R.id.AOptionGroup)).getCheckedRadioButtonId());
        c.findViewById(R.id.btnAPrev).performClick();
        assertEquals("(2/12)  Wrong", text(c, R.id.AnswerStatus));

        c.findViewById(R.id.btnAClose).performClick();
        assertTrue(c.isFinishing());
    }

    @Test
    public void languageWithoutQuestionsGivesAnEmptyExamAndReview() {
        // init runs here so that mydb exists before the start screen opens. Deleting every Hindi
        // row makes the draw find nothing, so Next, Prev and review must all cope with an empty
        // question list.
        Global.init(RuntimeEnvironment.getApplication());
        Global.mydb.getWritableDatabase().delete("ques_paper", "qlan=?", new String[] {"H"});
        exam e = startExam(R.id.btnHindi);
        e.findViewById(R.id.btnNext).performClick();
        e.findViewById(R.id.btnPrev).performClick();
        result r = open(result.class, press(e, R.id.btnSubmit, result.class));
        checkAns c = open(checkAns.class, press(r, R.id.btnAnswer, checkAns.class));
        c.findViewById(R.id.btnANext).performClick();
        c.findViewById(R.id.btnAPrev).performClick();
        assertEquals("", text(c, R.id.txtAQues));
    }

    @Test
    public void feedbackSendsTheTypedTextByMail() {
        // The feedback screen is reached from the result screen's btnFeedback.
        feedback f = open(feedback.class, press(finishExam(), R.id.btnFeedback, feedback.class));
        ((EditText) f.findViewById(R.id.txtFeedback)).setText("More maths, please");
        f.findViewById(R.id.btnSend).performClick();
        Intent mail = shadowOf(f).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("More maths, please", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(f.isFinishing());
    }

    @Test
    public void examShowsItsInterstitialAndBanner() {
        exam e = startExam(R.id.btnEnglish);
        // The interstitial stub logs its unit id under "Ads" when shown, so the first log entry
        // shows that the exam displayed the interstitial_ad_unit_id2 ad.
        assertEquals(e.getString(R.string.interstitial_ad_unit_id2), ShadowLog.getLogsForTag("Ads").get(0).msg);
        FrameLayout frame = e.findViewById(R.id.adFrame);
        // The banner is the first child of adFrame.
        assertBanner((AdView) frame.getChildAt(0));
    }

    @Test
    public void bannerTypeOutsideTheRangeFallsBackToBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AD ad = new AD();
        ad.mAdFrameLayout = new FrameLayout(main);
        ad.mAdView = new AdView(main);
        // Type 9 lies outside the handled banner types, so AD is expected to fall back to the 320
        // by 50 dp banner.
        ad.addBannerAD(9);
        assertBanner(ad.mAdView);
    }

    private static void assertBanner(AdView view) {
        // The AdView stub converts dp to pixels by screen density and rounds the result, so the
        // expected sizes are computed the same way.
        float dp = view.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(320 * dp), view.getLayoutParams().width);
        assertEquals(Math.round(50 * dp), view.getLayoutParams().height);
    }
}
