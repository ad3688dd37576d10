/*
 * Answer-review screen. It walks the question list used in the exam, loads each question from the
 * database, and colours its options by comparing the choice stored in MapAns with the row's
 * correct option. Next and Prev move an index that stays within the list, reload the question, and
 * open an interstitial when the index lands on a multiple of 11. getQuestion fills the text and
 * options and clears old marks. checkQuestionAns then marks the options and the status line.
 */
package com.evdanor.eng_BITSAT;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class checkAns extends AppCompatActivity {
    DatabaseHelper mydb;
    private RadioGroup radioOptGroup;
    private RadioButton radioOptButton;
    private ArrayList<Integer> QList;
    private TextView ansStatus;
    /**
     * Position in QList of the question on screen, not the question number stored in the database.
     */
    int qNumber =0;

    /**
     * Correct option letter of the question on screen, read from column 3 of its row.
     */
    String correctans;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_check_ans);
        CreateBanner();
        // A banner and an interstitial are requested each time the screen opens.
        CreateInterstitialAD();
        mydb = new DatabaseHelper(this);
        ansStatus = findViewById(R.id.AnswerStatus);
        radioOptGroup = findViewById(R.id.AOptionGroup);
        QList = MapAns.getQlist();
        // An empty list shows no question, here and on Next and Prev.
        if(qNumber < QList.size()) {
            getQuestion(QList.get(qNumber));
        }
        onCloseClick();
        nextQuestion();
        prevQuestion();

    }

    private void CreateInterstitialAD(){
        AD ad1 = new AD();
        ad1.addInterstitialAd(checkAns.this,getString(R.string.interstitial_ad_unit_id5));

    }

    private void CreateBanner(){
        AD ad1 = new AD();
        ad1.mAdFrameLayout = findViewById(R.id.adFrame);
        ad1.mAdView = new AdView(checkAns.this);
        ad1.mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        ad1.addBannerAD(0);
    }

    private void onCloseClick(){
        final Button btn = findViewById(R.id.btnAClose);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void nextQuestion(){
        final Button btn = findViewById(R.id.btnANext);
        btn.setOnClickListener(new View.OnClickListener(){
           public void onClick(View v){
               // At the last question, Next keeps the index and reloads the same question. For
               // example, with 30 questions the index stays at 29.
               if(qNumber <QList.size()-1)
                   qNumber = qNumber+1;

               // Index 0 is also a multiple of 11. So Prev at or back to the first question, or
               // Next on a one-question list, also opens an interstitial.
               if(qNumber%11==0){
                   CreateInterstitialAD();
               }

               if(qNumber < QList.size())
                   getQuestion(QList.get(qNumber));

           }
        });
    }

    private void prevQuestion(){
        final Button btn = findViewById(R.id.btnAPrev);
        btn.setOnClickListener(new View.OnClickListener(){
         public void onClick(View v){
             // At the first question, Prev keeps index 0 and reloads it.
             if(qNumber>0)
                 qNumber = qNumber-1;
             if(qNumber%11==0){
                 CreateInterstitialAD();
             }
             if(qNumber < QList.size())
                 getQuestion(QList.get(qNumber));
         }
        });
    }

    private void clearAns(){
        radioOptGroup.clearCheck();
    }

    private void getQuestion(int qno){
        // qno is an int from the list, so only a number goes into the query.
        String sql = "select * from  ques_paper where qno="+qno;
        Cursor c = mydb.getSQL(sql);
        try{
            if(c!=null){
                if(c.moveToNext()){
                    TextView tv = findViewById(R.id.txtAQues);
                    // Columns are read by position: 5 is the question text, 6 to 9 are the four
                    // options, and 3 is the correct letter. Any change in the table's column order
                    // shifts all of these.
                    tv.setText( c.getString(5) + "\n");
                    radioOptButton=findViewById(R.id.Aopt1); radioOptButton.setText(c.getString(6));
                    radioOptButton=findViewById(R.id.Aopt2); radioOptButton.setText(c.getString(7));
                    radioOptButton=findViewById(R.id.Aopt3); radioOptButton.setText(c.getString(8));
                    radioOptButton=findViewById(R.id.Aopt4); radioOptButton.setText(c.getString(9));
                    correctans = c.getString(3);
                    // Colours and the check are reset before marking, so marks from the previous
                    // question do not carry over.
                    clearOptionBackcolor();
                    checkQuestionAns(qno,correctans);
                }
            }
        }catch(Exception ex){
            Log.d("APP: ",  ex.getMessage());
        }finally{
            if(c!=null) c.close();
        }
    }

    private void clearOptionBackcolor(){
        RadioButton selectedans = findViewById(R.id.Aopt1); selectedans.setBackgroundColor(Color.TRANSPARENT); selectedans.setTextColor(Color.WHITE);
        selectedans = findViewById(R.id.Aopt2); selectedans.setBackgroundColor(Color.TRANSPARENT); selectedans.setTextColor(Color.WHITE);
        selectedans = findViewById(R.id.Aopt3); selectedans.setBackgroundColor(Color.TRANSPARENT); selectedans.setTextColor(Color.WHITE);
        selectedans = findViewById(R.id.Aopt4); selectedans.setBackgroundColor(Color.TRANSPARENT); selectedans.setTextColor(Color.WHITE);
        radioOptGroup.clearCheck();
    }


    /**
     * Makes two passes over the option buttons: first for the stored choice, then for the correct
     * letter. For example, with stored B and correct D, the first pass checks B, gives it the
     * wrong-answer colour and sets the status to Wrong. The second pass gives D the correct-answer
     * colour. If the stored choice equals the correct letter, that option is checked, coloured as
     * correct, and the status reads Correct.
     */
    private void checkQuestionAns(int qno, String cAns){
        String myans = MapAns.getAns(qno);
        Log.d("APP: " ,"Qno : "+qno +" Get Asnwer : "+ myans);

        // first pass marks the user's answer, second pass the correct one
        for(int i = 0;i<2;++i) {
            String ans;
            if (i == 0)
                ans = myans;
            else
                ans = cAns;

            RadioButton selectedans;
            if (ans.equalsIgnoreCase("A"))
                selectedans = findViewById(R.id.Aopt1);
            else if (ans.equalsIgnoreCase("B"))
                selectedans = findViewById(R.id.Aopt2);
            else if (ans.equalsIgnoreCase("C"))
                selectedans = findViewById(R.id.Aopt3);
            else if (ans.equalsIgnoreCase("D"))
                selectedans = findViewById(R.id.Aopt4);
            else {
                // Here the pass's letter names no option. The status is set only when that letter
                // is the stored choice, such as "-" for an unanswered question. For an unanswered
                // question, the second pass then colours just the correct option.
                if (myans.equals(ans)) {
                    ansStatus.setText("(" + (qNumber + 1) + "/" + QList.size() + ") Not Attempted");
                    ansStatus.setBackgroundColor(Color.GRAY);
                }
                continue;
            }
            // Only the stored choice is checked. A radio group holds one check, so the correct
            // option is shown by colour alone.
            if (myans.equals(ans))
                selectedans.setChecked(true);

            if (myans.equalsIgnoreCase(cAns)) {
                selectedans.setTextColor(Color.argb(255, 88, 214, 141));
                ansStatus.setText("(" + (qNumber + 1) + "/" + QList.size() + ")  Correct");
                ansStatus.setBackgroundColor(Color.argb(255, 88, 214, 141));
            } else {
                if (cAns.equals(ans))
                    selectedans.setTextColor(Color.argb(255, 88, 214, 141));
                else if (myans.equals(ans)) {
                    selectedans.setTextColor(Color.argb(255, 236, 112, 99));
                    ansStatus.setText("(" + (qNumber + 1) + "/" + QList.size() + ")  Wrong");
                    ansStatus.setBackgroundColor(Color.argb(255, 236, 112, 99));
                }

            }
        }
    }


}
