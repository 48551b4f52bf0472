/*
 * Annotation with no members; with the default CLASS retention, runtime reflection cannot see it.
 */
package app.lazy;

public @interface LazyMarker {
}
