package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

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
    fun isIncluded(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    /**
     * Default implementation: include all functions
     */
    object AllowAllFilter : FunctionFilter {
        /**
         * Ignores both arguments, so every function passes.
         */
        override fun isIncluded(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
    }

    /**
     * Excludes functions that carry the filtered annotation
     */
    object ExcludeAnnotatedFilter : FunctionFilter {
        override fun isIncluded(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
            // A function is kept only when the hasAnnotation check of its annotations against
            // FunctionFilterAnnotations.excludedAnnotation() returns false.
            return !functionDescriptor.annotations.hasAnnotation(FunctionFilterAnnotations.excludedAnnotation())
        }
    }
}
