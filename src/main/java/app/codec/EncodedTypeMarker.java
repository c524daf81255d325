/*
 * Element-less annotation type named in the schema encoders' field registrations.
 */
package app.codec;

public @interface EncodedTypeMarker {

}
