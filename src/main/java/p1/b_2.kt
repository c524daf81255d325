/*
 * Immutable insertion-ordered set. z is the first element, A is the last, and B maps each element
 * to a link: a is the previous element, b is the next, and a1.g_2.S means there is no neighbour.
 * Adding or removing builds a new b_2 from an updated map. Iteration starts at z and follows the
 * links.
 */
package p1

import ei.g_2
import k1.j2_2
import m1.e_2
import o1.d_2

// Each element maps to the links of its neighbours, so iteration follows insertion order.
class b_2<E>(
    val z: Any,
    val A: Any,
    val B: d_2<E, a_2>
) : g_2<E>(), e_2<E> {

    @Suppress("UNCHECKED_CAST")
    override fun q(element: j2_2.c_2): b_2<E> {
        val mapForAdd = B
        if (!mapForAdd.containsKey(element as E)) {
            // The first element is both first and last.
            return if (isEmpty()) {
                b_2(
                    element, element,
                    mapForAdd.c(element, a_2())
                )
            } else {
                // Link the current last element to the new one, which becomes the last.
                val lastElement = this.A
                val lastEntry = mapForAdd[lastElement] as a_2
                b_2(
                    this.z, element,
                    mapForAdd
                        .c(lastElement, a_2(lastEntry.a, element))
                        .c(element, a_2(lastElement, a1.g_2.S))
                )
            }
        } else {
            // Duplicates return this unchanged, so an element keeps its first position; adding x,
            // y, x gives order x, y.
            return this
        }
    }

    override fun contains(element: E): Boolean = B.containsKey(element)

    /**
     * Size is the map's entry count.
     */
    override fun d(): Int = B.A

    override fun iterator(): Iterator<E> = c_2(z, B)

    override fun remove_2(element: Any?): b_2<E> {
        val mapForDelete = B
        val oldValue = mapForDelete[element]
        if (oldValue == null) {
            return this
        } else {
            val intHash = element?.hashCode() ?: 0
            val node = mapForDelete.z.v(intHash, 0, element)
            var newMap: d_2<E, a_2>? = mapForDelete
            // An unchanged root keeps the map; a null root means the map is now empty.
            if (mapForDelete.z !== node) {
                if (node == null) newMap = d_2.B
                else newMap = d_2(node, mapForDelete.A - 1)
            }
            // Join the neighbours of the removed element to each other.
            val noLink = a1.g_2.S
            val oldPrev = oldValue.a
            val needPrev = oldPrev !== noLink
            val oldNext = oldValue.b
            if (needPrev) {
                val oldPrevEntry = newMap!![oldPrev] as a_2
                newMap = newMap.c(oldPrev, a_2(oldPrevEntry.a, oldNext))
            }
            if (oldNext !== noLink) {
                val oldNextEntry = newMap!![oldNext] as a_2
                newMap = newMap.c(oldNext, a_2(oldPrev, oldNextEntry.b))
            }
            // Removing the first element makes its successor first; the last element is handled
            // the same way.
            val newFirst = if (oldPrev !== noLink) this.z else oldNext
            val newLast = if (oldNext !== noLink) this.A else oldPrev
            return b_2(newFirst, newLast, newMap!!)
        }
    }

    companion object {
        /**
         * Empty set, with both ends marked as no element.
         */
        val C: b_2<Any?> =
            b_2(a1.g_2.S, a1.g_2.S, d_2.B)
    }
}
