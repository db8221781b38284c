package cn.daltefen.ipshanghai.proto3

/**
 * Kotlin DSL for building WordList. The DSL only wraps a builder, and _build() produces the
 * immutable message.
 */
object SearchWordKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: WordList.WordListBuilder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: WordList.WordListBuilder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): WordList = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class WordProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        /**
         * The repeated string field `word`.
         */
         val word: com.google.protobuf.kotlin.DslList<kotlin.String, WordProxy>
          /**
           * Each read of `word` makes a new DslList view over the builder's current list. Writes
           * go through the extensions below, not through this view.
           */
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList<kotlin.String, WordProxy>(
            _builder.getWordList()
          )
        /**
         * The repeated string field `word`.
         * @param value The word to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addWord")
         fun com.google.protobuf.kotlin.DslList<kotlin.String, WordProxy>.add(value: kotlin.String) {
          // Each extension has its own @JvmName because DslList's type arguments are erased on the
          // JVM. Without it, it would clash with same-named extensions for other repeated fields.
          _builder.addWord(value)
        }
        /**
         * The repeated string field `word`.
         * @param value The word to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignWord")
        inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WordProxy>.plusAssign(value: kotlin.String) {
          // `word += "x"` appends one element, the same as add.
          add(value)
        }
        /**
         * The repeated string field `word`.
         * @param values The words to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllWord")
         fun com.google.protobuf.kotlin.DslList<kotlin.String, WordProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
          _builder.addAllWord(values)
        }
        /**
         * The repeated string field `word`.
         * @param values The words to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllWord")
        inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WordProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
          // `word += listOf(...)` appends every element in order. An empty iterable changes
          // nothing.
          addAll(values)
        }
        /**
         * The repeated string field `word`.
         * @param index The index to set the value at.
         * @param value The word to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setWord")
         operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WordProxy>.set(index: kotlin.Int, value: kotlin.String) {
          // The index must already exist (0 until size). The builder does not grow the list to
          // reach it.
          _builder.setWord(index, value)
        }
        /**
         * The repeated string field `word`.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearWord")
         fun com.google.protobuf.kotlin.DslList<kotlin.String, WordProxy>.clear() {
          // Removes every element from the builder's list.
          _builder.clearWord()
        }
    }
}
