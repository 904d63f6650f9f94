package unnamed

/**
 * Base DAO of an entity: inserts (replacing rows with the same id) and deletes by id.
 */
interface Dao2<T> {
    fun insertAll(tbMediaVaults: List<T>)

    fun deleteAll(tbMediaVaults: List<T>)
}
