/*
 * A persistent map from i0_2 keys to k3_2 values, held as a root node t_2 with a size on top of
 * d_2. It implements b2_2, whose a(key) lookup is handed to bb_2.o. Changes go through a Builder
 * from m() or b_5() that wraps this map, and the builder's o() yields either the original map or a
 * new one over the builder's current node. The overrides of containsKey, containsValue, get,
 * getOrDefault and remove only forward to the superclass with the concrete key and value types.
 */
package compose.runtime.locals

import androidx.appcompat.widget.o_2
import k1.b2_2
import k1.d2_2
import k1.i0_2
import k1.k3_2
import n9.bb_2
import o1.d_2
import o1.f_2
import o1.t_2

class PersistentCompositionLocalMap(node: t_2<i0_2<Any?>, k3_2<Any?>>, size:Int): d_2<i0_2<Any?>, k3_2<Any?>>(node, size),  b2_2 {


    class Builder(var map: PersistentCompositionLocalMap): f_2<i0_2<Any?>, k3_2<Any?>, i0_2<Any?>, k3_2<Any?>>(map) {

        override fun o(): PersistentCompositionLocalMap {
            // Identity check: if the builder's node B is still the wrapped map's node z, the same
            // instance is returned without allocating.
            return if (B === map.z) {
                map
            } else {
                A = o_2(0);
                // The new map is built from node B and count E and replaces the wrapped map.
                map = PersistentCompositionLocalMap(B as t_2<i0_2<Any?>, k3_2<Any?>>, E)
                map
            }
        }

        
        override fun containsKey(key: i0_2<Any?>): Boolean {
            return super.containsKey(key)
        }
        
        override fun containsValue(value: k3_2<Any?>): Boolean {
            return super.containsValue(value)
        }
        
        override operator fun get(key: i0_2<Any?>): k3_2<Any?>? {
             return super.get(key)
        }
        
        override fun getOrDefault(key: i0_2<Any?>, defaultValue: k3_2<Any?>): k3_2<Any?> {
            return super.getOrDefault(key, defaultValue)
        }

        override fun remove(key: i0_2<Any?>): k3_2<Any?>? {
            return super.remove(key)
        }
    }


    companion object {
        @JvmField
        val EMPTY:PersistentCompositionLocalMap
        init {
            // EMPTY starts from the shared node t_2.e with size 0.
            EMPTY = PersistentCompositionLocalMap(t_2.e as t_2<i0_2<Any?>, k3_2<Any?>>, 0);
        }

    }

    override fun <T> a(key: d2_2<T>): T  = bb_2.o(this, key)

    override fun m(): Builder {
        return Builder(this)
    }


    
    override fun containsKey(key: i0_2<Any?>): Boolean {
        return super.containsKey(key)
    }
    
    override fun containsValue(value: k3_2<Any?>): Boolean {
        return super.containsValue(value)
    }
    
    override operator fun get(key: i0_2<Any?>): k3_2<Any?>? {
        return super.get(key)
    }


    
    override fun getOrDefault(key: i0_2<Any?>, defaultValue: k3_2<Any?>): k3_2<Any?> {
        return super.getOrDefault(key, defaultValue)
    }



    override fun b_5(): f_2<i0_2<Any?>, k3_2<Any?>, i0_2<Any?>, k3_2<Any?>> {
        return Builder(this)
    }
}
