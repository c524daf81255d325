/*
 * Creates a String array of the requested length, usable as an IntFunction array generator such as
 * for Stream.toArray; both type branches return the same kind of array.
 */
package app.listeners2;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
   public final int type;

   public StringArrayFactory(int type) {
      this.type = type;
   }

   @Override
   public final Object apply(int size) {
      Object array;
      switch(this.type) {
      case 0:
         array = new String[size];
         break;
      default:
         array = new String[size];
      }

      return array;
   }
}
