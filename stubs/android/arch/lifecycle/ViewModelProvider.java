// Stand-in for android.arch.lifecycle.ViewModelProvider (the 1.1.1 AARs that support 28.0.0 needs are not served):
// a small working replacement with only what the support library calls.
package android.arch.lifecycle;
public class ViewModelProvider {
  public interface Factory { <T extends ViewModel> T create(Class<T> c); }
  private final ViewModelStore store; private final Factory factory;
  public ViewModelProvider(ViewModelStore store, Factory factory) { this.store = store; this.factory = factory; }
  @SuppressWarnings("unchecked") public <T extends ViewModel> T get(Class<T> c) {
    // Local classes get key null; the library throws.
    String key = c.getCanonicalName(); ViewModel v = store.map.get(key);
    if (!c.isInstance(v)) { v = factory.create(c); store.map.put(key, v); } return (T) v; }
}
