/*
 * Stores one row's nonzero coefficients in three parallel arrays: variable id, value and the index
 * of the next slot. The chain starts at head, and each insert goes right after the last node with
 * a smaller id. The tail and full fields track where the next free slot is likely to be. A slot
 * counts as reusable when its id is -1, which remove writes, and when no slot is found the three
 * arrays double. Each insert or removal also updates the variable's usage count and its
 * registration with the owning row, so the variables' back-links follow the store. Variables are
 * looked up by id in the table held in the shared builder's variant field.
 */
package solver;

import java.util.Arrays;

// Row storage kept as a linked list over parallel arrays, ordered by variable id.
public final class ArrayLinkedVariables implements LinearRow.RowVariables {

    public int size = 0;
    /**
     * This is the starting length of all three arrays, doubled on each growth: 8, then 16, then
     * 32.
     */
    public int capacity = 8;
    public int[] variableIds = new int[capacity];
    public int[] nextIndices = new int[capacity];
    public float[] values = new float[capacity];
    /**
     * Both head and tail are -1 when the list is empty. Until full is set, tail is the last slot
     * handed out in order; after that it points at a slot freed by a removal or at the final
     * index.
     */
    public int head = -1;
    public int tail = -1;
    public boolean full = false;
    /**
     * The row that variables are registered with through addToRow and removeFromRow.
     */
    public final LinearRow row;
    public final AesKeyTemplateBuilder solverVariables;

    public ArrayLinkedVariables(LinearRow arow, AesKeyTemplateBuilder solverVariables) {
        row = arow;
        this.solverVariables = solverVariables;
    }

    @Override
    public final void clear() {
        // Each variable is unregistered from this row before the chain is dropped. Only head,
        // tail, full and size are reset, so the old array contents remain and are overwritten
        // later.
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            CalculateClickListener variable = ((CalculateClickListener[]) solverVariables.variant)[variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(row);
            }
            current = nextIndices[current];
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final float getVariableValue(CalculateClickListener variable) {
        // A linear walk bounded by both the chain end and size. An absent variable reads as 0, the
        // same as a zero coefficient.
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            if (variableIds[current] == variable.id) {
                return values[current];
            }
            current = nextIndices[current];
        }
        return 0;
    }

    @Override
    public final void addVariable(CalculateClickListener variable, float value, boolean removeFromRow) {
        // Values within 0.001 of zero are ignored; for example, adding 0.0005 leaves the row
        // unchanged.
        if (value > -0.001 && value < 0.001) {
            return;
        }

        // The first node of an empty list always goes in slot 0, and tail advances as if one slot
        // had been used.
        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int current = head;
        int previous = -1;
        for (int i = 0; current != -1 && (i < size); i++) {

            if (variableIds[current] == variable.id) {
                // Adding sums with the stored coefficient. For example, 0.5 plus -0.5 gives 0, so
                // the node is unlinked, the variable's usage count drops and size falls by one.
                float amount = values[current] + value;
                if (amount > -0.001 && amount < 0.001) {
                    amount = 0;
                }
                values[current] = amount;
                if (amount == 0) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[previous] = nextIndices[current];
                    }

                    if (removeFromRow) {
                        variable.removeFromRow(row);
                    }
                    // When the arrays are full, the slot just freed becomes the next insertion
                    // candidate.
                    if (full) {
                        tail = current;
                    }
                    variable.usageInRowCount--;
                    size--;
                }
                return;
            }

            // Because the chain is sorted, previous ends as the last node with a smaller id, which
            // is where a new node must go.
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
        }
        // When not full, the slot after tail is next. When full and tail's slot is occupied, the
        // index is pushed past the end so the scan or the growth below runs.
        int i = tail;
        if (full) {
            if (variableIds[i] != -1) {
                i = variableIds.length;
            }
        } else {
            i++;
        }

        // A free slot is searched for only while the arrays have room left, that is, while size is
        // below their length.
        if (i >= variableIds.length && size < variableIds.length) {
            for (int i2 = 0; i2 < variableIds.length; i2++) {
                if (variableIds[i2] == -1) {
                    i = i2;
                    break;
                }
            }
        }

        // For example, capacity 8 with 8 live entries becomes 16. The new node goes in slot 8, and
        // tail is set to 7 so the increment below moves it to 8.
        if (i >= variableIds.length) {
            i = variableIds.length;
            capacity *= 2;
            full = false;
            tail = i - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[i] = variable.id;
        values[i] = value;
        // Linking after previous keeps ids ascending; with no smaller id, the node becomes the new
        // head.
        if (previous != -1) {
            nextIndices[i] = nextIndices[previous];
            nextIndices[previous] = i;
        } else {
            nextIndices[i] = head;
            head = i;
        }
        variable.usageInRowCount++;
        variable.addToRow(row);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final float updateFromRow(LinearRow sourceRow, boolean removeFromRow) {
        // This substitutes another row's definition. For example, if this row holds 2·x and
        // sourceRow defines x as 3·y - z, x is removed and 6·y and -2·z are added, merging with
        // any y or z already here. The returned 2 lets the caller scale the source constant the
        // same way.
        float value = getVariableValue(sourceRow.variable);
        remove(sourceRow.variable, removeFromRow);

        LinearRow.RowVariables variables = sourceRow.storage;
        int count = variables.getCount();
        for (int i = 0; i < count; i++) {
            CalculateClickListener v = variables.getVariable(i);
            addVariable(v, variables.getVariableValue(v) * value, removeFromRow);
        }
        return value;
    }

    @Override
    public final int getCount() {
        return size;
    }


    @Override
    public final CalculateClickListener getVariable(int index) {

        // The index counts positions along the chain, not array slots, and an index out of range
        // gives null. Each call walks from head, so looping over every index costs a walk per
        // entry.
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            if (i == index) {
                return ((CalculateClickListener[]) solverVariables.variant)[variableIds[current]];
            }
            current = nextIndices[current];
        }
        return null;
    }

    @Override
    public final void put(CalculateClickListener variable, float value) {
        // Unlike addVariable, put overwrites an existing value instead of adding to it, and only
        // an exact 0 removes; small nonzero values are kept.
        if (value == 0) {
            remove(variable, true);
            return;
        }

        if (head == -1) {
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(row);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int current = head;
        int previous = -1;
        for (int i = 0; current != -1 && (i < size); i++) {

            if (variableIds[current] == variable.id) {
                values[current] = value;
                return;
            }

            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
        }
        int i = tail;
        if (full) {
            if (variableIds[i] != -1) {
                i = variableIds.length;
            }
        } else {
            i++;
        }

        if (i >= variableIds.length && size < variableIds.length) {
            for (int i2 = 0; i2 < variableIds.length; i2++) {
                if (variableIds[i2] == -1) {
                    i = i2;
                    break;
                }
            }
        }

        if (i >= variableIds.length) {
            i = variableIds.length;
            capacity *= 2;
            full = false;
            tail = i - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }

        variableIds[i] = variable.id;
        values[i] = value;
        if (previous != -1) {
            nextIndices[i] = nextIndices[previous];
            nextIndices[previous] = i;
        } else {
            nextIndices[i] = head;
            head = i;
        }
        variable.usageInRowCount++;
        variable.addToRow(row);
        size++;
        if (!full) {
            tail++;
        }
        // This check is done only in put: the arrays are marked full once size reaches their
        // length.
        if (size >= variableIds.length) {
            full = true;
        }

        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final float getValueAt(int index) {
        // Like getVariable, this counts chain positions and returns 0 for an index out of range.
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            if (i == index) {
                return values[current];
            }
            current = nextIndices[current];
        }
        return 0;
    }

    @Override
    public final void divideByAmount(float amount) {
        // Divides every coefficient in place. The amount must be nonzero, since 0 would turn every
        // value into an infinity or NaN.
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            values[current] /= amount;
            current = nextIndices[current];
        }
    }

    @Override
    public final float remove(CalculateClickListener variable, boolean removeFromRow) {
        // Returns the removed coefficient, or 0 when the variable is absent, so callers can use
        // the result directly as a multiplier.
        int current = head;
        if (current == -1) {
            return 0f;
        }
        int previous = -1;
        for (int i = 0; current != -1 && (i < size); i++) {
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }

                if (removeFromRow) {
                    variable.removeFromRow(row);
                }
                variable.usageInRowCount--;
                size--;
                // Writing -1 marks the slot as reusable for the free-slot scan in addVariable and
                // put.
                variableIds[current] = -1;
                if (full) {
                    tail = current;
                }
                return values[current];
            }
            previous = current;
            current = nextIndices[current];
        }
        return 0;
    }

    @Override
    public final boolean contains(CalculateClickListener variable) {
        int current = head;
        if (current == -1) {
            return false;
        }
        for (int i = 0; current != -1 && i < size; i++) {
            if (variableIds[current] == variable.id) return true;
            current = nextIndices[current];
        }
        return false;
    }

    @Override
    public final void negate() {
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            values[current] *= -1;
            current = nextIndices[current];
        }
    }

    @Override
    public final String toString() {
        String s = "";
        int current = head;
        for (int i = 0; current != -1 && i < size; i++) {
            s += " -> ";
            s += values[current] + " : ";
            s += ((CalculateClickListener[]) solverVariables.variant)[variableIds[current]];
            current = nextIndices[current];
        }
        return s;
    }
}
