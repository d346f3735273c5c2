package app.detector;

/**
 * General math-related and numeric utility functions.
 */
public final class MathUtils {

  /**
   * Calculates the distance in pixels between two points.
   *
   * @param aX first point x
   * @param aY first point y
   * @param bX second point x
   * @param bY second point y
   * @return the distance between the two points
   */
  public static float distance(float aX, float aY, float bX, float bY) {
    // Difference in float; (0,0) to (3,4) gives 5.
    float xDiff = aX - bX;
    float yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * Calculates the distance in pixels between two points.
   *
   * @param aX first point x
   * @param aY first point y
   * @param bX second point x
   * @param bY second point y
   * @return the distance between the two points
   */
  public static float distance(int aX, int aY, int bX, int bY) {
    int xDiff = aX - bX;
    int yDiff = aY - bY;
    // The squares are taken in int before widening, so a coordinate difference above 46340
    // overflows before the square root.
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * Rounds a number to the nearest integer.
   *
   * @param d floating point number to be rounded
   * @return the nearest integer to {@code d}
   */
  public static int round(float d) {
    // Rounds halves away from zero: 2.5 gives 3, -2.5 gives -3. The cast truncates toward zero, so
    // the offset's sign follows d.
    return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
  }

  /**
   * Sums an array of ints.
   *
   * @param array array of integers
   * @return sum of ints in array
   */
  public static int sum(int[] array) {
    // An empty array gives 0. Int overflow wraps silently.
    int count = 0;
    for (int a : array) {
      count += a;
    }
    return count;
  }
}
