// Stand-in for Retrofit's Call (obfuscated name): x(cb) enqueues the call.
package od;

public interface b_2<T> {
    void x(d_2<T> callback);
}
