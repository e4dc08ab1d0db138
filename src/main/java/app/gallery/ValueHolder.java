/*
 * Wraps an ArrayList in a mutable holder typed as T, using an unchecked cast at construction.
 */
package app.gallery;

import java.util.ArrayList;

public final class ValueHolder<T> {
	public T value;
	public ValueHolder(final ArrayList value) {
		super();
		this.value = (T) value;
	}
}
