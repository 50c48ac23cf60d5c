/*
 * Adding 360 before the second modulo corrects Java's negative remainders.
 */
package camera;

public final class Degrees {
    // Degrees brought into 0..359: -90 gives 270, 450 gives 90.
    public static int normalize(int degrees) {
        return (degrees % 360 + 360) % 360;
    }
}
