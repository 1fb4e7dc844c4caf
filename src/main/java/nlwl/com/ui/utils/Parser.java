package nlwl.com.ui.utils;

import nlwl.com.ui.exception.FaceException;

/**
 * Turns a raw string into a bean of type T, reporting failures as FaceException.
 */
public interface Parser<T> {
    /**
     * 把传入的字符串转换成 java bean
     * @param string This parameter is to be converted
     * @return the converted object
     * @throws FaceException
     */
    T parse(String string) throws FaceException, FaceException;
}
