package entries;

// The event whose handler entries are run.
public interface EntryOwner {
}
