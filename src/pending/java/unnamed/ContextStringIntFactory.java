/*
 * Provider that builds a new ContextStringIntProduct on each get, pulling a Context, a String and
 * an Integer from three injected providers.
 */
package unnamed;

import android.content.Context;

public final class ContextStringIntFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Integer> integerProvider;
    public final Provider<String> stringProvider;

    public ContextStringIntFactory(Provider<Context> context, Provider<String> string, Provider<Integer> integer) {
        this.contextProvider = context;
        this.stringProvider = string;
        this.integerProvider = integer;
    }

    @Override
    public Object get() {
        // The providers are queried in context, string, integer order on every call.
        Context context = this.contextProvider.get();
        String string = this.stringProvider.get();
        // Unboxing throws NullPointerException if the integer provider yields null.
        int intValue = this.integerProvider.get().intValue();
        return new ContextStringIntProduct(context, string, intValue);
    }
}
