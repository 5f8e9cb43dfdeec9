// Backend stand-in (replaces the app's remote API server for local runs and tests): a group of endpoints.
package backend;

/** A group of endpoints; {@link #routes()} registers them with {@link Backend#route(String, Route)}. */
public interface Api {
    void routes();
}
