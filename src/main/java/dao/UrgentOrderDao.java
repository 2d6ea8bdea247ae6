package dao;

/**
 * The viewed orders database's DAO (ViewedOrdersDatabase.getUrgentOrderDao);
 * app.quavatec.db.UrgentOrderDaoImpl is it, and its callers reach the queries through that class.
 */
public interface UrgentOrderDao {
}
