package app.resolver

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.storage.b_2
import kotlin.reflect.jvm.internal.impl.storage.n_2
import kotlin.reflect.jvm.internal.impl.types.o0_2

class ReceiverResolverHolder(
        storageManager: n_2,
        private val samWithReceiverResolvers: Iterable<Any>
) : PreCreateHook {
    /**
     * Cache from storageManager.f(), mapping e_2 keys to o0_2 values.
     */
    private val resolverCache: b_2<e_2, o0_2> = storageManager.f()

}
