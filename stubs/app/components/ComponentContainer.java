// Stand-in for Firebase components' ComponentContainer (what a component factory is given).
package app.components;

/**
 * No lookups here, unlike Firebase's ComponentContainer, which gets components by class.
 */
public interface ComponentContainer {
}
