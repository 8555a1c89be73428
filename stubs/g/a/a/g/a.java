// Stand-in for the RxJava-style observer that RxHttp callers subclass (not served):
// f = result, onError = failure, a = completed.
package g.a.a.g;

public abstract class a<T> {
    public abstract void f(T t);

    public abstract void onError(Throwable e);

    public abstract void a();
}
