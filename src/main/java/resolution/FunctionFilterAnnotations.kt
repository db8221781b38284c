package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt
import kotlin.reflect.jvm.internal.impl.name.FqName

/** The annotation that FunctionFilter.ExcludeAnnotatedFilter filters out: the library's platform-dependent marker. */
object FunctionFilterAnnotations {
    fun excludedAnnotation(): FqName = PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME()
}
