// Stand-in for Android-PickerView's CustomListener (not served by the registry here): hands the inflated custom layout to the caller.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
