/*
 * Encodes a StorageMetrics object by writing its value through a ProtoWriter under one field
 * descriptor named storageMetrics.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StorageMetricsEncoder  implements ProtoEncoder {
    public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

    static {
        // The descriptor's only property is an annotation built from 1 and
        // Protobuf.IntEncoding.DEFAULT, stored under its own annotation type and copied into an
        // unmodifiable map.
        Annotation annotation = new com.google.firebase.encoders.proto.ooooooo(1, Protobuf.IntEncoding.DEFAULT);
        Map properties = new HashMap<>();
        properties.put(annotation.annotationType(), annotation);
        STORAGE_METRICS_DESCRIPTOR = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap<>(properties)), null);
    }

    @Override
    public void encode(Object obj, Object writer) throws IOException {
        // Both casts throw ClassCastException if the encoder is given another object type or
        // another writer type.
        StorageMetrics storageMetrics = (StorageMetrics) obj;
        ProtoWriter protoWriter = (ProtoWriter) writer;

        protoWriter.encode(STORAGE_METRICS_DESCRIPTOR, storageMetrics.value);
    }
}
