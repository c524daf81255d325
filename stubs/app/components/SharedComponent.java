// Stand-in for an ML Kit component looked up in MlKitContext by app.codec.ComponentFactory.
package app.components;

public interface SharedComponent {
}
