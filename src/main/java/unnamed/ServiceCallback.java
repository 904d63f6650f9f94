package unnamed;

/** Marks a service that floats the old assistive button; its ServiceHelper acts on its windows. */
public interface ServiceCallback {
}
