/*
 * init opens the question database once, and it must run before GetRandomQuestion, which queries
 * through mydb. GetRandomQuestion collects every question number for one language and shuffles
 * them. It keeps at most No_of_question of them and hands that list, with the exam settings, to
 * MapAns for the exam screen.
 */
package com.evdanor.eng_BITSAT;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class Global  {

    public static DatabaseHelper mydb;
    /**
     * These are the default question count and test time. The time is in minutes, and the exam
     * screen turns it into milliseconds for its countdown.
     */
    public static int No_of_question=30;
    public static int test_Time=15;

    public static void init(Context CT){
        mydb = new DatabaseHelper(CT);
    }

    public static void GetRandomQuestion(String Lan) {
        ArrayList<Integer> qno = new ArrayList<Integer>();
        ArrayList<Integer> selectedQ = new ArrayList<Integer>();
        // quotes in the language code are doubled so it stays a single SQL literal
        String sql = "select qno from  ques_paper where qlan='" + String.valueOf(Lan).replace("'", "''") + "'";
        Cursor c = mydb.getSQL(sql);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    qno.add(c.getInt(0));
                }

                Collections.shuffle(qno);

                // This takes the first No_of_question shuffled numbers. If there are fewer rows,
                // for example 12, all 12 are used.
                for (int i = 0; i < No_of_question && i < qno.size(); ++i) {
                    selectedQ.add(qno.get(i));
                }
                MapAns.setExamInfo("BIT", No_of_question, test_Time, Lan);
                MapAns.setQlist(selectedQ);
            } catch (Exception ex) {
                // On any error the list and settings in MapAns stay as they were, and the cursor
                // is still closed.
                Log.d("APP: ", ex.getMessage());
            } finally {
                c.close();
            }
        }
    }
}
