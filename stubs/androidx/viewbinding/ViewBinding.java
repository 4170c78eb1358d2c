// Stand-in for androidx.viewbinding.ViewBinding (AndroidX ViewBinding runtime), which is served only from
// Google's Maven repository and cannot be had here: the interface the generated *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
