package parcel

/** Marks a class that is written to and read from a Parcel. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ParcelMarker
