/*
 * Shared DELETE for NonFatalStats rows whose failure count is strictly above the bound value; a
 * limit of 3 keeps rows at 3.
 */
package app.exceptions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFailedNonFatalStatsQuery extends SharedSQLiteStatement {

  public DeleteFailedNonFatalStatsQuery(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?";
  }
}
