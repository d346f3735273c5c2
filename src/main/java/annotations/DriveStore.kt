package annotations

/**
 * Marks a bean that is stored as JSON (in preferences or Drive) and must keep its field names.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class DriveStore
