/*
 * Abstract base whose equals, hashCode and toString read no instance state. After the type check,
 * equals passes three null pairs to Equality.equal. hashCode is Arrays.hashCode of three nulls,
 * the constant 29791, and toString passes only the labels "modelName", "baseModel" and "modelType"
 * to a yj1.
 */
package model;

import com.google.android.gms.internal.ads.yj1;

import common.Equality;

import java.util.Arrays;
import java.util.EnumMap;

import modeltypes.BaseModel;

public abstract class ModelOptions {

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ModelOptions)) {
            return false;
        }
        return Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    @Override
    public final String toString() {
        yj1 b2 = new yj1();
        b2.a("modelName");
        b2.a("baseModel");
        b2.a("modelType");
        return b2.toString();
    }

    static {
        new EnumMap<>(BaseModel.class);
        new EnumMap<>(BaseModel.class);
    }
}
