package app.annotations

// This annotation can be placed on both classes and class properties, and it can be repeated.
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
annotation class ClassPropertyTag
