package unnamed;

/** The old auto RAM boost screen, as its presenter sees it. */
public interface BoostView {
}
