// Stand-in for the Umeng push SDK (not served by the registry here): the vendor-channel click screen; a message handed over as JSON under "body" reaches onMessage.
package com.umeng.message;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String body = getIntent() == null ? null : getIntent().getStringExtra("body");
        if (body != null) {
            try {
                onMessage(new UMessage(new JSONObject(body)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onMessage(UMessage msg) {
    }
}
