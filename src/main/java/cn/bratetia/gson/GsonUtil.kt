package cn.bratetia.gson

/** The JSON helpers under the name some callers use. */
typealias GsonUtil = GsonUtils
