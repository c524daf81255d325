/*
 * Maps n to element first*n + third of a flat array, taking elements spaced `first` apart from
 * offset `third`. For example, first 3, third 1 and n 2 read index 7.
 */
package app.anova.results;

import java.util.function.IntFunction;

public final class CellIndexFunction implements IntFunction {
    public final String[] second;
    public final int first;
    public final int third;

    public CellIndexFunction(int n, int n2, String[] stringArray) {
        this.second = stringArray;
        this.first = n;
        this.third = n2;
    }

    @Override
    public final Object apply(int n) {
        int index = this.first * n + this.third;
        return this.second[index];
    }
}
