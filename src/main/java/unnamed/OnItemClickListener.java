package unnamed;

import android.view.View;

/**
 * T is not used by onItemClick, which receives only the view and its position.
 */
public interface OnItemClickListener<T>  {
    /**
     * Called, if a item has been clicked.
     * @param item item that has been clicked.
     * @param position position that has been clicked.
     * */
    void onItemClick(View item,int position);
}
