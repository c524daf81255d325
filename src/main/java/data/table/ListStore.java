/*
 * Subclasses HypothesisController without adding fields or methods.
 */
package data.table;

import app.hypothesis.registry.HypothesisController;

public final class ListStore extends HypothesisController {
}
