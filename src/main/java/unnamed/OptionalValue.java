package unnamed;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.function.Consumer;

public class OptionalValue<T>{
    public static final OptionalValue<?> EMPTY = new OptionalValue<>();

    public final T value;

    public OptionalValue() {
        this.value = null;
    }

    public OptionalValue(T value) {
        this.value = ObjectUtils.requireNonNull(value);
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public static <T>  OptionalValue<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public static<T> OptionalValue<T> empty() {
        @SuppressWarnings("unchecked")
        OptionalValue<T> t =  (OptionalValue<T>) EMPTY;
        return t;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OptionalValue)) return false;
        OptionalValue<?> that = (OptionalValue<?>) o;
        return ObjectUtils.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(value);
    }

    /**
     * If a value is present, return the value, otherwise return other.
     *
     * @param other the value to be returned, if no value is present.
     *               may be null.
     * @return the value, if present, otherwise other.
     */
    public T orElse(T other) {
        return value != null ? value : other;
    }

    /**
     * If a value is present, performs the given action with the
     * value, otherwise does nothing.
     *
     * @param action the action to be performed, if a value is present.
     */
    public void ifPresent(Consumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    /**
     * If a value is present, performs the given action with the value,
     * otherwise performs the given empty-based action.
     *
     * @param action      the action to be performed, if a value is present.
     * @param emptyAction the empty-based action to be performed.
     */
    public void ifPresentOrElse(Consumer<? super T> action,  Runnable emptyAction) {
        if (value != null) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }

    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }
}
