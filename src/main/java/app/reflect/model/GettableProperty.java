/*
 * Describes a property whose value of type V is read from an owner T, and which can itself serve
 * as a Mapper.
 */
package app.reflect.model;

import lambdas.Mapper;

public interface GettableProperty<T, V> extends PropertyDescriptor<V>, Mapper<T, V> {
  GetterAccessor<T, V> getGetter ();

  Object getDelegate (T t);

  V get (T t);

  interface GetterAccessor<T, V> extends Accessor<V>, Mapper<T, V> {

  }
}
