/*
 * Holder for two empty nested marker interfaces, Listener and Callback.
 */
package unnamed;

public interface Listeners {
    public interface Listener {}
    public interface Callback {}
}
