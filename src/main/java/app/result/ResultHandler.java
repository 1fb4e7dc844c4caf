/*
 * Subclasses turn a failure, success flag and Bundle into a result of type T.
 */
package app.result;

import android.os.Bundle;

public abstract class ResultHandler<T>{
    public Response2 response;
    abstract public T handleResult(Failure failure,boolean suc, Bundle data);
}
