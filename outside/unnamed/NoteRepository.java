package unnamed;

import java.util.List;

public final class NoteRepository {

  public final Database database;
  public final TypeConverter converter;

  public NoteRepository(Database database) {
    this.database = database;
    this.converter = new TypeConverter((byte) 0);
  }

  public final List search(String query) {
    // Fails with NullPointerException on a null query before any database work starts.
    query.getClass();
    WorkDatabaseQuery q = new WorkDatabaseQuery(query, (byte) 1);
    return (List) Databases.perform(this.database, true, false, q);
  }
}
