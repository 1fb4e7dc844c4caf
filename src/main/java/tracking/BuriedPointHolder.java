/*
 * ValueHolder specialised for BuriedPoint.PayloadsBean values, adding no members.
 */
package tracking;

import nlwl.com.ui.db.data.BuriedPoint;

public class BuriedPointHolder extends ValueHolder<BuriedPoint.PayloadsBean> {
}
