/*
 * Holds the channel text, environment text and optional DebugListener used to set up the debug
 * stack view. Values are collected through the Builder in create's block. The config keeps that
 * builder and delegates every getter to it. Unset values read as empty strings and a null
 * listener.
 */
package cn.bratetia.android.debug

class StackViewConfig private constructor(private val builder: Builder) {

    companion object {

        /**
         * Runs the block on a new Builder and builds it; the constructor is private, so instances
         * come only from here or Builder.build.
         */
        fun create(block: Builder.() -> Unit): StackViewConfig {
            return Builder().apply(block).build()
        }
    }

    fun getChannel(): String = builder.getChannel()
    fun getEnvironment(): String = builder.getEnvironment()
    fun getListener(): DebugListener? = builder.getListener()


    class Builder {
        private var channel = ""

        private var environment = ""

        private var listener: DebugListener? = null

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun getChannel(): String = channel

        fun setEnvironment(environment: String): Builder {
            this.environment = environment
            return this
        }

        fun getEnvironment(): String = environment
        fun setListener(listener: DebugListener): Builder {
            this.listener = listener
            return this
        }

        fun getListener(): DebugListener? = listener
        fun build(): StackViewConfig {
            return StackViewConfig(this)
        }
    }
}
