package typeinfo;

import app.descriptors.ProtoEncoder;

/**
 * Self-typed so that query returns the implementing type, which allows chained calls.
 */
public abstract interface TypedQueryable<T extends TypedQueryable<T>> {
	public abstract <U> T query(Class<U> type, ProtoEncoder<? super U> encoder);
}
