/*
 * Holds one notification record as four strings and a raw integer type code, and turns the code
 * into a NotificationType only when getType is called. Equality, hashing and toString cover all
 * five fields. The no-argument and mask constructors both end in the five-argument constructor,
 * which stores values unchanged, nulls included.
 */
package app.settings;

import e3.h_2;

public final class NotificationRow {
   @L1.c_2("id")
   private String id;
   @L1.c_2("date")
   private String date;
   @L1.c_2("title")
   private String title;
   @L1.c_2("description")
   private String description;
   @L1.c_2("type")
   private int type;

   public NotificationRow() {
      // Mask 31 is binary 11111, so all five bits are set: every string becomes "" and type
      // becomes 0.
      this(null, null, null, null, 0, 31, null);
   }

   public final String getId() {
      return this.id;
   }

   public final String getDate() {
      return this.date;
   }

   public final String getDescription() {
      return this.description;
   }

   public final NotificationType getType() {
      // A code with no matching constant comes back as INFO rather than null.
      return NotificationType.Companion.fromCode(this.type);
   }

   public final String getTitle() {
      return this.title;
   }

   // Defaults constructor: each set bit in mask replaces that argument with its default
   public NotificationRow(String id, String date, String title, String description, int type, int mask, h_2 marker) {
      // Bits 1, 2, 4, 8 and 16 select id, date, title, description and type; for example, mask 5
      // (1 + 4) blanks id and title and keeps the other three.
      this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : date, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? "" : description,
              (mask & 16) != 0 ? 0 : type);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationRow)) {
         return false;
      } else {
         NotificationRow row = (NotificationRow) other;
         if (!java.util.Objects.equals(this.id, row.id)) {
            return false;
         } else if (!java.util.Objects.equals(this.date, row.date)) {
            return false;
         } else if (!java.util.Objects.equals(this.title, row.title)) {
            return false;
         } else if (!java.util.Objects.equals(this.description, row.description)) {
            return false;
         } else {
            return this.type == row.type;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the same five fields that equals compares, multiplying by 31 at each step, so
      // equal rows get equal hashes.
      int result = java.util.Objects.hashCode(this.id);
      result = result * 31 + java.util.Objects.hashCode(this.date);
      result = result * 31 + java.util.Objects.hashCode(this.title);
      result = result * 31 + java.util.Objects.hashCode(this.description);
      result = result * 31 + this.type;
      return result;
   }

   @Override
   public String toString() {
      return "NotificationRow(id=" + this.id + ", date=" + this.date + ", title=" + this.title + ", description=" + this.description + ", type=" + this.type + ")";
   }

   public NotificationRow(String id, String date, String title, String description, int type) {
      super();
      this.id = id;
      this.date = date;
      this.title = title;
      this.description = description;
      this.type = type;
   }
}
