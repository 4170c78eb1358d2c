/*
 * Defines three notification types with integer codes. The static initializer builds byCode from
 * getEntries so that the nested Companion's fromCode can map a code back to its constant.
 */
package app.settings;

import Q2.J_2;
import Q2.o_2;

import e3.h_2;

import j3.d_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum NotificationType {
   INFO(0),
   UPDATE(1),
   SUBSCRIPTION_EXP(2);

   private final int code;
   /**
    * Must be initialized before the static block below, which reads it through getEntries.
    */
   private static final W2.a_2 entries = W2.b_2.a(values());
   public static final Companion Companion = new Companion(null);
   private static final Map byCode;

   NotificationType(int code) {
      this.code = code;
   }

   public static W2.a_2 getEntries() {
      return entries;
   }

   static {
      // index every type by its numeric code
      Iterable allTypes = getEntries();
      int capacity = d_2.b(J_2.d(o_2.t(allTypes, 10)), 16);
      Map destination = new LinkedHashMap(capacity);

      for (Object element : allTypes) {
         NotificationType type = (NotificationType) element;
         destination.put(type.code, element);
      }

      byCode = destination;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(h_2 marker) {
         this();
      }

      public final NotificationType fromCode(int code) {
         NotificationType type = (NotificationType) NotificationType.byCode.get(code);
         // Unknown codes fall back to INFO; for example, fromCode(7) finds no entry and returns
         // INFO.
         return type == null ? NotificationType.INFO : type;
      }
   }
}
