/*
 * A PreCreateHook that keeps the samWithReceiverResolvers iterable alongside a cache mapping
 * ClassDescriptor keys to SimpleType values, which may be null. The cache is created once, at
 * construction, from the supplied StorageManager.
 */
package app.resolver

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class ReceiverResolverHolder(
        storageManager: StorageManager,
        private val samWithReceiverResolvers: Iterable<Any>
) : PreCreateHook {
    /**
     * Cache from storageManager.createCacheWithNullableValues(), mapping ClassDescriptor keys to SimpleType values.
     */
    private val resolverCache: CacheWithNullableValues<ClassDescriptor, SimpleType> = storageManager.createCacheWithNullableValues()

}
