/*
 * ServiceInitializer returns values through it; DownloadFinishedCallback returns UnitValue.
 */
package callbacks;

/**
 * A callback with no argument that returns a value.
 */
public interface Callback0 {
    Object get();
}
