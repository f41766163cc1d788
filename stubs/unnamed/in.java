package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModelStore;

/**
 * Stands in for androidx.activity's ComponentActivity (obfuscated in): an activity that owns view
 * models (uf2, cleared when it is destroyed for good) and an activity result registry (s2, m).
 */
public class in extends Activity implements uf2, s2 {
    public final gn m = new gn();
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
}
