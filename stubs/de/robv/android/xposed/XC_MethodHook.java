// Stand-in for the hook framework's method callback: code run before and after a hooked method.
package de.robv.android.xposed;

import java.lang.reflect.Member;

public abstract class XC_MethodHook {
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    protected void afterHookedMethod(MethodHookParam param) throws Throwable {
    }

    public static class MethodHookParam {
        public Member method;
        public Object thisObject;
        public Object[] args;
        Object result;
        boolean returnEarly;

        public Object getResult() {
            return result;
        }

        /** Called before the method, this skips it and gives the result in its place. */
        public void setResult(Object result) {
            this.result = result;
            returnEarly = true;
        }
    }
}
