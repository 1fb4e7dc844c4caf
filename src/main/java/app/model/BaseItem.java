/*
 * Subclasses fix T; each call reads that type argument back by reflection to build List<T> for
 * Gson, and null passes through unchanged in both directions.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Room converter between a list column and its JSON text; the element type is the subclass's type
 * argument.
 */
public class BaseItem<T> {

    private final Gson gson = new Gson();

    private Type listType() {
        // Works only for a direct subclass that names a concrete type, such as class X extends
        // BaseItem<Foo>; a plain BaseItem instance has no parameterized superclass, so the cast
        // throws ClassCastException.
        Type element = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return TypeToken.getParameterized(List.class, element).getType();
    }

    public String convertToString(List<T> list) {
        return list == null ? null : gson.toJson(list, listType());
    }

    public List<T> convertFromString(String json) {
        return json == null ? null : gson.fromJson(json, listType());
    }
}
