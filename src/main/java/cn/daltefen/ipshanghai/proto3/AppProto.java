package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.TimestampProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class AppProto {
    static final Descriptors.Descriptor articleDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable articleFieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;
    static final Descriptors.Descriptor settingsDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable settingsFieldAccessorTable;
    static final Descriptors.Descriptor tokenDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable tokenFieldAccessorTable;
    static final Descriptors.Descriptor updateInfoDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable updateInfoFieldAccessorTable;
    static final Descriptors.Descriptor userDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable userFieldAccessorTable;
    static final Descriptors.Descriptor wordListDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable wordListFieldAccessorTable;

    private AppProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerExtensions(registry);
    }

    public static void registerExtensions(ExtensionRegistryLite registry) {
    }

    static {
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{TimestampProto.getDescriptor()});
        descriptor = fileDescriptor;
        Descriptors.Descriptor tokenType = fileDescriptor.getMessageTypes().get(0);
        tokenDescriptor = tokenType;
        String[] tokenFields = {"Token", "UserId", "Phone", "Env", "UmengToken", "Uuid", "Flavor"};
        tokenFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tokenType, tokenFields);
        Descriptors.Descriptor settingsType = getDescriptor().getMessageTypes().get(1);
        settingsDescriptor = settingsType;
        String[] settingsFields = {"PersonalUrl", "PrivacyPolicyUrl", "BootAdUrl", "AndroidVersion", "UserAgreementUrl", "DownloadUrl", "IsAcceptAgreement", "LeaveVersion", "BlackAndWhiteMode"};
        settingsFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(settingsType, settingsFields);
        Descriptors.Descriptor updateInfoType = getDescriptor().getMessageTypes().get(2);
        updateInfoDescriptor = updateInfoType;
        String[] updateInfoFields = {"UpdateInfo", "VersionName", "UpdateVersion", "ForcedUpgrade", "DownloadAddress"};
        updateInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(updateInfoType, updateInfoFields);
        Descriptors.Descriptor userType = getDescriptor().getMessageTypes().get(3);
        userDescriptor = userType;
        String[] userFields = {"AuditStatus", "ContactInfo", "CreateTime", "Disable", "HeadImg", "Integral", "IsOrg", "MailBox", "Mobile", "NewUser", "NickName", "OrgCode", "Profile", "RealIntegral", "RealName", "Remark", "Token", "UserId", "UserName", "HasFollow", "IpPlace", "Author", "AuthType"};
        userFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(userType, userFields);
        Descriptors.Descriptor articleType = getDescriptor().getMessageTypes().get(4);
        articleDescriptor = articleType;
        String[] articleFields = {"AbstractInfo", "", "PubTimeLong", "QrCodeShareUrl", "SharePic", "ShareUrl", "Title", "AuthorHeadImg", "AuthorName", "", "ChannelName", "WatermarkCoverUrl", "CustomCoverUrl"};
        articleFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(articleType, articleFields);
        Descriptors.Descriptor wordListType = getDescriptor().getMessageTypes().get(5);
        wordListDescriptor = wordListType;
        String[] wordListFields = {"Word"};
        wordListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(wordListType, wordListFields);
        // Makes sure the dependency file descriptor is loaded.
        TimestampProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
