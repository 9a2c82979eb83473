// Stand-in for Kotlin's suspend lambda, renamed in the app: g makes a fresh copy, k runs its body.
package l3;

public abstract class g_2 implements j3.d {
    public final j3.d completion;

    public g_2(int arity, j3.d completion) {
        this.completion = completion;
    }

    public abstract j3.d g(j3.d completion, Object value);

    public abstract Object k(Object result);
}
