// Stand-in for android.arch.lifecycle.MutableLiveData (the 1.1.1 AARs that support 28.0.0 needs are not served):
// a small working replacement with only what the support library calls.
package android.arch.lifecycle;
public class MutableLiveData<T> extends LiveData<T> { @Override public void setValue(T v) { super.setValue(v); } @Override public void postValue(T v) { super.postValue(v); } }
