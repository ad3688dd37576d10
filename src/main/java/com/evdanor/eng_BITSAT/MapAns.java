/*
 * Static store shared by the exam, answer-review and result screens. It holds the chosen question
 * numbers, the exam settings and one Ans per answered question, keyed by question number. The exam
 * screen writes an answer each time an option is picked. The result screen counts the answers, and
 * the review screen reads them back. clearStoredInfo resets everything.
 */
package com.evdanor.eng_BITSAT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MapAns {
    /**
     * The map is raw-typed and keyed by the boxed question number. Readers cast each value back to
     * Ans.
     */
    private static Map StoreAns = new HashMap();
    private static ArrayList<Integer> Qlist;

    private static String studentName;
    private static String examType;
    private static int noqos;
    private static int examtime;
    private static String setName;
    private static String language;

   private static final String classname = "MapAns";


   /**
    * Only the latest answer for a question is kept. Picking again replaces the earlier Ans, so the
    * map size equals the number of distinct questions answered.
    */
   public static void ansInMap(Ans ans){
       if(StoreAns.containsKey(ans.qno)){
           StoreAns.remove(ans.qno);
       }
       StoreAns.put(ans.qno,ans);
   }

   /**
    * "-" marks an unanswered question. Callers compare the result against A to D, and "-" matches
    * none of them.
    */
   public static String getAns(int qno){
      Ans ans = (Ans) StoreAns.get(qno);
       if (ans != null)
           return ans.selectedans;
       else
           return "-";

   }

    /**
     * Returns an empty string when no answer is stored. The comparison ignores case.
     */
    public static String checkAns(int qno,String valans){
        Ans ans = (Ans) StoreAns.get(qno);
        if(ans !=null){
            if(valans.equalsIgnoreCase(ans.selectedans)){
             return "Your Ans: (" + ans.selectedans + ") True";
            }
            else{
                return "Your Ans: (" + ans.selectedans + ") False";
            }
        }
        else{
            return "";
        }

    }



   public static void setQlist(ArrayList<Integer> list){
       Qlist = list;
   }

   public static ArrayList<Integer> getQlist(){
       return Qlist;
   }


    public static void setExamInfo(String sname,String etype,int valnoqos,int valtime, String lan,String valsetName){
        studentName = sname;
        examType = etype;
        noqos = valnoqos;
        examtime = valtime;
        setName = valsetName;
        language = lan;
    }

    /**
     * Used for random sets: the student name is empty and the set name is "Random". Only the code
     * "H" shows as Hindi; any other code shows as English.
     */
    public static void setExamInfo(String etype,int valnoqos,int valtime, String lan){
        studentName = "";
        examType = etype;
        noqos = valnoqos;
        examtime = valtime;
        setName = "Random";
        if(lan.equals("H"))
            language = "Hindi";
        else
            language = "English";
    }

    public static void clearStoredInfo(){
        studentName = "";
        examType = "";
        noqos = 0;
        examtime = 0;
        setName = "";
        language = "";
        StoreAns.clear();
        Qlist.clear();

    }

    public  static int getNoOfAns(){
        return StoreAns.size();
    }

    /**
     * Counts stored answers whose chosen option equals the correct one, ignoring case. For
     * example, three answers with two matches give 2.
     */
    public  static int getNoOfCorrectAns(){
        Ans ans;
        int noofcorrectAns = 0;
        for(Object a : StoreAns.values()){
            ans = (Ans) a;
            if(ans!=null){
                if(ans.ans.equalsIgnoreCase(ans.selectedans))
                    noofcorrectAns = noofcorrectAns + 1 ;
            }

        }
        return noofcorrectAns;
    }

    public static String getStudentName(){
        return studentName;
    }

    public static int getNoOfQuestion(){
        return noqos;
    }

    public static int getExamTime(){
        return examtime;
    }

    public static String getExamType(){
        return examType;
    }

    public static String getSetName(){
        return setName;
    }

    public static String getExamLanguage(){
        return language;
    }

}
