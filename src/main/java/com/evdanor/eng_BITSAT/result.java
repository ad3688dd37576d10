/*
 * Summary screen shown after an exam. It reads the question list, settings and stored answers from
 * MapAns and fills labels with counts and a percentage. Two buttons open the answer review and the
 * feedback screen through implicit intents. OK clears the shared exam data in MapAns and closes
 * the screen.
 */
package com.evdanor.eng_BITSAT;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class result extends AppCompatActivity {
    private ArrayList<Integer> QList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_result);

        CreateBanner();
        // A banner and an interstitial are requested each time the summary opens.
        CreateInterstitialAD();

        getResult();
        getAnswersheet();
        feedback();
        nextActivity();


    }

    private void CreateInterstitialAD(){
        AD ad1 = new AD();
        ad1.addInterstitialAd(result.this,getString(R.string.interstitial_ad_unit_id3));

    }

    private void CreateBanner(){
        AD ad1 = new AD();
        ad1.mAdFrameLayout = findViewById(R.id.adFrame);
        ad1.mAdView = new AdView(result.this);
        ad1.mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        ad1.addBannerAD(0);
    }
    private void nextActivity(){
        final Button btn = findViewById(R.id.btnResultOk);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stored data is cleared only here. Leaving with Back keeps the answers in MapAns,
                // so the review can still read them.
                MapAns.clearStoredInfo();
                finish();

            }
        });
    }

    private void feedback(){
        final Button btn = findViewById(R.id.btnFeedback);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               //feedback Activity
                Intent intent = new Intent("com.evdanor.eng_BITSAT.feedback");
                startActivity(intent);

            }
        });
    }

    private void getAnswersheet(){
        final Button btn = findViewById(R.id.btnAnswer);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //answersheet Activity
                Intent intent = new Intent("com.evdanor.eng_BITSAT.checkAns");
                startActivity(intent);

            }
        });
    }

    private void getResult(){
        QList = MapAns.getQlist();
        // A null list, as before any exam is set up, leaves every label as the layout defines it.
        if(QList!=null){
            double percent=0;
            TextView t = findViewById(R.id.lblExamType);  t.setText(MapAns.getExamType());
            t = findViewById(R.id.lblExamSet);    t.setText(MapAns.getSetName());
            TextView lan = findViewById(R.id.lblLanguage); lan.setText(MapAns.getExamLanguage());
            // The question count comes from the list size, not from the stored count. It can be
            // smaller when fewer questions were found.
            t = findViewById(R.id.lblNoofQues); t.setText(""+QList.size());
            t = findViewById(R.id.lblTime); t.setText(""+ MapAns.getExamTime());
            t = findViewById(R.id.lblAttempted);  t.setText("" + MapAns.getNoOfAns());
            // Not attempted and wrong are derived values. For example, 30 questions with 20
            // answered and 14 correct give 10 not attempted and 6 wrong.
            t = findViewById(R.id.lblNotAttempted); t.setText(""+(QList.size() - MapAns.getNoOfAns()));
            t = findViewById(R.id.lblCorrectAns); t.setText(""+ MapAns.getNoOfCorrectAns());
            t = findViewById(R.id.lblWrongAns); t.setText(""+ (MapAns.getNoOfAns() - MapAns.getNoOfCorrectAns()));
            t = findViewById(R.id.lblPercentage);
            String perval = "0.00";
            if(QList.size() >0) {
                // Correct answers over list size: 14 of 30 gives 46.67. An empty list keeps "0.00"
                // and avoids dividing by zero.
                percent = MapAns.getNoOfCorrectAns()*100.0 / QList.size();
                perval = String.format("%.2f", percent);
            }
            t.setText(perval);

        }

    }
}
