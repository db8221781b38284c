/*
 * Wraps an AppConfig.Builder in a Kotlin DSL receiver so configuration messages can be built or
 * edited with property syntax inside a lambda. Every use runs three steps in order: create wraps a
 * builder, the caller's block reads and writes properties that forward straight to that builder,
 * and build snapshots the builder into an immutable AppConfig. All writes inside one block land on
 * that single builder, and a later write to a field overwrites an earlier one.
 */
package cn.daltefen.ipshanghai.proto3

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Proto DSL for building [cn.daltefen.ipshanghai.proto3.AppConfig]
 */
object ProtoLoadConfigDsl {
  /**
   * The opt-in permits use of protobuf API reserved for generated proto code, and ProtoDslMarker
   * keeps an outer DSL receiver from being picked up implicitly inside a nested block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val builder: cn.daltefen.ipshanghai.proto3.AppConfig.Builder
  ) {
    companion object {
      /**
       * Inline entry points are expanded in callers' code, which cannot reach the private
       * constructor, so they go through this published internal factory.
       */
      @JvmSynthetic
      @PublishedApi
      internal fun create(builder: cn.daltefen.ipshanghai.proto3.AppConfig.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's current state; the returned message is immutable and is not
     * affected by any later change to the builder.
     */
    @JvmSynthetic
    @PublishedApi
    internal fun build(): cn.daltefen.ipshanghai.proto3.AppConfig = builder.build()

    /**
     * clears the value of the 'androidVersion' field
     */
    fun clearAndroidVersion() {
      // Afterwards hasAndroidVersion returns false.
      builder.clearAndroidVersion()
    }
    /**
     * Reading while unset returns AppUpdate's default instance rather than null, so check
     * hasAndroidVersion to tell an unset field from a set one.
     */
    var androidVersion: cn.daltefen.ipshanghai.proto3.AppUpdate
      @JvmName("getAndroidVersion")
      get() = builder.getAndroidVersion()
      @JvmName("setAndroidVersion")
      set(value) {
        builder.setAndroidVersion(value)
      }
    /**
     * Returns whether the `android_version` has been explicitly set.
     */
    fun hasAndroidVersion(): Boolean =
      builder.hasAndroidVersion()

    /**
     * clears the value of the 'leaveVersion' field
     */
    fun clearLeaveVersion() {
      builder.clearLeaveVersion()
    }
    /**
     * Plain scalar with no has-check, so a cleared value and one never set read back as the same
     * default.
     */
    var leaveVersion: kotlin.String
      @JvmName("getLeaveVersion")
      get() = builder.getLeaveVersion()
      @JvmName("setLeaveVersion")
      set(value) {
        builder.setLeaveVersion(value)
      }

    /**
     * clears the value of the 'downloadUrl' field
     */
    fun clearDownloadUrl() {
      builder.clearDownloadUrl()
    }
    var downloadUrl: kotlin.String
      @JvmName("getDownloadUrl")
      get() = builder.getDownloadUrl()
      @JvmName("setDownloadUrl")
      set(value) {
        builder.setDownloadUrl(value)
      }

    /**
     * clears the value of the 'bootAdUrl' field
     */
    fun clearBootAdUrl() {
      builder.clearBootAdUrl()
    }
    var bootAdUrl: kotlin.String
      @JvmName("getBootAdUrl")
      get() = builder.getBootAdUrl()
      @JvmName("setBootAdUrl")
      set(value) {
        builder.setBootAdUrl(value)
      }

    /**
     * clears the value of the 'personalUrl' field
     */
    fun clearPersonalUrl() {
      builder.clearPersonalUrl()
    }
    var personalUrl: kotlin.String
      @JvmName("getPersonalUrl")
      get() = builder.getPersonalUrl()
      @JvmName("setPersonalUrl")
      set(value) {
        builder.setPersonalUrl(value)
      }

    /**
     * clears the value of the 'privacyPolicyUrl' field
     */
    fun clearPrivacyPolicyUrl() {
      builder.clearPrivacyPolicyUrl()
    }
    var privacyPolicyUrl: kotlin.String
      @JvmName("getPrivacyPolicyUrl")
      get() = builder.getPrivacyPolicyUrl()
      @JvmName("setPrivacyPolicyUrl")
      set(value) {
        builder.setPrivacyPolicyUrl(value)
      }

    /**
     * clears the value of the 'userAgreementUrl' field
     */
    fun clearUserAgreementUrl() {
      builder.clearUserAgreementUrl()
    }
    var userAgreementUrl: kotlin.String
      @JvmName("getUserAgreementUrl")
      get() = builder.getUserAgreementUrl()
      @JvmName("setUserAgreementUrl")
      set(value) {
        builder.setUserAgreementUrl(value)
      }

    /**
     * clears the value of the 'blackAndWhiteMode' field
     */
    fun clearBlackAndWhiteMode() {
      builder.clearBlackAndWhiteMode()
    }
    /**
     * No range check is applied; any Int, negative included, is stored as given.
     */
    var blackAndWhiteMode: kotlin.Int
      @JvmName("getBlackAndWhiteMode")
      get() = builder.getBlackAndWhiteMode()
      @JvmName("setBlackAndWhiteMode")
      set(value) {
        builder.setBlackAndWhiteMode(value)
      }

    /**
     * clears the value of the 'isAcceptAgreement' field
     */
    fun clearIsAcceptAgreement() {
      builder.clearIsAcceptAgreement()
    }
    var isAcceptAgreement: kotlin.Boolean
      @JvmName("getIsAcceptAgreement")
      get() = builder.getIsAcceptAgreement()
      @JvmName("setIsAcceptAgreement")
      set(value) {
        builder.setIsAcceptAgreement(value)
      }
  }
}
/**
 * Seeds the builder from this message via toBuilder, so the block only needs to touch the fields
 * it changes, and the receiver itself stays unchanged. For example, cfg.copy { blackAndWhiteMode =
 * 1 } returns a new AppConfig equal to cfg except for blackAndWhiteMode.
 */
@JvmSynthetic
inline fun cn.daltefen.ipshanghai.proto3.AppConfig.copy(block: cn.daltefen.ipshanghai.proto3.ProtoLoadConfigDsl.Dsl.() -> kotlin.Unit): cn.daltefen.ipshanghai.proto3.AppConfig =
  cn.daltefen.ipshanghai.proto3.ProtoLoadConfigDsl.Dsl.create(this.toBuilder()).apply { block() }.build()
