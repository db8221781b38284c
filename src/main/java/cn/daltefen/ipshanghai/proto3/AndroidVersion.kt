/*
 * Gives a Kotlin builder DSL for AppUpdate messages. Dsl wraps an AppUpdate.Builder: each property
 * reads and writes the matching builder field, and each clear call resets that field. A Dsl is
 * made only through _create and turned into a message through _build, which the inline functions
 * in AndroidVersionBuildersKt call in that order.
 */
package cn.daltefen.ipshanghai.proto3

object AndroidVersion {
  /**
   * The private constructor means a Dsl comes only from _create. The opt-in allows the builder
   * methods reserved for generated code, and the DSL marker stops outer receivers being used
   * implicitly inside nested blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: cn.daltefen.ipshanghai.proto3.AppUpdate.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline builders call this internal factory, and JvmSynthetic
       * hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: cn.daltefen.ipshanghai.proto3.AppUpdate.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from the builder's fields as they are at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): cn.daltefen.ipshanghai.proto3.AppUpdate = _builder.build()

    var downloadAddress: kotlin.String
      @JvmName("getDownloadAddress")
      get() = _builder.getDownloadAddress()
      @JvmName("setDownloadAddress")
      set(value) {
        _builder.setDownloadAddress(value)
      }
    public fun clearDownloadAddress() {
      _builder.clearDownloadAddress()
    }

    var versionName: kotlin.String
      @JvmName("getVersionName")
      get() = _builder.getVersionName()
      @JvmName("setVersionName")
      set(value) {
        _builder.setVersionName(value)
      }
    public fun clearVersionName() {
      _builder.clearVersionName()
    }

    var updateVersion: kotlin.String
      @JvmName("getUpdateVersion")
      get() = _builder.getUpdateVersion()
      @JvmName("setUpdateVersion")
      set(value) {
        _builder.setUpdateVersion(value)
      }
    public fun clearUpdateVersion() {
      _builder.clearUpdateVersion()
    }

    var updateInfo: kotlin.String
      @JvmName("getUpdateInfo")
      get() = _builder.getUpdateInfo()
      @JvmName("setUpdateInfo")
      set(value) {
        _builder.setUpdateInfo(value)
      }
    public fun clearUpdateInfo() {
      _builder.clearUpdateInfo()
    }

    var forcedUpgrade: kotlin.Boolean
      @JvmName("getForcedUpgrade")
      get() = _builder.getForcedUpgrade()
      @JvmName("setForcedUpgrade")
      set(value) {
        _builder.setForcedUpgrade(value)
      }
    /**
     * Clearing resets the field to its proto3 default: false here, and an empty string for the
     * string fields.
     */
    public fun clearForcedUpgrade() {
      _builder.clearForcedUpgrade()
    }
  }
}
