/*
 * Declares lookups of a class descriptor's functions by name, its constructors, its supertypes and
 * its function names. It also supplies an object implementation whose every lookup comes back
 * empty.
 */
package resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ClassMembersProvider {
    /**
     * Returns a collection because several overloads can share one name.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>
    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Empty provider that returns nothing
     */
    object EmptyMembersProvider : ClassMembersProvider {
        // Every query returns an empty list rather than null, so callers can iterate the result
        // without checks.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()
        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
    }
}
