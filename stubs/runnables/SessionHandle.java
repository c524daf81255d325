// Stand-in for CameraX camera2 internals: the session handle a capture session's state callback is given.
package runnables;

public interface SessionHandle {
}
