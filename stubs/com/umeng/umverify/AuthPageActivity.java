// Stand-in for the Umeng one-key login (UMVerify) SDK, not served by the registry here: its auth page, showing this phone's masked number, the login button and the switch link as the app's UMAuthUIConfig words them, then the app's own layouts (UMAuthRegisterXmlConfig).
package com.umeng.umverify;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.umverify.view.UMAuthRegisterXmlConfig;

public class AuthPageActivity extends Activity {

    private UMVerifyHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = UMVerifyHelper.instance;
        helper.page = this;
        // Only setLogBtnText and setSwitchAccText from the UI config take effect on this page. The
        // SDK draws its logo, colours, offsets and privacy checkbox from the other settings, so
        // here login never waits for the privacy box to be ticked.
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(48, 48, 48, 48);
        String mobile = UMVerifyHelper.mobile();
        TextView number = new TextView(this);
        number.setText(mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        number.setTextSize(20);
        column.addView(number);
        Button login = new Button(this);
        login.setText(setting("setLogBtnText", "本机号码一键登录"));
        login.setOnClickListener(v -> {
            // The SDK passes a JSON string for this click, which includes whether the privacy box
            // is checked; this stub passes null.
            if (helper.clickListener != null) helper.clickListener.onClick("700002", this, null);
            helper.succeed();
        });
        column.addView(login, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView other = new TextView(this);
        other.setText(setting("setSwitchAccText", "切换手机号"));
        other.setPadding(0, 24, 0, 24);
        other.setOnClickListener(v -> {
            if (helper.clickListener != null) helper.clickListener.onClick("700001", this, null);
            helper.leave("700001");
        });
        column.addView(other);
        for (UMAuthRegisterXmlConfig config : helper.xmlConfigs) {
            View view = getLayoutInflater().inflate(config.layoutId, column, false);
            column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (config.delegate != null) config.delegate.onViewCreated(view);
        }
        setContentView(column);
    }

    @Override
    public void onBackPressed() {
        helper.leave("700000");
        helper.quitLoginPage();
    }

    @Override
    protected void onDestroy() {
        if (helper.page == this) helper.page = null;
        super.onDestroy();
    }

    private String setting(String name, String otherwise) {
        Object value = helper.uiConfig == null ? null : helper.uiConfig.settings.get(name);
        return value == null ? otherwise : value.toString();
    }
}
