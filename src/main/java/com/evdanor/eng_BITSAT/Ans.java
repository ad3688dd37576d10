/*
 * Holds one answer: the question number, the correct option and the chosen option.
 */
package com.evdanor.eng_BITSAT;

public class Ans {
    public int qno;
    public String ans;
    public String selectedans;

    Ans(int valqno,String valans, String valselectedans){
        qno = valqno;
        ans = valans;
        selectedans = valselectedans;
    }
}
