package cn.daltefen.ipshanghai.proto3

/**
 * Builds a new ArticleInfo by applying a DSL block to an empty builder.
 */
@JvmName("-initializeprotoShareBody")
inline fun protoShareBody(block: ProtoShareBodyDsl.Dsl.() -> Unit): ArticleInfo =
  ProtoShareBodyDsl.Dsl.create(ArticleInfo.newBuilder()).apply { block() }.build()
