/*
 * Binds BaseItem to BuriedPoint.PayloadsBean values and adds no members of its own.
 */
package app.model;

import nlwl.com.ui.db.data.BuriedPoint;

public class PayloadsBeanItem extends BaseItem<BuriedPoint.PayloadsBean> {
}
