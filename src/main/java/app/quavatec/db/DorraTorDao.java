package app.quavatec.db;

/**
 * The viewed orders database's DAO (ViewedOrdersDatabase.getDorraTorDao); DorraTorDaoImpl is it, and its
 * callers reach the queries through that class.
 */
public interface DorraTorDao {
}
