// Stand-in for RongCloud IM SDK: one page of a query.
package io.rong.imlib.model;

public class PagingQueryResult {
}
