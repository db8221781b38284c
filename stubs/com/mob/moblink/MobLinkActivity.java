// Stand-in for MobLink (not served by the registry here): the SDK's link screen; it restores the scene of the link it was opened with, then closes.
package com.mob.moblink;

import android.app.Activity;
import android.os.Bundle;

public class MobLinkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getData() != null) {
            MobLink.restore(this, getIntent().getData());
        }
        finish();
    }
}
