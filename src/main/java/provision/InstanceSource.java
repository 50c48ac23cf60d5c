/*
 * Supplies an instance for a dependency request, typed only as Object.
 */
package provision;

public interface InstanceSource {
    Object provide(dependency.Request request);
}
