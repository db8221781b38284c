package io.github.inflationx.viewpump

/** Enables function literal instead of objects */
fun ViewPump.Builder.addInterceptor(block: (Interceptor.Chain) -> InflateResult): ViewPump.Builder = apply {
  // Wraps the lambda as an Interceptor; apply returns this builder for chaining.
  addInterceptor(Interceptor(block))
}
