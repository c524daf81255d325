package app.codec;

/**
 * Interface definition for components that receive events.
 */
public interface Handler2 {
	/**
	 * Handles an event.
	 * 
	 * @param event The event.
	 */
	void handle(final Event event);
}
