// Stand-in for android.arch.lifecycle.ViewModelStoreOwner (the 1.1.1 AARs that support 28.0.0 needs are not served):
// a small working replacement with only what the support library calls.
package android.arch.lifecycle;
public interface ViewModelStoreOwner { ViewModelStore getViewModelStore(); }
