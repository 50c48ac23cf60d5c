/*
 * Assembler implements it and passes itself to each factory.
 */
package components;

public interface DependencyContainer {
}
