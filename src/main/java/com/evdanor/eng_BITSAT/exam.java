/*
 * Runs a timed exam over the question list in MapAns. Each question is read from the database by
 * number and its four options are shown as radio buttons. A picked option is stored at once as an
 * Ans, together with the row's correct letter. Next and Prev move an index that stays within the
 * list and open an interstitial when it lands on a multiple of 5. A countdown of the exam time
 * ends the exam. Submit or timeout closes this screen and opens the result screen, which reads the
 * stored answers.
 */
package com.evdanor.eng_BITSAT;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class exam extends AppCompatActivity {

    DatabaseHelper mydb;
    private RadioGroup radioOptGroup;
    private RadioButton radioOptButton;
    private ArrayList<Integer> QList;
    /**
     * Position in QList of the question on screen. storeAns uses it to find which question number
     * an answer belongs to.
     */
    int qNumber =0;
    private CountDownTimer myTimer;

    /**
     * Correct letter of the question on screen. It is saved into every Ans stored for that
     * question.
     */
    String correctans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_exam);

        CreateInterstitialAD();
        CreateBanner();

        mydb = new DatabaseHelper(this);
        // Submit cancels myTimer. That field is assigned only at the end of onCreate, and a click
        // can only arrive after onCreate has returned.
        nextActivity();
        radioOptGroup = findViewById(R.id.OptionGroup);
        TextView t = findViewById(R.id.txtLanguage); t.setText(MapAns.getExamLanguage());
        t = findViewById(R.id.txtExamType); t.setText(" "+MapAns.getExamType());
        t = findViewById(R.id.txtExamSet); t.setText(" "+MapAns.getSetName());
        t = findViewById(R.id.txtExamTime);
        t.setText("  "+ MapAns.getExamTime());
        QList = MapAns.getQlist();


        // An empty list leaves the question area blank, here and on Next and Prev.
        if(qNumber < QList.size()) {
            getQuestion(QList.get(qNumber));
        }
        nextQuestion();
        prevQuestion();

        // Exam time is in minutes. For example, 15 gives 15*60*1000 = 900000 ms, ticking once a
        // second.
        startTimer(MapAns.getExamTime()*60*1000);
    }

    // Leaving the exam with Back stops its timer, so no result screen opens later.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myTimer.cancel();
    }

    private void CreateInterstitialAD(){
        AD ad1 = new AD();
        ad1.addInterstitialAd(exam.this,getString(R.string.interstitial_ad_unit_id2));
    }

    private void CreateBanner(){
        AD ad1 = new AD();
        ad1.mAdFrameLayout = findViewById(R.id.adFrame);
        ad1.mAdView = new AdView(exam.this);
        ad1.mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        ad1.addBannerAD(0);
    }

    private void nextActivity(){
        final Button btn = findViewById(R.id.btnSubmit);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The timer is cancelled before the screen closes, so its onFinish cannot open a
                // second result screen.
                myTimer.cancel();
                finish();
                // Opens the result screen through an implicit intent, so that screen must be
                // declared for this action.
                Intent intent = new Intent("com.evdanor.eng_BITSAT.result");
                startActivity(intent);
            }
        });
    }

    private void nextQuestion(){
        final Button btn = findViewById(R.id.btnNext);
       btn.setOnClickListener(new View.OnClickListener(){
           public void onClick(View v){
               if(qNumber <QList.size()-1)
                   qNumber = qNumber+1;

               // For example, Next from index 4 to 5, or Prev from 1 to 0 or while at 0, opens an
               // interstitial.
               if(qNumber%5==0){
                   CreateInterstitialAD();
               }

               if(qNumber < QList.size())
                   getQuestion(QList.get(qNumber));

           }
       });
    }

    private void prevQuestion(){
        final Button btn = findViewById(R.id.btnPrev);
        btn.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(qNumber>0)
                    qNumber = qNumber-1;

                if(qNumber%5==0){
                    CreateInterstitialAD();
                }

                if(qNumber < QList.size())
                    getQuestion(QList.get(qNumber));
            }
        });
    }

    /**
     * Maps option buttons opt1 to opt4 to letters A to D. Nothing is stored when a button is
     * unchecked or the id is another one.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.opt1:
                if (checked)
                    storeAns("A");
                break;
            case R.id.opt2:
                if (checked)
                    storeAns("B");
                break;
            case R.id.opt3:
                if (checked)
                    storeAns("C");
                break;
            case R.id.opt4:
                if (checked)
                    storeAns("D");
                break;
        }
    }

    private void getQuestion(int qno){
        String sql = "select * from  ques_paper where qno="+qno;
        Cursor c = mydb.getSQL(sql);
        try{
            if(c!=null){
                 if(c.moveToNext()){
                        TextView tv = findViewById(R.id.txtQues);
                        tv.setText( c.getString(5) + "\n");
                        radioOptButton=findViewById(R.id.opt1); radioOptButton.setText(c.getString(6));
                        radioOptButton=findViewById(R.id.opt2); radioOptButton.setText(c.getString(7));
                        radioOptButton=findViewById(R.id.opt3); radioOptButton.setText(c.getString(8));
                        radioOptButton=findViewById(R.id.opt4); radioOptButton.setText(c.getString(9));
                        correctans = c.getString(3);
                        // Options are cleared, then the saved choice, if any, is checked again.
                        // This way a question never shows the previous question's pick.
                        clearAns();
                        getselectAns(qno);
                        TextView tq = findViewById(R.id.txtQuesNo);
                        // Shows the position in the list. For example, index 0 of 30 reads 1/30.
                        tq.setText("  "+(qNumber + 1)+"/"+QList.size());

                    }
            }
        }catch(Exception ex){
            Log.d("APP: ",  ex.getMessage());
        }finally{
            if(c!=null) c.close();
        }
    }


    /**
     * "-" from MapAns for an unanswered question matches none of A to D, so all options stay
     * cleared.
     */
    private void getselectAns(int qno){
        String ans = MapAns.getAns(qno);
        Log.d("APP: " ,"Qno : "+qno +" Get Asnwer : "+ ans);
        if(ans.equalsIgnoreCase("A")){
            RadioButton selectedans = findViewById(R.id.opt1); selectedans.setChecked(true);
        }
        else if(ans.equalsIgnoreCase("B")){
            RadioButton selectedans = findViewById(R.id.opt2); selectedans.setChecked(true);
        }
        else if(ans.equalsIgnoreCase("C")){
            RadioButton selectedans = findViewById(R.id.opt3); selectedans.setChecked(true);
        }
        else if(ans.equalsIgnoreCase("D")){
            RadioButton selectedans = findViewById(R.id.opt4); selectedans.setChecked(true);
        }
    }

    private void storeAns(String ans){
        Log.d("APP :" , "Qno = "+ (qNumber+1)+" select Option = "+ans);
        // Stored under the question number, not the index, with the correct letter from the loaded
        // row. A later pick for the same question replaces this entry.
        MapAns.ansInMap(new Ans(QList.get(qNumber),correctans, ans));
    }

    private void clearAns(){
        radioOptGroup.clearCheck();
    }

    private void startTimer(long Timerval){
        myTimer = new CountDownTimer(Timerval, 1000) {
            public void onTick(long millisUntilFinished) {
                TextView timeleft = findViewById(R.id.txtTimeleft);

                // Splits the remaining seconds. For example, 3725000 ms is 3725 s: H is 1, leaving
                // 125 s, so M is 2 and S is 5. It is shown as 1:2:5, without zero padding.
                long TS  = millisUntilFinished/1000;
                long H  = TS/(60*60) ;
                TS = TS - (H*3600);
                long M  = TS/60;
                long S  = TS %60;
                timeleft.setText("  "+H+":"+ M +":"+ S);
            }

            // On timeout the exam closes and the result screen opens, as on submit.
            public void onFinish() {
                // Timing out also cancels nothing; the timer has already finished when this runs.
                finish();
                Intent intent = new Intent("com.evdanor.eng_BITSAT.result");
                startActivity(intent);            }
        }.start();
        }
}
