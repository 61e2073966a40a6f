// Stand-in for Retrofit's Response (obfuscated name): a() is success, b the body.
package od;

public final class b0_2<T> {
    public final T b;
    private final boolean ok;

    public b0_2(retrofit2.Response<T> response) {
        ok = response.isSuccessful();
        b = response.body();
    }

    public boolean a() {
        return ok;
    }
}
