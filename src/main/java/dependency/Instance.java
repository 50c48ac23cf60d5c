package dependency;

// What an InstanceSource provides.
public interface Instance {
}
