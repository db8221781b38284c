// Stand-in for Mob ShareSDK (not served by the registry here): the WeChat Moments platform, recording shares only.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
