/*
 * Abstract generic base that hands a RoomDatabase straight to SharedSQLiteStatement's constructor,
 * adding nothing else.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class BaseRoomDao<T> extends SharedSQLiteStatement {
    public BaseRoomDao(RoomDatabase database) {
        super(database);
    }
}
