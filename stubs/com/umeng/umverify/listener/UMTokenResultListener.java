// Stand-in for the Umeng one-key login (UMVerify) SDK, not served by the registry here: the token callback.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
