package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.a1_2
import kotlin.reflect.jvm.internal.impl.descriptors.d
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.g0_2

/**
 * Supplies functions, constructors, supertypes and function names for a given class descriptor.
 */
interface ClassMembersProvider {
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<a1_2>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<d>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<g0_2>
    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Empty provider that returns nothing
     */
    object EmptyMembersProvider : ClassMembersProvider {
        // Returns empty collections rather than null, so callers can iterate or merge results
        // without null checks.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<a1_2> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<d> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<g0_2> = emptyList()
        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
