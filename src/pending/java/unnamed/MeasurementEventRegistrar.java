/*
 * Stores a callback, then registers with the given AppMeasurementSdk a MeasurementEventForwarder
 * built around this object, so the callback is already set when the forwarder is created.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementEventRegistrar {
    public final MeasurementConnector.MeasurementCallback callback;

    public MeasurementEventRegistrar(final AppMeasurementSdk appMeasurement, MeasurementConnector.MeasurementCallback callback) {
        this.callback = callback;
        appMeasurement.registerOnMeasurementEventListener(new MeasurementEventForwarder(this));
    }
}
