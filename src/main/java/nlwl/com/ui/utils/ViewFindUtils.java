/*
 * Finds child views by id under a root view, either straight through findViewById or through a
 * cache of earlier lookups kept for each root in the root's tag.
 */
package nlwl.com.ui.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    /**
     * 通过findViewById查找控件
     * @param mRoot 查找的根布局
     * @param id 查找的id
     */
    public static <T extends View> T find(View mRoot, int id) {
        return mRoot.findViewById(id);
    }

    /**
     * 查找控件，并把结果缓存在根布局的tag中
     */
    public static <T extends View> T hold(View mRoot, int id) {
        // The root's tag must be null or a SparseArray set here; any other tag object makes this
        // cast throw ClassCastException.
        SparseArray viewSparseArray = (SparseArray) mRoot.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray();
            mRoot.setTag(viewSparseArray);
        }
        View childView = (View) viewSparseArray.get(id);
        // A lookup that found nothing is stored as null, so it reads as a miss next time and
        // findViewById runs again.
        if (childView == null) {
            childView = mRoot.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        return (T) childView;
    }
}
