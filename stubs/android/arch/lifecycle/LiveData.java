// Stand-in for android.arch.lifecycle.LiveData (the 1.1.1 AARs that support 28.0.0 needs are not served):
// a small working replacement with only what the support library calls.
package android.arch.lifecycle;
import java.util.ArrayList;
public abstract class LiveData<T> { private final ArrayList<Observer<T>> observers = new ArrayList<>(); private T value;
  public void observe(LifecycleOwner owner, Observer<T> o) { observers.add(o); onActive(); if (value != null) o.onChanged(value); }
  public void removeObserver(Observer<T> o) { if (observers.remove(o) && observers.isEmpty()) onInactive(); }
  protected void setValue(T v) { value = v; for (Observer<T> o : new ArrayList<>(observers)) o.onChanged(v); }
  /**
   * Synchronous here; the library posts to the main thread.
   */
  protected void postValue(T v) { setValue(v); }
  public T getValue() { return value; }
  public boolean hasObservers() { return !observers.isEmpty(); } public boolean hasActiveObservers() { return hasObservers(); }
  protected void onActive() {} protected void onInactive() {}
}
