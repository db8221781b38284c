/*
 * Builds, when the class loads, a protobuf descriptor for a proto3 file with six message types,
 * and turns each message into a descriptor plus a reflection accessor table that the message
 * classes in this package read. buildFileDescriptor assembles the file from DescriptorProto
 * builders made by message and field, and links it against the Timestamp file. The static block
 * then takes each message by its position and pairs its fields with camel-case names. The static
 * fields are written only in that block, and getDescriptor returns null until the descriptor field
 * is set there.
 */
package cn.daltefen.ipshanghai.proto3;

import com.google.protobuf.TimestampProto;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Label;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class AppProto {
    /**
     * Package-private descriptor and accessor-table pairs, one per message; message classes such
     * as WordList return these from their descriptor getters and bind the tables to their own
     * methods on first use.
     */
    static final Descriptors.Descriptor articleDescriptor;
    static final GeneratedMessageV3.FieldAccessorTable articleFieldAccessorTable;
    /**
     * Set once, at the start of the static block; the getDescriptor calls that look up messages 1
     * to 5 depend on it already being set.
     */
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

    /**
     * The file declares no extensions, so both methods do nothing; the full-registry form forwards
     * to the lite form, since ExtensionRegistry extends ExtensionRegistryLite.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerExtensions(registry);
    }

    public static void registerExtensions(ExtensionRegistryLite registry) {
    }

    static {
        // If validation fails, buildFileDescriptor throws IllegalStateException, which escapes
        // this static block as ExceptionInInitializerError and leaves AppProto, and any class that
        // reads its fields, unusable.
        Descriptors.FileDescriptor fileDescriptor = buildFileDescriptor();
        // Must come before the getDescriptor() calls below; without it they would return null and
        // the message lookups would throw NullPointerException.
        descriptor = fileDescriptor;
        // Message types come back in the order they were added in buildFileDescriptor, so index 0
        // is LoginInfo, the message the token fields refer to.
        Descriptors.Descriptor tokenType = fileDescriptor.getMessageTypes().get(0);
        tokenDescriptor = tokenType;
        // FieldAccessorTable pairs these names with the descriptor's fields by position, so the
        // array needs one name per field in field order; "Token" is matched to token (field 1),
        // and the accessor looks for methods such as getToken on the classes it is later bound to.
        String[] tokenFields = {"Token", "UserId", "Phone", "Env", "UmengToken", "Uuid", "Flavor"};
        tokenFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tokenType, tokenFields);
        // Index 1 is AppConfig.
        Descriptors.Descriptor settingsType = getDescriptor().getMessageTypes().get(1);
        settingsDescriptor = settingsType;
        // AndroidVersion is matched to android_version, the only message-typed field in AppConfig
        // and so the only one here that tracks presence, which is why SettingsOrBuilder declares
        // hasAndroidVersion.
        String[] settingsFields = {"PersonalUrl", "PrivacyPolicyUrl", "BootAdUrl", "AndroidVersion", "UserAgreementUrl", "DownloadUrl", "IsAcceptAgreement", "LeaveVersion", "BlackAndWhiteMode"};
        settingsFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(settingsType, settingsFields);
        // Index 2 is AppUpdate, the type of AppConfig's android_version field.
        Descriptors.Descriptor updateInfoType = getDescriptor().getMessageTypes().get(2);
        updateInfoDescriptor = updateInfoType;
        String[] updateInfoFields = {"UpdateInfo", "VersionName", "UpdateVersion", "ForcedUpgrade", "DownloadAddress"};
        updateInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(updateInfoType, updateInfoFields);
        Descriptors.Descriptor userType = getDescriptor().getMessageTypes().get(3);
        userDescriptor = userType;
        // 23 names for UserInfo's fields numbered 1 to 23, in the same order.
        String[] userFields = {"AuditStatus", "ContactInfo", "CreateTime", "Disable", "HeadImg", "Integral", "IsOrg", "MailBox", "Mobile", "NewUser", "NickName", "OrgCode", "Profile", "RealIntegral", "RealName", "Remark", "Token", "UserId", "UserName", "HasFollow", "IpPlace", "Author", "AuthType"};
        userFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(userType, userFields);
        // Index 4 is ArticleInfo.
        Descriptors.Descriptor articleType = getDescriptor().getMessageTypes().get(4);
        articleDescriptor = articleType;
        // 13 names lined up with ArticleInfo's fields 1 to 13.
        String[] articleFields = {"AbstractInfo", "PubTime", "PubTimeLong", "QrCodeShareUrl", "SharePic", "ShareUrl", "Title", "AuthorHeadImg", "AuthorName", "BigPicCoverUrl", "ChannelName", "WatermarkCoverUrl", "CustomCoverUrl"};
        articleFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(articleType, articleFields);
        // Index 5 is WordList; its single repeated field makes the accessor look for list-style
        // methods such as getWordList, getWordCount, addWord and clearWord, which WordList and its
        // builder provide.
        Descriptors.Descriptor wordListType = getDescriptor().getMessageTypes().get(5);
        wordListDescriptor = wordListType;
        String[] wordListFields = {"Word"};
        wordListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(wordListType, wordListFields);
        // Makes sure the dependency file descriptor is loaded.
        TimestampProto.getDescriptor();
    }

    /**
     * The file's descriptor, built from the field numbers and types that the message classes
     * write, since the serialized descriptor given to this class is empty. Message order matches
     * the indexes read above.
     */
    private static Descriptors.FileDescriptor buildFileDescriptor() {
        // Messages are added in the order the static block indexes them. The package ipshanghai
        // gives full type names such as .ipshanghai.AppUpdate; android_version names that type
        // with a leading dot, so it resolves from the root even though AppUpdate is added after
        // AppConfig.
        DescriptorProtos.FileDescriptorProto file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("app.proto")
                .setPackage("ipshanghai")
                .setSyntax("proto3")
                .addDependency("google/protobuf/timestamp.proto")
                .addMessageType(message("LoginInfo",
                        field("token", 1, Type.TYPE_STRING),
                        field("user_id", 2, Type.TYPE_INT64),
                        field("phone", 3, Type.TYPE_STRING),
                        field("env", 4, Type.TYPE_INT32),
                        field("umeng_token", 5, Type.TYPE_STRING),
                        field("uuid", 6, Type.TYPE_STRING),
                        field("flavor", 7, Type.TYPE_STRING)))
                .addMessageType(message("AppConfig",
                        field("personal_url", 1, Type.TYPE_STRING),
                        field("privacy_policy_url", 2, Type.TYPE_STRING),
                        field("boot_ad_url", 3, Type.TYPE_STRING),
                        field("android_version", 4, Type.TYPE_MESSAGE).setTypeName(".ipshanghai.AppUpdate"),
                        field("user_agreement_url", 5, Type.TYPE_STRING),
                        field("download_url", 6, Type.TYPE_STRING),
                        field("is_accept_agreement", 7, Type.TYPE_BOOL),
                        field("leave_version", 8, Type.TYPE_STRING),
                        field("black_and_white_mode", 9, Type.TYPE_INT32)))
                .addMessageType(message("AppUpdate",
                        field("update_info", 1, Type.TYPE_STRING),
                        field("version_name", 2, Type.TYPE_STRING),
                        field("update_version", 3, Type.TYPE_STRING),
                        field("forced_upgrade", 4, Type.TYPE_BOOL),
                        field("download_address", 5, Type.TYPE_STRING)))
                .addMessageType(message("UserInfo",
                        field("audit_status", 1, Type.TYPE_INT32),
                        field("contact_info", 2, Type.TYPE_STRING),
                        field("create_time", 3, Type.TYPE_INT64),
                        field("disable", 4, Type.TYPE_BOOL),
                        field("head_img", 5, Type.TYPE_STRING),
                        field("integral", 6, Type.TYPE_DOUBLE),
                        field("is_org", 7, Type.TYPE_INT32),
                        field("mail_box", 8, Type.TYPE_STRING),
                        field("mobile", 9, Type.TYPE_STRING),
                        field("new_user", 10, Type.TYPE_BOOL),
                        field("nick_name", 11, Type.TYPE_STRING),
                        field("org_code", 12, Type.TYPE_STRING),
                        field("profile", 13, Type.TYPE_STRING),
                        field("real_integral", 14, Type.TYPE_DOUBLE),
                        field("real_name", 15, Type.TYPE_STRING),
                        field("remark", 16, Type.TYPE_STRING),
                        field("token", 17, Type.TYPE_STRING),
                        field("user_id", 18, Type.TYPE_INT64),
                        field("user_name", 19, Type.TYPE_STRING),
                        field("has_follow", 20, Type.TYPE_BOOL),
                        field("ip_place", 21, Type.TYPE_STRING),
                        field("author", 22, Type.TYPE_BOOL),
                        field("auth_type", 23, Type.TYPE_INT32)))
                .addMessageType(message("ArticleInfo",
                        field("abstract_info", 1, Type.TYPE_STRING),
                        field("pub_time", 2, Type.TYPE_STRING),
                        field("pub_time_long", 3, Type.TYPE_INT64),
                        field("qr_code_share_url", 4, Type.TYPE_STRING),
                        field("share_pic", 5, Type.TYPE_STRING),
                        field("share_url", 6, Type.TYPE_STRING),
                        field("title", 7, Type.TYPE_STRING),
                        field("author_head_img", 8, Type.TYPE_STRING),
                        field("author_name", 9, Type.TYPE_STRING),
                        field("big_pic_cover_url", 10, Type.TYPE_STRING),
                        field("channel_name", 11, Type.TYPE_STRING),
                        field("watermark_cover_url", 12, Type.TYPE_STRING),
                        field("custom_cover_url", 13, Type.TYPE_STRING)))
                .addMessageType(message("WordList",
                        field("word", 1, Type.TYPE_STRING).setLabel(Label.LABEL_REPEATED)))
                .build();
        try {
            // buildFrom resolves type names and checks that the dependencies passed in match the
            // file's declared import of timestamp.proto; leaving out TimestampProto's descriptor
            // would make validation fail.
            return Descriptors.FileDescriptor.buildFrom(
                    file, new Descriptors.FileDescriptor[]{TimestampProto.getDescriptor()});
        } catch (Descriptors.DescriptorValidationException e) {
            // A validation failure means the definitions above are inconsistent with each other;
            // it is turned into an unchecked exception because the static block cannot declare a
            // checked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds fields in argument order, which fixes the descriptor's field order that the
     * accessor-name arrays depend on; a call with no fields gives a message with none.
     */
    private static DescriptorProtos.DescriptorProto message(
            String name, FieldDescriptorProto.Builder... fields) {
        DescriptorProtos.DescriptorProto.Builder message =
                DescriptorProtos.DescriptorProto.newBuilder().setName(name);
        for (FieldDescriptorProto.Builder field : fields) {
            message.addField(field);
        }
        return message.build();
    }

    /**
     * Every field starts as LABEL_OPTIONAL. In a proto3 file without the proto3_optional flag,
     * this means scalar and string fields have no presence and read as their defaults (0, false or
     * empty) when unset, while message fields such as android_version still track presence. The
     * returned builder can still be adjusted, as word is with setLabel and android_version with
     * setTypeName.
     */
    private static FieldDescriptorProto.Builder field(String name, int number, Type type) {
        return FieldDescriptorProto.newBuilder()
                .setName(name)
                .setNumber(number)
                .setType(type)
                .setLabel(Label.LABEL_OPTIONAL);
    }

    /**
     * Returns the file descriptor made in the static block; loading AppProto runs that block
     * first, so outside callers see it set.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
