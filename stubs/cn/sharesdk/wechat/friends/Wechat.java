// Stand-in for Mob ShareSDK (not served by the registry here): the WeChat friends platform, recording shares only.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
