/*
 * Turns a call on a routing interface method into an Intent and launches it. The Builder reads the
 * method's @ClassName to set the target component. It copies each argument whose parameter carries
 * @Key into an extra, reads @RequestCode, and hands all of it to the private constructor. start()
 * then picks how to launch from the kind of Context and the request code. When no activity
 * matches, it logs the failure instead of throwing.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.pluginslibrary.PlugInsMnager.router.annotations.ClassName;
import com.zendatia.pluginslibrary.PlugInsMnager.router.annotations.Key;
import com.zendatia.pluginslibrary.PlugInsMnager.router.annotations.RequestCode;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 由跳转接口的方法生成 Intent：@ClassName 为目标类，@Key 为参数的 extra 名，@RequestCode 为请求码
 */
public class IntentWrapper {
    private Context context;
    private Intent intent;
    /**
     * -1 means no request code; start() calls startActivityForResult only when this is zero or
     * more.
     */
    private int requestCode = -1;

    private IntentWrapper(Context context, Intent intent, int requestCode) {
        this.context = context;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Adds to the same Intent and returns this, so flags can be chained between build() and
     * start().
     */
    public IntentWrapper addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    /**
     * 启动目标界面；Context 不是 Activity 时（如 Application）加 FLAG_ACTIVITY_NEW_TASK
     */
    public void start() {
        try {
            if (context instanceof Activity) {
                // A negative code, such as the -1 that build() stores when @RequestCode is absent,
                // falls through to a plain startActivity.
                if (requestCode >= 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // An unresolvable Intent is only logged with its component, and start() returns
            // normally.
            LogUtils.e("IntentWrapper", "no screen for " + intent.getComponent());
        }
    }

    public static final class Builder {
        private Context context;
        private Method method;
        private Object[] args;

        public Builder(Context context, Method method, Object[] args) {
            this.context = context;
            this.method = method;
            this.args = args;
        }

        public IntentWrapper build() {
            Intent intent = new Intent();
            ClassName className = method.getAnnotation(ClassName.class);
            if (className != null) {
                // Without @ClassName the Intent gets no component from here.
                intent.setClassName(context, className.value());
            }
            RequestCode requestCode = method.getAnnotation(RequestCode.class);
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            // Parameter annotations are indexed by parameter position, so index i also selects the
            // matching call argument in args.
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof Key) {
                        // Only parameters marked @Key become extras; a parameter without it is
                        // skipped.
                        putExtra(intent, ((Key) annotation).value(), args[i]);
                    }
                }
            }
            // With no @RequestCode this stores -1, which start() treats as no result wanted.
            return new IntentWrapper(context, intent, requestCode == null ? -1 : requestCode.value());
        }

        /**
         * Checks types in the order String, Integer, Parcelable, Serializable, and the first match
         * wins: a String is also Serializable but takes the String branch. A value of any other
         * type, or null, adds no extra.
         */
        private static void putExtra(Intent intent, String key, Object value) {
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                // The cast value is unboxed to the int overload; a null never reaches here,
                // because instanceof is false for null.
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
    }
}
