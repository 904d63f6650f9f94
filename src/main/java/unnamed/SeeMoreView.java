package unnamed;

/** Screen side of the see-more page (SeeMoreLienQuanActivity). */
public interface SeeMoreView {
    void showError();
}
