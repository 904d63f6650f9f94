/*
 * Abstract base combining three callback interfaces for subclasses implementing all of them.
 */
package unnamed;

public abstract class CompositeObserver
    implements ResultCallback, ServiceRealTimeListener, CallbackScope {}
