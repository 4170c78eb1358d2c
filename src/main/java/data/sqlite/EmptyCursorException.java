/*
 * Raised by CursorObservable when a cursor has no rows to emit.
 */
package data.sqlite;

public final class EmptyCursorException extends RuntimeException {
   public EmptyCursorException() {
      super("Cursor has no items");
   }
}
