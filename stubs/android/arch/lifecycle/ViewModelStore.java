// Stand-in for android.arch.lifecycle.ViewModelStore (the 1.1.1 AARs that support 28.0.0 needs are not served):
// a small working replacement with only what the support library calls.
package android.arch.lifecycle;
import java.util.HashMap;
public class ViewModelStore { final HashMap<String, ViewModel> map = new HashMap<>();
  public final void clear() { for (ViewModel v : map.values()) v.onCleared(); map.clear(); } }
