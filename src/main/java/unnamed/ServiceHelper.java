package unnamed;

/** Actions of the floating assistive button. */
public interface ServiceHelper {
    /** A tap on the button: opens its action menu, or closes it when open. */
    void toggleMenu();
}
