/*
 * A raw Comparator that hands each pair, with the stored Function2, to the compareAlarms of
 * AlarmAddFragment or AlarmUpdateFragment, picked by type.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
   public final int type;
   public final Function2 comparison;

   public FunctionComparator(Function2 comparison, int type) {
      this.type = type;
      this.comparison = comparison;
   }

   @Override
   public final int compare(Object a, Object b) {
      // Type 0 uses AlarmAddFragment; any other value uses AlarmUpdateFragment; the result sign
      // comes entirely from that method.
      switch (this.type) {
         case 0: {
            return AlarmAddFragment.compareAlarms(this.comparison, a, b);
         }
         default: {
            return AlarmUpdateFragment.compareAlarms(this.comparison, a, b);
         }
      }
   }
}
