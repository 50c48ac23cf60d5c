package dependency;

// A request handed to an InstanceSource.
public interface Request {
}
