// Stand-in for Mob ShareSDK (not served by the registry here): the Sina Weibo platform, recording shares only.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
