package timber.log;

/**
 * Stand-in, not Timber code: the decompiled sources log through Timber's Forest under this R8 name
 * (a.a_5.a = Timber.d). It hands on to the real timber.log.Timber.
 */
public final class a {
    public static final a_2 a_5 = new a_2();

    private a() {
    }

    public static final class a_2 {
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }
    }
}
