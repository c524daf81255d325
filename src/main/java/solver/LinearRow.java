/*
 * Represents one row of a linear system: an optional basic variable, a constant and coefficients
 * held in a RowVariables store, read as variable = constant + sum of coefficient times variable.
 * The two create methods fill the coefficients for a relation between two variables with a slack
 * variable. The pivot method makes a chosen variable basic and rescales the rest to match. The
 * update methods substitute either a constant variable's value or another row's definition, and
 * mark this row and the system solved once the terms run out.
 */
package solver;

import java.util.ArrayList;

public class LinearRow implements MapView.Row {
    @Override
    public CalculateClickListener pickPivot(boolean[] ignored) {
        return pickPivotCandidate(ignored, null);
    }

    /**
     * The store's index-based getters follow its internal order, so index i in getVariable and
     * getValueAt refers to the same entry.
     */
    public interface RowVariables {

        void clear();

        float getValueAt(int index);

        boolean contains(CalculateClickListener CalculateClickListener);

        float remove(CalculateClickListener CalculateClickListener, boolean removeFromRow);

        void addVariable(CalculateClickListener CalculateClickListener, float value, boolean removeFromRow);

        int getCount();

        CalculateClickListener getVariable(int index);

        void put(CalculateClickListener CalculateClickListener, float value);

        void divideByAmount(float amount);

        float updateFromRow(LinearRow linearRow, boolean removeFromRow);

        float getVariableValue(CalculateClickListener CalculateClickListener);

        void negate();
    }

    /**
     * The basic variable this row defines, or null while the row is still a plain expression.
     */
    public CalculateClickListener variable = null;
    public float constant = 0;
    public final ArrayList<CalculateClickListener> variableList = new ArrayList<>();
    public boolean solved = false;
    public RowVariables storage;

    /**
     * This leaves storage null, so it must be assigned before any method that reads it.
     */
    public LinearRow() {
    }

    public LinearRow(AesKeyTemplateBuilder solverVariables) {
       storage = new ArrayLinkedVariables(this, solverVariables);
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && storage.getCount() == 0;
    }

    /**
     * Returns the variable with the most negative coefficient among those of type 3 or 4 that are
     * not flagged in ignored (indexed by id) and are not exclude. For example, coefficients -2
     * (type 3) and -5 (type 4) give the second. With no qualifying negative coefficient the result
     * is null.
     */
    public final CalculateClickListener pickPivotCandidate(boolean[] ignored, CalculateClickListener exclude) {
        int count = storage.getCount();
        CalculateClickListener pivot = null;
        float min = 0;
        for (int i = 0; i < count; i++) {
            float value = storage.getValueAt(i); // Get the coefficient
            if (value < 0) { // Only consider negative coefficients
                CalculateClickListener candidate = storage.getVariable(i);
                if ((ignored == null || !ignored[candidate.id]) && candidate != exclude) {
                    boolean isCurrent = candidate.type == 3;
                    boolean isCurrent2 = candidate.type == 4;

                    // only variables of type 3 or 4 can be picked
                    if (isCurrent || isCurrent2) {                        if (value < min) {
                            min = value;
                            pivot = candidate;
                        }
                    }
                }
            }
        }
        return pivot;
    }


    /**
     * With margin m ≥ 0 the row gets constant m and terms -A + B + slack. A negative margin is
     * made positive and every sign is flipped, so margin -4 gives constant 4 with A - B - slack.
     * Margin 0 leaves the constant as it was.
     */
    public final void createRowGreaterThan(CalculateClickListener variableA, CalculateClickListener variableB, CalculateClickListener slack, int margin) {
        boolean negated = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                negated = true;
            }
            this.constant = margin;
        }

        if (!negated) {
            storage.put(variableA, -1);
            storage.put(variableB, 1);
            storage.put(slack, 1);
        } else {
            storage.put(variableA, 1);
            storage.put(variableB, -1);
            storage.put(slack, -1);
        }
    }

    /**
     * Same as the greater-than form except for the slack sign: margin 3 gives constant 3 with -A +
     * B - slack, and margin -3 gives constant 3 with A - B + slack.
     */
    public final void createRowLowerThan(CalculateClickListener variableA, CalculateClickListener variableB, CalculateClickListener slack, int margin) {
        boolean negated = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                negated = true;
            }
            this.constant = margin;
        }

        if (!negated) {
            storage.put(variableA, -1);
            storage.put(variableB, 1);
            storage.put(slack, -1);
        } else {
            storage.put(variableA, 1);
            storage.put(variableB, -1);
            storage.put(slack, 1);
        }
    }

    public final void addSingleError(MapView system, int sign) {
        // The system is asked for an error variable twice; the first is stored at +1 and the
        // second at -1.
        storage.put(system.createErrorVariable(sign), 1);
        storage.put(system.createErrorVariable(sign), -1);
    }

    /**
     * For example, the row x = 6 + 2·y pivoted on y puts x in at -1 and removes y's coefficient 2,
     * so amount is -2. The constant becomes -3 and the coefficients are divided by -2, giving y =
     * -3 + 0.5·x.
     */
    public final void pivot(CalculateClickListener v) {
        if (variable != null) {
            storage.put(variable, -1);
            variable.definitionId = -1;
            variable = null;
        }
        float amount = storage.remove(v, true) * -1;
        variable = v;
        // With a coefficient of exactly -1 on v, the row is already scaled and no division is
        // needed.
        if (amount == 1) {
            return;
        }
        constant /= amount;
        storage.divideByAmount(amount);
    }

    public final void updateFromVariable(MapView system, CalculateClickListener variable, boolean removeFromRow) {
        // A null or non-constant variable leaves the row unchanged. Otherwise the term is folded
        // into the constant: coefficient 3 with computedValue 2 adds 6, and then the term is
        // dropped.
        if (variable != null && variable.isConstant) {
            float amount = storage.getVariableValue(variable);
            constant += (variable.computedValue * amount);
            storage.remove(variable, removeFromRow);
            if (removeFromRow) {
                variable.removeFromRow(this);
            }
            // Unlike updateFromRow, this marks the row solved even when it has no basic variable.
            if (storage.getCount() == 0) {
                solved = true;

                system.hasSolved = true;
            }
        }
    }

    public void updateFromRow(MapView system, LinearRow linearRow, boolean removeFromRow) {
        // The store substitutes linearRow's terms and returns the coefficient the replaced
        // variable had; that coefficient scales linearRow's constant, so coefficient 2 with
        // constant 5 adds 10.
        float amount = storage.updateFromRow(linearRow, removeFromRow);
        constant += (linearRow.constant * amount);
        // linearRow.variable must be non-null here whenever removeFromRow is true.
        if (removeFromRow) {
            linearRow.variable.removeFromRow(this);
        }
        if (variable != null && storage.getCount() == 0) {
            solved = true;
            system.hasSolved = true;
        }
    }

    @Override
    public String toString() {
        String result = variable == null ? "0" : "" + variable;
        result += " = ";

        boolean pre = false;
        if (constant != 0) {
            result += constant;
            pre = true;
        }
        int count = storage.getCount();
        for (int i = 0; i < count; i += 1) {
            CalculateClickListener v = storage.getVariable(i);
            if (v == null)
                continue;
            float amount = storage.getValueAt(i);
            if (amount == 0)
                continue;
            String s = v.toString();

            if (!pre) {
                if (amount < 0) {
                    result += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    result += " + ";
                } else {
                    result += " - ";
                    amount *= -1;
                }
            }


            result += amount == 1 ? "" : (amount + " ");

            result += s;
            pre = true;
        }

        // A row with a zero constant and no terms prints as "... = 0.0".
        if (!pre) {
            result += "0.0";
        }

        return result;
    }
}
