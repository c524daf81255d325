/*
 * Self-typed interface whose query takes a class and an encoder for it and returns T.
 */
package typeinfo;

import app.descriptors.Encoder;

public abstract interface TypedQueryable<T extends TypedQueryable<T>> {
	public abstract <U> T query(Class<U> type, Encoder<? super U, ?> encoder);
}
