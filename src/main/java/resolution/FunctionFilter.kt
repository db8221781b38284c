package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.a1_2

/**
 * Filter for deciding which functions of a class are included.
 */
interface FunctionFilter {
    /**
     * Decide whether a function should be included.
     *
     * @param classDescriptor The class containing the function
     * @param functionDescriptor The function to evaluate
     * @return `true` to include, `false` to exclude
     */
    fun isIncluded(classDescriptor: ClassDescriptor, functionDescriptor: a1_2): Boolean

    /**
     * Default implementation: include all functions
     */
    object AllowAllFilter : FunctionFilter {
        /**
         * Ignores both arguments, so every function passes.
         */
        override fun isIncluded(classDescriptor: ClassDescriptor, functionDescriptor: a1_2): Boolean = true
    }

    /**
     * Excludes functions that carry the filtered annotation
     */
    object ExcludeAnnotatedFilter : FunctionFilter {
        override fun isIncluded(classDescriptor: ClassDescriptor, functionDescriptor: a1_2): Boolean {
            // A function is kept only when the A1 check of its annotations against
            // FunctionFilterAnnotations.excludedAnnotation() returns false.
            return !functionDescriptor.annotations.A1(FunctionFilterAnnotations.excludedAnnotation())
        }
    }
}
