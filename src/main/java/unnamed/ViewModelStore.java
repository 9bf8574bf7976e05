/*
 * Map from key to ViewModel that calls onCleared on every model it drops, whether replaced by put
 * or removed by clear.
 */
package unnamed;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = this.map.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    final ViewModel get(String key) {
        return map.get(key);
    }

    public final void clear() {
        for (ViewModel vm : this.map.values()) {
            vm.onCleared();
        }
        // The map is emptied only after every model has been notified.
        this.map.clear();
    }
}
