/*
 * Single-method interface that takes the database as a plain Object and returns an Object.
 */
package persistence;

// A function of the open database, run by the store in a transaction.
public interface Transaction {
    Object apply(Object database);
}
