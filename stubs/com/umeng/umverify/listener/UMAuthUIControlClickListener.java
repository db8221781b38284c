// Stand-in for the Umeng one-key login (UMVerify) SDK, not served by the registry here: clicks on its auth page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
