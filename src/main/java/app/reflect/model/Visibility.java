package app.reflect.model;

/**
 * Visibility of a declaration, indicating how it is accessible in the codebase.
 */
public enum Visibility {
  PUBLIC,
  PROTECTED,
  INTERNAL,
  PRIVATE
}
