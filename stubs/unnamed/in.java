package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stands in for androidx.activity's ComponentActivity (obfuscated in): an activity that owns view
 * models (ViewModelStoreOwner, cleared when it is destroyed for good) and an activity result registry (s2, m), which
 * gets the results of the activities it started.
 */
public class in extends Activity implements ViewModelStoreOwner, s2 {
    public final gn m = new gn(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!m.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
