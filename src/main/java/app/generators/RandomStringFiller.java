package app.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import kotlin.random.Random;

public final class RandomStringFiller implements IntConsumer {

        public final List cells;
        public final Services generator;

        public RandomStringFiller(ArrayList cells, Services generator) {
            this.cells = cells;
            this.generator = generator;

        }

        /**
         * The generator is only null-checked through getClass; the value comes from the default
         * Kotlin Random called with 20 and 36.
         */
        @Override
        public final void accept(int i) {
            Services servicesGenerator = this.generator;
            servicesGenerator.getClass();
            String randomString = String.valueOf(Random.Default.nextInt(20, 36));
            this.cells.add(randomString);
        }

    }
