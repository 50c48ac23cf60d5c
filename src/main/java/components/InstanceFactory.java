/*
 * Builds one component instance; Assembler calls it again only while it keeps returning null.
 */
package components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
