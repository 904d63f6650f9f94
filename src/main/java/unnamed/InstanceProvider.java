package unnamed;

/** A provider of the app graph (AppComponentImpl): Dagger's javax.inject.Provider. */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
