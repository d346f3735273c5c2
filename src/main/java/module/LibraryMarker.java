/*
 * Empty marker interface whose only content is its LIBRARY module-kind annotation.
 */
package module;

import meta.LibraryAnnotation;

@LibraryAnnotation(LibraryAnnotation.ModuleKind.LIBRARY)
public interface LibraryMarker {

}
