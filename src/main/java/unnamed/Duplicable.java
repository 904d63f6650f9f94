/*
 * Marker interface adding no methods beyond the inherited Cloneable marker.
 */
package unnamed;

public interface Duplicable
extends Cloneable {
}
