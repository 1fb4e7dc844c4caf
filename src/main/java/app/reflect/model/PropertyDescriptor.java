package app.reflect.model;

/**
 * @property isConst whether the property is defined using the const modifier.
 * @property isLateinit whether the property is lateinit, i.e. defined using the lateinit modifier.
 */
public interface PropertyDescriptor<V> extends ValueDescriptor<V> {
  boolean isConst ();

  boolean isLateinit ();

  interface Accessor<V> extends AccessorBase {
  }
}
