/*
 * Sets up the start screen. After Global.init, each of the two language buttons gets a click
 * handler. The handler has Global draw random questions for its language code, "E" or "H", and
 * then opens the exam through an implicit intent action.
 */
package com.evdanor.eng_BITSAT;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Start screen: picks the exam language, draws random questions and opens the exam.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        // This runs before any button is wired, because every click calls into Global.
        Global.init(this);
        startExam(R.id.btnEnglish, "E");
        startExam(R.id.btnHindi, "H");
    }

    private void startExam(int buttonId, final String lan){
        final Button btn = findViewById(buttonId);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Global.GetRandomQuestion(lan);
                // The intent names an action, not a class, so the manifest must map it to the exam
                // screen; AppTest's press checks that mapping.
                Intent intent = new Intent("com.evdanor.eng_BITSAT.exam");
                startActivity(intent);
            }
        });
    }
}
