package z8;

// A job.
public interface y0_2 extends h8.e_2 {
}
