/*
 * Transfer curve raising the input to the exponent, with negative inputs treated as 0, so -0.5
 * gives 0.
 */
package app.color;

public final class PowerFunction implements Binding {

    public final double exponent;

    public PowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transfer(double argument) {
        if (argument < 0.0d) {
            argument = 0.0d;
        }
        return Math.pow(argument, this.exponent);
    }
}
