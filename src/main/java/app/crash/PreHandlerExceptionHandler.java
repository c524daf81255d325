/*
 * Forwards an exception to the platform's uncaught-exception pre-handler, on API 26 and 27 only.
 * When q runs on those levels, it finds Thread.getUncaughtExceptionPreHandler by reflection once
 * and caches the outcome in _preHandler. It then calls that static method and passes the current
 * thread and the exception to the result if that result is a Thread.UncaughtExceptionHandler. On
 * any other API level q does nothing.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import zi.y_2;

public final class PreHandlerExceptionHandler
        extends hi.a_2
        implements y_2 {

    /**
     * Holding this means no lookup has run yet, because null is itself a valid cached outcome
     * meaning "not found"; volatile makes the cached value visible across threads.
     */
    private volatile Object _preHandler = this;


    public PreHandlerExceptionHandler() {
        super(y_2.a_2.z);
    }

    @Override
    public void q(
            hi.f_2 context,
            Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (
         Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                 && Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            Method handler = null;

            Object localHandler = this._preHandler;
            if (localHandler != this) {
                // cached reflect handler

                handler = (Method) localHandler;
            } else {
                // reflect handler lookup, cached afterwards
                handler = findPreHandler();
                _preHandler = handler;
            }

            Object preHandlerResult = null;
            if (handler != null) {
                // The argument is null because only static methods are accepted; exceptions from
                // invoke propagate out of q.
                preHandlerResult = handler.invoke(null);
            }

            Thread.UncaughtExceptionHandler preHandler = null;
            if (preHandlerResult instanceof Thread.UncaughtExceptionHandler) {
                preHandler = (Thread.UncaughtExceptionHandler) preHandlerResult;
            }

            if (preHandler != null) {
                preHandler.uncaughtException(
                        Thread.currentThread(),
                        exception
                );
            }
        }
    }

    private Method findPreHandler(){
        try{
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // Requiring public static matches the no-argument, null-target invoke in q.
            boolean publicStatic = Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers());
            return publicStatic ? method : null;
        } catch(Throwable ignored) {
            return null;
        }
    }
}
