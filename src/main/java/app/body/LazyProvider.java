/*
 * Provider that forwards to a delegate set later, failing with IllegalStateException until then.
 */
package app.body;

public final class LazyProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override public final T get() {
        if (delegate != null) return delegate.get();
        throw new IllegalStateException();
    }
}
