/*
 * Linearly interpolates between two numbers of any Number type, converting both to float and
 * returning a Float.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class NumberEvaluator implements TypeEvaluator<Number> {
  @Override
  public Float evaluate(float fraction, Number startValue, Number endValue) {
    float startFloat = startValue.floatValue();
    float endFloat = endValue.floatValue();
    // A fraction of 0.25 from 10 to 20 gives 12.5.
    return startFloat + fraction * (endFloat - startFloat);
  }
}
