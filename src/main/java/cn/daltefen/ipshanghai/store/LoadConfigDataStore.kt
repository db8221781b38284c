/*
 * Keeps the app's protoLoadConfig store behind blocking calls, so any thread can read or write a
 * config field directly. Each getter returns one field from the first snapshot the store's data
 * flow emits. Each setter changes one field through updateData and keeps the others. update merges
 * a load-config body into the stored config, or resets it to defaults when the body is null.
 */
package cn.daltefen.ipshanghai.store

import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.proto3.AppConfig
import cn.daltefen.ipshanghai.proto3.AppUpdate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object ProtoLoadConfigStore {

  fun acceptAgreement() {
    // runBlocking waits until the write finishes, so a following isAcceptAgreement call already
    // returns true.
    runBlocking {
      AppUtils.getApp().protoLoadConfig
        .updateData { it.toBuilder().setIsAcceptAgreement(true).build() }
    }
  }

  fun getAndroidVersion(): AppUpdate {
    return runBlocking {
      // first() takes the current snapshot once and then stops collecting.
      AppUtils.getApp().protoLoadConfig.data.first().androidVersion
    }
  }

  fun getBlackAndWhiteMode(): Int {
    return runBlocking {
      AppUtils.getApp().protoLoadConfig.data.first().blackAndWhiteMode
    }
  }

  fun getLeaveVersion(): String {
    return runBlocking {
      AppUtils.getApp().protoLoadConfig.data.first().leaveVersion
    }
  }

  fun getPrivacyPolicyUrl(): String? {
    return runBlocking {
      AppUtils.getApp().protoLoadConfig.data.first().privacyPolicyUrl ?: ""
    }
  }

  fun getShareDownloadApkUrl(): String {
    return runBlocking {
      AppUtils.getApp().protoLoadConfig.data.first().downloadUrl ?: ""
    }
  }

  fun getUserAgreementUrl(): String? {
    return runBlocking {
      AppUtils.getApp().protoLoadConfig.data.first().userAgreementUrl ?: ""
    }
  }

  fun isAcceptAgreement(): Boolean {
    return runBlocking {
      AppUtils.getApp().protoLoadConfig.data.first().isAcceptAgreement
    }
  }

  /**
   * Stores the value that getLeaveVersion later returns.
   */
  fun setLeaveVersion(version: String) {
    runBlocking {
      AppUtils.getApp().protoLoadConfig
        .updateData { it.toBuilder().setLeaveVersion(version).build() }
    }
  }


  fun update(body: LoadConfigBody?) {
    runBlocking {
      AppUtils.getApp().protoLoadConfig.updateData {
        // A null body returns a new default AppConfig, which also clears isAcceptAgreement and
        // leaveVersion.
        if (body != null) {
          // The builder starts empty, so a body without androidVersion replaces the stored one
          // with a default AppUpdate.
          val androidVersionBuilder = AppUpdate.newBuilder()
          body.androidVersion?.let { androidVersion ->
            androidVersionBuilder.updateVersion = androidVersion.updateVersion ?: ""
            androidVersionBuilder.versionName = androidVersion.versionName ?: ""
            androidVersionBuilder.forcedUpgrade = androidVersion.forcedUpgrade ?: false
            androidVersionBuilder.downloadAddress = androidVersion.downloadAddress ?: ""
            androidVersionBuilder.updateInfo = androidVersion.updateInfo ?: ""
          }
          // Building on the current config keeps the agreement flag and leave version, which the
          // body does not carry.
          it.toBuilder()
            .setBootAdUrl(body.bootAdUrl ?: "")
            .setPersonalUrl(body.personalUrl ?: "")
            .setPrivacyPolicyUrl(body.privacyPolicyUrl ?: "")
            .setUserAgreementUrl(body.userAgreementUrl)
            .setDownloadUrl(body.appShareDownloadLink ?: "")
            .setAndroidVersion(androidVersionBuilder.build())
            .setBlackAndWhiteMode(body.blackAndWhiteMode)
            .build()
        } else {
          AppConfig.newBuilder().build()
        }
      }
    }
  }

}
