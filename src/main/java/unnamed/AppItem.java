package unnamed;

/** An app of the old "blocked notifications" list; checked = its notifications are blocked. */
public class AppItem extends PackageItem {
    public boolean checked;

    public AppItem(String packageName) {
        super(packageName);
    }
}
