/*
 * Contract for transforming an event and sending a request, returning the backend's response.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface TransportBackend {
  BackendResponse sendRequest(TransportRequest request);

  TransportEvent transform(TransportEvent protoEvent);
}
