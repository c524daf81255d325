/*
 * Builds a HashMap from each entry's model class to its translator. Every ModelEntry uses
 * Model.class, so all entries share one key and the map keeps at most one translator, the last one
 * the set's iteration yields; an empty set leaves the map empty.
 */
package model;

import translation.ModelTranslator;

import java.util.HashMap;
import java.util.Set;

public final class ModelRegistry {
    public final HashMap translators = new HashMap();

    public ModelRegistry(Set<ModelEntry> set) {
        for (ModelEntry modelEntry : set) {
            this.translators.put(modelEntry.modelClass, modelEntry.translator);
        }
    }

    public static final class ModelEntry {
        public final Class<Model> modelClass;
        public final ModelTranslator translator;

        public ModelEntry(ModelTranslator modelTranslator) {
            this.modelClass = Model.class;
            this.translator = modelTranslator;
        }
    }
}
