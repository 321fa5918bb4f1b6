package unnamed;

public class NumberEvaluator implements Evaluator<Number> {
  @Override
  public Float evaluate(float fraction, Number startValue, Number endValue) {
    float startFloat = startValue.floatValue();
    float endFloat = endValue.floatValue();
    return startFloat + fraction * (endFloat - startFloat);
  }
}
