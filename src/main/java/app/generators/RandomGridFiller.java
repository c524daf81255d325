/*
 * IntConsumer that appends one row per call, each row holding size random numeric strings produced
 * by RandomStringFiller with the shared Services. For example, IntStream.range(0, 2) with size 3
 * adds two lists of three strings each.
 */
package app.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

public final class RandomGridFiller implements IntConsumer {

        public final int size;
        public final List rows;
        public final Services generator;

        public RandomGridFiller(int size, Services generator, ArrayList rows) {
            this.size = size;
            this.rows = rows;
            this.generator = generator;
        }

        @Override
        public final void accept(int value) {
            ArrayList<String> arrayList = new ArrayList<>();
            IntStream.range(0, this.size).forEach(new RandomStringFiller(arrayList, this.generator));
            this.rows.add(arrayList);
        }

    }
