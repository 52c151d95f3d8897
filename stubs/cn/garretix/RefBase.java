// Stand-in for the AR SDK binding (cn.garretix): the base of every wrapped native object. The
// native library is absent on this machine, so objects only keep the handle they are given.
package cn.garretix;

import java.util.HashMap;
import java.util.Map;

public class RefBase implements AutoCloseable {
    private static final Map<String, Class<?>> types = new HashMap<String, Class<?>>();
    private static final Map<String, Class<?>> callbacks = new HashMap<String, Class<?>>();

    protected long cdata_;
    protected RefBase cobj_;

    protected RefBase(long cptr, RefBase cobj) {
        cdata_ = cptr;
        cobj_ = cobj;
    }

    public long cdata() {
        return cdata_;
    }

    public static void registerType(Class<?> c) {
        types.put(typeIdOf(c), c);
    }

    public static void registerCallback(Class<?> c) {
        callbacks.put(typeIdOf(c), c);
    }

    public static boolean isTypeRegistered(Class<?> c) {
        return types.get(typeIdOf(c)) == c;
    }

    public static boolean isCallbackRegistered(Class<?> c) {
        return callbacks.get(typeIdOf(c)) == c;
    }

    private static String typeIdOf(Class<?> c) {
        TypeId id = c.getAnnotation(TypeId.class);
        return id != null ? id.value() : c.getName();
    }

    @Override
    public void close() {
        cdata_ = 0;
        cobj_ = null;
    }
}
