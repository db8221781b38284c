/*
 * Gives a Kotlin builder DSL for LoginInfo messages, holding flavor, tokens, uuid, env, phone and
 * userId. Dsl wraps a LoginInfo.Builder: each property passes reads and writes straight to the
 * builder, and each clear call resets one field. The inline functions in AppSettingsBuildersKt
 * create a Dsl through _create, run the caller's block on it and then call _build, so every change
 * made in the block lands in the one message returned.
 */
package cn.daltefen.ipshanghai.proto3

object AppSettings {
  /**
   * Only _create can make a Dsl, and the marker keeps an outer Dsl receiver from being used
   * implicitly inside a nested DSL block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: cn.daltefen.ipshanghai.proto3.LoginInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: cn.daltefen.ipshanghai.proto3.LoginInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Can be called more than once; each call returns a new LoginInfo built from the current
     * builder fields.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): cn.daltefen.ipshanghai.proto3.LoginInfo = _builder.build()

    var flavor: kotlin.String
      @JvmName("getFlavor")
      get() = _builder.getFlavor()
      @JvmName("setFlavor")
      set(value) {
        _builder.setFlavor(value)
      }
    public fun clearFlavor() {
      _builder.clearFlavor()
    }

    var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    public fun clearToken() {
      _builder.clearToken()
    }

    var umengToken: kotlin.String
      @JvmName("getUmengToken")
      get() = _builder.getUmengToken()
      @JvmName("setUmengToken")
      set(value) {
        _builder.setUmengToken(value)
      }
    public fun clearUmengToken() {
      _builder.clearUmengToken()
    }

    var uuid: kotlin.String
      @JvmName("getUuid")
      get() = _builder.getUuid()
      @JvmName("setUuid")
      set(value) {
        _builder.setUuid(value)
      }
    public fun clearUuid() {
      _builder.clearUuid()
    }

    /**
     * An unset env reads as 0, so a stored 0 cannot be told apart from no value.
     */
    var env: kotlin.Int
      @JvmName("getEnv")
      get() = _builder.getEnv()
      @JvmName("setEnv")
      set(value) {
        _builder.setEnv(value)
      }
    public fun clearEnv() {
      _builder.clearEnv()
    }

    var phone: kotlin.String
      @JvmName("getPhone")
      get() = _builder.getPhone()
      @JvmName("setPhone")
      set(value) {
        _builder.setPhone(value)
      }
    public fun clearPhone() {
      _builder.clearPhone()
    }

    /**
     * Stored as a Long; clearUserId brings it back to 0, the same value an unset field reads as.
     */
    var userId: kotlin.Long
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }
  }
}
