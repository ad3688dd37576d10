/*
 * Lets the user mail feedback. The send button builds a mailto intent for the feedback_email
 * string resource, with the app name as subject and the typed text as body. It starts that intent
 * and closes this screen.
 */
package com.evdanor.eng_BITSAT;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Hands the typed feedback to the device's mail app.
 */
public class feedback extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_feedback);
        sendFeedback();
    }

    private void sendFeedback(){
        final Button btn = findViewById(R.id.btnSend);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText text = findViewById(R.id.txtFeedback);
                // ACTION_SENDTO with a mailto URI asks for an app that sends to that address, so
                // only mail apps take it.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
                startActivity(intent);
                // finish() comes right after the mail app is started, so returning from it goes
                // back past this screen.
                finish();
            }
        });
    }
}
