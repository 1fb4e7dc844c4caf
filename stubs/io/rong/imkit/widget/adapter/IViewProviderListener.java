// Stand-in for RongCloud IM kit: item view events.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
