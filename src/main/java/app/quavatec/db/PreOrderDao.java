package app.quavatec.db;

/**
 * The viewed orders database's DAO (ViewedOrdersDatabase.getPreOrderDao); PreOrderDaoImpl is it, and its
 * callers reach the queries through that class.
 */
public interface PreOrderDao {
}
