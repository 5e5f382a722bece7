package unnamed;

/** A locked app of LockedAppDatabase. */
public class LockedApp {
    public String packageName;

    public LockedApp(String packageName) {
        this.packageName = packageName;
    }
}
