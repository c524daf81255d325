/*
 * Describes a named field together with a map of properties keyed by class, which is used to look
 * up annotation metadata. Instances are created directly, through of() with an empty map, or
 * through Builder. Builder collects properties lazily and freezes them into an unmodifiable copy
 * when build() is called. Equality and hashing both combine the name with the properties map.
 */
package app.descriptors;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.codec.EncodedTypeMarker;
import app.codec.TagAnnotation;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    /**
     * The cast is unchecked, so a missing key returns null and a wrongly typed value fails only
     * where the caller uses it. Builder.addAnnotation stores entries under
     * EncodedTypeMarker.class, so lookups must use that key to find them.
     */
    public final <T extends Annotation> T getAnnotation(Class<T> type) {
        return (T) properties.get(type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor)obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Multiplies the name hash by 31 and adds the properties hash, which keeps it consistent
        // with equals comparing both fields.
        return this.properties.hashCode() + this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Prints only the property values and leaves out their class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static final class Builder {

        public final String name;
        /**
         * Stays null until the first addAnnotation call, so a builder with no properties never
         * allocates a map.
         */
        public HashMap properties;

        public Builder(String name) {
            this.properties = null;
            this.name = name;
        }

        public final FieldDescriptor build() {
            Map map;
            // A builder that never received an annotation yields the shared empty map.
            if (this.properties == null) {
                Map emptyMap = Collections.emptyMap();
                map = emptyMap;
            } else {
                HashMap hashMap = this.properties;
                // Copies the map before wrapping it, so later addAnnotation calls on this builder
                // leave descriptors that were already built unchanged.
                Map copy = Collections.unmodifiableMap(new HashMap<>(hashMap));
                map = copy;
            }
            String descriptorName = this.name;
            FieldDescriptor descriptor = new FieldDescriptor(descriptorName, map);
            return descriptor;
        }

        /**
         * Every call uses the same EncodedTypeMarker.class key, so a second annotation replaces
         * the first and the map never holds more than one entry.
         */
        public final void addAnnotation(TagAnnotation annotation) {
            if (this.properties == null) {
                this.properties = new HashMap();
            }
            HashMap hashMap = this.properties;
            Class markerType = EncodedTypeMarker.class;
            hashMap.put(markerType, annotation);
        }

    }

}
