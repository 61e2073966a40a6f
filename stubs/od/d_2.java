// Stand-in for Retrofit's Callback (obfuscated name): b on a response, e on a failure.
package od;

public interface d_2<T> {
    void b(b_2<T> call, b0_2<T> response);

    void e(b_2<T> call, Throwable t);
}
