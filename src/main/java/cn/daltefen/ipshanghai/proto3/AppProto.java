package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.d9;
import com.google.protobuf.g2_2;
import com.google.protobuf.i2_2;
import com.google.protobuf.t0_2;
import com.google.protobuf.u3_2;

public final class AppProto {
    static final t0_2.b_2 articleDescriptor;
    static final u3_2.h_2 articleFieldAccessorTable;
    private static t0_2.h_2 descriptor;
    static final t0_2.b_2 settingsDescriptor;
    static final u3_2.h_2 settingsFieldAccessorTable;
    static final t0_2.b_2 tokenDescriptor;
    static final u3_2.h_2 tokenFieldAccessorTable;
    static final t0_2.b_2 updateInfoDescriptor;
    static final u3_2.h_2 updateInfoFieldAccessorTable;
    static final t0_2.b_2 userDescriptor;
    static final u3_2.h_2 userFieldAccessorTable;
    static final t0_2.b_2 wordListDescriptor;
    static final u3_2.h_2 wordListFieldAccessorTable;

    private AppProto() {
    }

    public static void registerAllExtensions(g2_2 registry) {
        registerExtensions(registry);
    }

    public static void registerExtensions(i2_2 registry) {
    }

    static {
        t0_2.h_2 fileDescriptor = t0_2.h_2.K(new String[]{""}, new t0_2.h_2[]{d9.a()});
        descriptor = fileDescriptor;
        t0_2.b_2 tokenType = fileDescriptor.A().get(0);
        tokenDescriptor = tokenType;
        String[] tokenFields = {"Token", "UserId", "Phone", "Env", "UmengToken", "Uuid", "Flavor"};
        tokenFieldAccessorTable = new u3_2.h_2(tokenType, tokenFields);
        t0_2.b_2 settingsType = getDescriptor().A().get(1);
        settingsDescriptor = settingsType;
        String[] settingsFields = {"PersonalUrl", "PrivacyPolicyUrl", "BootAdUrl", "AndroidVersion", "UserAgreementUrl", "DownloadUrl", "IsAcceptAgreement", "LeaveVersion", "BlackAndWhiteMode"};
        settingsFieldAccessorTable = new u3_2.h_2(settingsType, settingsFields);
        t0_2.b_2 updateInfoType = getDescriptor().A().get(2);
        updateInfoDescriptor = updateInfoType;
        String[] updateInfoFields = {"UpdateInfo", "VersionName", "UpdateVersion", "ForcedUpgrade", "DownloadAddress"};
        updateInfoFieldAccessorTable = new u3_2.h_2(updateInfoType, updateInfoFields);
        t0_2.b_2 userType = getDescriptor().A().get(3);
        userDescriptor = userType;
        String[] userFields = {"AuditStatus", "ContactInfo", "CreateTime", "Disable", "HeadImg", "Integral", "IsOrg", "MailBox", "Mobile", "NewUser", "NickName", "OrgCode", "Profile", "RealIntegral", "RealName", "Remark", "Token", "UserId", "UserName", "HasFollow", "IpPlace", "Author", "AuthType"};
        userFieldAccessorTable = new u3_2.h_2(userType, userFields);
        t0_2.b_2 articleType = getDescriptor().A().get(4);
        articleDescriptor = articleType;
        String[] articleFields = {"AbstractInfo", "", "PubTimeLong", "QrCodeShareUrl", "SharePic", "ShareUrl", "Title", "AuthorHeadImg", "AuthorName", "", "ChannelName", "WatermarkCoverUrl", "CustomCoverUrl"};
        articleFieldAccessorTable = new u3_2.h_2(articleType, articleFields);
        t0_2.b_2 wordListType = getDescriptor().A().get(5);
        wordListDescriptor = wordListType;
        String[] wordListFields = {"Word"};
        wordListFieldAccessorTable = new u3_2.h_2(wordListType, wordListFields);
        // Makes sure the dependency file descriptor is loaded.
        d9.a();
    }

    public static t0_2.h_2 getDescriptor() {
        return descriptor;
    }
}
