/*
 * Transfer curve applying the reciprocal exponent after clamping negatives to 0; with exponent
 * 2.2, input 0.5 gives about 0.73.
 */
package app.color;

public final class InversePowerFunction implements Binding {

    public final double exponent;

    public InversePowerFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double transfer(double argument) {
        if (argument < 0.0d) {
            argument = 0.0d;
        }

        return Math.pow(argument, 1.0d / this.exponent);
    }
}
