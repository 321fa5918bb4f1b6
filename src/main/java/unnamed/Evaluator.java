package unnamed;

/** The value between {@code startValue} and {@code endValue} at {@code fraction}. */
public interface Evaluator<T> {
    T evaluate(float fraction, T startValue, T endValue);
}
