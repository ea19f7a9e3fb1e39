/*
 * One shared instance; the private constructor keeps it the only one.
 */
package base;

/**
 * The single result of a callback that returns nothing.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
