// Stand-in for androidx.compose.ui:ui-tooling-preview, which the registry here does not serve:
// the @Preview annotation only marks composables for an IDE preview and does nothing at run time.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(val showBackground: Boolean = false)
