package n3;

// A function of the open database, run by the store in a transaction.
public interface d_2 {
    Object apply_2(Object database);
}
