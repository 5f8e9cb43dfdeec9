// Backend stand-in (replaces the app's remote API server for local runs and tests): one endpoint's answer.
package backend;

/** Answers one request. Return a {@link Reply}, or any object/JsonElement to send it as JSON with 200. */
public interface Route {
    Object answer(Call call) throws Exception;
}
