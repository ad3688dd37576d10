/*
 * Tests MapAns's static answer store without Robolectric. A later answer to a question replaces
 * the earlier one, and a qno with no answer reads as "-". The chosen letter is compared with the
 * correct letter ignoring case.
 */
package com.evdanor.eng_BITSAT;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;

/** The answer rules that the exam, result and review screens rest on. */
public class MapAnsTest {

    @Test
    public void laterAnswerReplacesEarlierAndCountsIgnoreCase() {
        MapAns.setQlist(new ArrayList<Integer>());
        MapAns.clearStoredInfo();
        MapAns.ansInMap(new Ans(1, "B", "A"));
        MapAns.ansInMap(new Ans(1, "B", "b"));
        MapAns.ansInMap(new Ans(2, "C", "D"));
        assertEquals("b", MapAns.getAns(1));
        assertEquals("-", MapAns.getAns(3));
        assertEquals(2, MapAns.getNoOfAns());
        // Question 1's last answer "b" matches "B" when case is ignored, and question 2's "D" does
        // not match "C", so one of the two answers is correct.
        assertEquals(1, MapAns.getNoOfCorrectAns());
    }

    @Test
    public void checkAnsComparesIgnoringCase() {
        MapAns.ansInMap(new Ans(7, "A", "a"));
        assertEquals("Your Ans: (a) True", MapAns.checkAns(7, "A"));
        assertEquals("Your Ans: (a) False", MapAns.checkAns(7, "C"));
        // A qno with no stored answer gives an empty string rather than a False line.
        assertEquals("", MapAns.checkAns(8, "A"));
    }
}
