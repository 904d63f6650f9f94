package unnamed;

/** Presenter side of the see-more page (SeeMorePresenterImpl). */
public interface SeeMorePresenter {
}
