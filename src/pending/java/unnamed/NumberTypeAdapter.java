/*
 * Adapter for values declared as Number. read dispatches on the peeked token, and write hands the
 * value to the output as a Number. FACTORY wraps an instance built with the lazily parsed number
 * policy.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Adapts values whose declared type is {@code Number}. Numbers and strings are read through the
 * given number strategy, null is read as null.
 */
public final class NumberTypeAdapter extends JsonTypeAdapter {
    public static final JsonTypeAdapterFactory FACTORY = new NumberTypeAdapterFactory(new NumberTypeAdapter(
            ToNumberPolicy.LAZILY_PARSED_NUMBER));
    public final NumberReadStrategy numberPolicy;

    public NumberTypeAdapter(NumberReadStrategy numberStrategy) {
        this.numberPolicy = numberStrategy;
    }
    @Override
    public Number read(JsonInput in) throws IOException {
        JsonToken numerToken = in.peek();
        switch (numerToken) {
            case NULL: {
                // The null token is consumed so the reader advances past it.
                in.nextNull();
                return null;
            }
            case NUMBER:
            case STRING: {
                // Strings go to the strategy too, so a quoted value such as "12" reads as a
                // number; how bad text fails is up to the strategy.
                return numberPolicy.readNumber(in);
            }
            default: {
                // Any other token, e.g. BEGIN_ARRAY, throws JsonSyntaxException naming the token.
                throw new JsonSyntaxException("Expecting number, got: " + numerToken);
            }
        }
    }
    @Override
    public void write(JsonOutput out, Object value) throws IOException {
        // Values that are not Numbers throw ClassCastException here.
        out.value((Number) value);
    }
}
