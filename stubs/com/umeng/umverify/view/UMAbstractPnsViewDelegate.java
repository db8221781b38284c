// Stand-in for the Umeng one-key login (UMVerify) SDK, not served by the registry here: the hook of a custom auth-page layout.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
