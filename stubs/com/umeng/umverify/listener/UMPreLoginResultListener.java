// Stand-in for the Umeng one-key login (UMVerify) SDK, not served by the registry here: the pre-fetch callback.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
