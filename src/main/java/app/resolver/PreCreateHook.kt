package app.resolver

/** Marker of the holders made before their resolvers are created (ReceiverResolverHolder). */
interface PreCreateHook
